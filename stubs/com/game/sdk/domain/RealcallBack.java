package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public interface RealcallBack {
	void submitSuccess(RealcallResultBean result);

	void submitFail(String code, String msg);
}
