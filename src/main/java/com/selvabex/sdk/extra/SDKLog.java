package com.selvabex.sdk.extra;

import android.util.Log;

/** The SDK's log, at info level under one tag. */
public class SDKLog {

	public static final String TAG = "YFYSDK";

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
