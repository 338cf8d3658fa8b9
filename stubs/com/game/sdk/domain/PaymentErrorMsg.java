package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public class PaymentErrorMsg {
	public String code;
	public String msg;
	public float money;

	public PaymentErrorMsg(String code, String msg, float money) {
		this.code = code;
		this.msg = msg;
		this.money = money;
	}
}
