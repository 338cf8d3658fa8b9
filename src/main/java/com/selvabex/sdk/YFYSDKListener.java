package com.selvabex.sdk;

/** The game's listener for the channel's outcomes, set with YFYSDK.setSDKListener. */
public interface YFYSDKListener {

	void onResult(int code, String msg);

	void onLoginResult(String result);

	void onLogout();
}
