package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public class PaymentCallbackInfo {
	public float money;
	public String msg;

	public PaymentCallbackInfo(float money, String msg) {
		this.money = money;
		this.msg = msg;
	}
}
