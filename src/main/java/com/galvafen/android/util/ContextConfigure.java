/*
 * Holds mutable static settings shared across the app: client and channel identifiers, per-carrier
 * pay codes, and feature and billing switches. Utils.initPayStyle reads the three pay switches
 * and, from the SIM, sets at most one of the lowercase carrier flags.
 */
package com.galvafen.android.util;

public class ContextConfigure {

	public static String CLIENT_VERSION;
	public static int GOOD_ID;
	public static String DC_CHANNEL;
	public static String PACKAGE_NAME = "";
	// Indexed by chargeid: the carriers' codes for the same goods, in the same order.
	public static String[] MOBILE_PAYCODE = { "001", "002", "003", "004", "005", "006" };
	public static String[] UNIPAY_PAYCODE = { "001", "002", "003", "004", "005", "006" };
	public static String[] EGAME_PAYCODE = { "TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6" };
	// The switch server that Platform.initSwitchStatus asks.
	public static String SWITCH_URL = "http://switch.example/GameAdmin/public/index.php?api=getSwitch";

	/**
	 * These start false and only Utils.initPayStyle sets them, and only when the matching pay
	 * switch below is true.
	 */
	public static boolean isYidong = false;
	public static boolean isDianXin = false;
	public static boolean isLianTong = false;

	/**
	 * These default to true; being non-final, they can be changed at run time, but a pay switch
	 * only matters if it is set before initPayStyle runs.
	 */
	public static boolean ISLIANTONGPAY = true;
	public static boolean ISDIANXINPAY = true;
	public static boolean ISYIDONGPAY = true;
	public static boolean ISABOUT = true;
	public static boolean ISMORE = true;
	public static boolean ISGIFTCODE = true;
	public static boolean ISAD = true;
}
