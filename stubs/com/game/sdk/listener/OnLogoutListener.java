package com.game.sdk.listener;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public interface OnLogoutListener {
	void logoutSuccess(int type, String code, String msg);

	void logoutError(int type, String code, String msg);
}
