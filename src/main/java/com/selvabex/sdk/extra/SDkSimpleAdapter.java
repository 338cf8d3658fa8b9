package com.selvabex.sdk.extra;

import android.app.Activity;

import com.selvabex.sdk.PayParams;
import com.selvabex.sdk.UserExtraData;

/** The base of a channel adapter: it keeps the activity, and a channel overrides the jobs. */
public class SDkSimpleAdapter {

	protected Activity mContext;

	public void initSDK(Activity activity) {
		mContext = activity;
	}

	public void initLifeCycle() {}

	public void login() {}

	public void switchLogin() {}

	public void logout() {}

	public void exit() {}

	/** Whether there is a request to pay. */
	public boolean pay(PayParams params) {
		return params != null;
	}

	public void submitExtraData(UserExtraData extraData) {}

	public void realNameRegister() {}

	public void queryAntiAddiction() {}
}
