/*
 * Wires the game into the SDK. In onCreate it registers a listener that logs each outcome under
 * TAG, runs init, and then forwards onCreate. Every later lifecycle, intent, result, permission
 * and configuration call goes to YFYSDK after its super call. Back-press is the one exception: it
 * skips super.
 */
package com.selvabex.sdk.example;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.selvabex.sdk.YFYSDK;
import com.selvabex.sdk.YFYSDKListener;

/** The game's part: starts the SDK, logs its outcomes and forwards the activity's lifecycle. */
public class GameActivity extends Activity {

	public static final String TAG = "Game";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The listener is set before init so that no outcome reported while the SDK starts is
		// lost, because YFYSDK drops any outcome that arrives while no listener is set.
		YFYSDK.getInstance().setSDKListener(new YFYSDKListener() {
			@Override
			public void onResult(int code, String msg) {
				// For example, code 53 with message "init success" is written as "onResult 53 init
				// success". The tests compare these exact strings.
				Log.i(TAG, "onResult " + code + " " + msg);
			}

			@Override
			public void onLoginResult(String result) {
				Log.i(TAG, "onLoginResult " + result);
			}

			@Override
			public void onLogout() {
				Log.i(TAG, "onLogout");
			}
		});
		// Order matters here: onCreate is forwarded only after init, and it reaches a channel only
		// if an activity callback has been set by then.
		YFYSDK.getInstance().init(this);
		YFYSDK.getInstance().onCreate();
	}

	@Override
	protected void onStart() {
		super.onStart();
		YFYSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		YFYSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		YFYSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		YFYSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		YFYSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		YFYSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		YFYSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		YFYSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Activity's plural onRequestPermissionsResult maps onto YFYSDK's singular
		// onRequestPermissionResult.
		YFYSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onBackPressed() {
		// No super: KSDK decides when to leave.
		YFYSDK.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		YFYSDK.getInstance().onConfigurationChanged(newConfig);
	}
}
