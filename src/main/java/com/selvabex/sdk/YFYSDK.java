/*
 * Keeps one shared instance with three pieces of state: the settings read from the app's assets,
 * the activity callback set through setActivityCallback, and the game's listener. init loads
 * yfysdk.properties and then hands the activity to KSDK. The on* lifecycle methods pass each call
 * to the callback, and onResult, onLoginResult and onLogout pass outcomes to the listener. Each
 * forward is dropped silently while its target is null.
 */
package com.selvabex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.selvabex.sdk.extra.SDKLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The game's entry: reads the settings, starts the channel adapter, forwards the activity's
 * lifecycle to the channel's callback and hands the outcomes to the game's listener.
 */
public class YFYSDK {

	private static YFYSDK instance;
	private SDKParams sdkParams;
	private ActivityCallbackAdapter activityCallback;
	private YFYSDKListener listener;

	public static YFYSDK getInstance() {
		// The instance is created on the first call and reused afterwards, so every caller shares
		// the same settings, callback and listener.
		if (instance == null) instance = new YFYSDK();
		return instance;
	}

	public void init(Activity activity) {
		// This is cleared first so that a failed read leaves null rather than settings from an
		// earlier init.
		sdkParams = null;
		try (InputStream in = activity.getAssets().open("yfysdk.properties")) {
			Properties properties = new Properties();
			properties.load(in);
			sdkParams = new SDKParams(properties);
		} catch (IOException e) {
			// A missing or unreadable file is only logged. KSDK is still started below, and
			// getSDKParams then returns null.
			SDKLog.i("yfysdk.properties: " + e.getMessage());
		}
		KSDK.getInstance().initSDK(activity);
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void setSDKListener(YFYSDKListener listener) {
		// Only one listener is kept at a time; a second call replaces the first.
		this.listener = listener;
	}

	public void onResult(int code, String msg) {
		if (listener != null) listener.onResult(code, msg);
	}

	public void onLoginResult(String result) {
		if (listener != null) listener.onLoginResult(result);
	}

	public void onLogout() {
		if (listener != null) listener.onLogout();
	}

	public void onCreate() {
		if (activityCallback != null) activityCallback.onCreate();
	}

	public void onStart() {
		if (activityCallback != null) activityCallback.onStart();
	}

	public void onRestart() {
		if (activityCallback != null) activityCallback.onRestart();
	}

	public void onResume() {
		if (activityCallback != null) activityCallback.onResume();
	}

	public void onPause() {
		if (activityCallback != null) activityCallback.onPause();
	}

	public void onStop() {
		if (activityCallback != null) activityCallback.onStop();
	}

	public void onDestroy() {
		if (activityCallback != null) activityCallback.onDestroy();
	}

	public void onNewIntent(Intent newIntent) {
		if (activityCallback != null) activityCallback.onNewIntent(newIntent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityCallback != null) activityCallback.onActivityResult(requestCode, resultCode, data);
	}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		if (activityCallback != null) activityCallback.onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	public void onBackPressed() {
		if (activityCallback != null) activityCallback.onBackPressed();
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if (activityCallback != null) activityCallback.onConfigurationChanged(newConfig);
	}
}
