/*
 * Provides two device checks: whether any network is connected or connecting, and which mobile
 * carrier issued the SIM. The carrier check writes its result into ContextConfigure's static
 * carrier flags, so it must run before code that reads them.
 */
package com.galvafen.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class Utils {
	/**
	 * 功能：检测网络是否已经连接<br>
	 * 
	 * 参数：Context mContext<br>
	 * 
	 * 返回：该网络是否可用
	 */
	public static boolean isNetAvailable(Context mContext) {
		// Stays false when there is no connectivity service, no network list, or an exception;
		// every Throwable is swallowed.
		boolean flag = false;
		try {
			ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (manager != null) {
				NetworkInfo[] info = manager.getAllNetworkInfo();
				if (null != info) {
					for (int i = 0; i < info.length; i++) {
						// A network that is still connecting counts as available.
						if (info[i].isConnectedOrConnecting()) {
							flag = true;
							break;
						}
					}
				}
			}
		} catch (Throwable t) {
		}
		return flag;
	}

	public static void initPayStyle(Context activity) {
		TelephonyManager tel = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		// The IMSI starts with MCC 460 plus a two-digit MNC, e.g. "46001…" matches the second
		// branch below.
		String provide = tel.getSubscriberId();
		// When this is null, for example with no SIM, no flag is set.
		if (provide != null) {
			if (provide.startsWith("46000") || provide.startsWith("46002")
					|| provide.startsWith("46007") || provide.startsWith("46020")) {
				// Flags are only ever set to true, never cleared, so a second call cannot unset an
				// earlier result.
				if (ContextConfigure.ISYIDONGPAY)
					ContextConfigure.isYidong = true;
			} else if (provide.startsWith("46001") || provide.startsWith("46006")) {
				if (ContextConfigure.ISLIANTONGPAY)
					ContextConfigure.isLianTong = true;
			} else if (provide.startsWith("46003") || provide.startsWith("46005") || provide.startsWith("46011")) {
				if (ContextConfigure.ISDIANXINPAY)
					ContextConfigure.isDianXin = true;
			}
		}
	}
}
