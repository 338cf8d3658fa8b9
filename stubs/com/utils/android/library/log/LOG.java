package com.utils.android.library.log;

import android.util.Log;

/** Stand-in for an outside log utility (no registry serves it): writes to android.util.Log. */
public class LOG {
	public static void i(String msg) {
		Log.i("LOG", msg);
	}
}
