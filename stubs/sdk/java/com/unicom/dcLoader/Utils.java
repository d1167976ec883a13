// Stand-in for China Unicom's billing SDK: no payment is made. It answers unpaid (flag 2) unless a
// test's own call sets another result.
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	public interface UnipayPayResultListener {
		void PayResult(String paycode, int flag, int flag2, String error);
	}

	/** 1 success, 2 fail, 3 cancel; set only by tests. */
	public static int result = 2;
	private static final Utils instance = new Utils();

	public static Utils getInstances() {
		return instance;
	}

	public void pay(Context context, String paycode, UnipayPayResultListener listener) {
		Log.i("Unipay", "pay " + paycode);
		listener.PayResult(paycode, result, 0, "");
	}

	public void MoreGame(Context context) {
		Log.i("Unipay", "MoreGame");
	}
}
