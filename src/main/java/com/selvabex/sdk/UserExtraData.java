/*
 * Holds one snapshot of a game role in plain fields, each with a getter and setter. Nothing is
 * checked or converted, so any value, including null or a negative number, is stored as given.
 */
package com.selvabex.sdk;

/** The game's role data, reported through KSDK.submitExtraData. */
public class UserExtraData {

	/**
	 * Fields the game never sets keep Java's defaults: 0 for the int and long fields and null for
	 * the strings. Readers see those defaults, not an absent value.
	 */
	private int dataType;
	private String roleID;
	private String roleName;
	/**
	 * The role level and VIP grade are held as text while the server ID and money are ints. A
	 * reader that needs a number for either must parse the text.
	 */
	private String roleLevel;
	private String vip;
	private String partyName;
	private int serverID;
	private String serverName;
	private int moneyNum;
	private long roleCreateTime;
	private long roleLevelUpTime;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getMoneyNum() {
		return moneyNum;
	}

	public void setMoneyNum(int moneyNum) {
		this.moneyNum = moneyNum;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public long getRoleLevelUpTime() {
		return roleLevelUpTime;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}
}
