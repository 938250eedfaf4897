package com.zebra.mdna.enterprisehomescreen;

public class EHSRole {
	// The given values are not retained.
	public void setRole(String role) {
	}
	public void setPassword(String password) {
	}
	public void setFileName(String fileName) {
	}
}
