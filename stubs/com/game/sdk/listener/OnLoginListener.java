package com.game.sdk.listener;

import com.game.sdk.domain.LoginErrorMsg;
import com.game.sdk.domain.LogincallBack;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public interface OnLoginListener {
	void loginSuccess(LogincallBack account);

	void loginError(LoginErrorMsg error);
}
