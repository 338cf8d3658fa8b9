package com.game.sdk.domain;

/** Stand-in for the vendor game SDK (no registry serves it), written from KSDK's calls. */
public class RealcallResultBean {
	public int age;
	public boolean oversea;
	public int id_type;
	public String Id;
	public int verify_status;
	public String birthday;
}
