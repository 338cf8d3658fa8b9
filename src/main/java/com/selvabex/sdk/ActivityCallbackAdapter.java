package com.selvabex.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/** The activity's lifecycle as YFYSDK forwards it; each method is empty for a channel to override. */
public class ActivityCallbackAdapter {

	public void onCreate() {}

	public void onStart() {}

	public void onRestart() {}

	public void onResume() {}

	public void onPause() {}

	public void onStop() {}

	public void onDestroy() {}

	public void onNewIntent(Intent newIntent) {}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {}

	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}

	public void onBackPressed() {}

	public void onConfigurationChanged(Configuration newConfig) {}
}
