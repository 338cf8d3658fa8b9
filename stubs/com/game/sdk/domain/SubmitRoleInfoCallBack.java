package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public interface SubmitRoleInfoCallBack {
	void submitSuccess();

	void submitFail(String msg);
}
