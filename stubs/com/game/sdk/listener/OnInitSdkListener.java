package com.game.sdk.listener;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public interface OnInitSdkListener {
	void initSuccess(String code, String msg);

	void initError(String code, String msg);
}
