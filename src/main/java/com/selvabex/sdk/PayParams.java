package com.selvabex.sdk;

/** The game's pay request, as one JSON string. */
public class PayParams {

	private String yfyResult;

	public String getYfyResult() {
		return yfyResult;
	}

	public void setYfyResult(String yfyResult) {
		this.yfyResult = yfyResult;
	}
}
