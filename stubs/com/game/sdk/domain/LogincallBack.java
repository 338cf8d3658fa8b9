package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public class LogincallBack {
	public String mem_id;
	public String user_token;
	public boolean isAuthenticated;
	public String birthday;

	public LogincallBack(String mem_id, String user_token, boolean isAuthenticated, String birthday) {
		this.mem_id = mem_id;
		this.user_token = user_token;
		this.isAuthenticated = isAuthenticated;
		this.birthday = birthday;
	}
}
