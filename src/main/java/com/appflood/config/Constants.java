package com.appflood.config;

/**
 * The ad views' settings. baseUrl is the ad server; it points at this machine, where the stand-in
 * server in stubs/ serves the logo, and an app may set it to another server.
 */
public class Constants {
	/**
	 * Tests point this at the port AdServer picked, then restore it.
	 */
	public static String baseUrl = "http://localhost:8765";
	public static String downloadIconPath = "/images/download.png";
	public static String headerText = "Featured Apps";
	public static String buttonLabel = "Download";
}
