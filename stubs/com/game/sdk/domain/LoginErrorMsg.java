package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public class LoginErrorMsg {
	public String code;
	public String msg;

	public LoginErrorMsg(String code, String msg) {
		this.code = code;
		this.msg = msg;
	}
}
