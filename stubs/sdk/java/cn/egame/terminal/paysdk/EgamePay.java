// Stand-in for China Telecom's billing SDK (EgamePay): no payment is made. It answers unpaid
// unless a test's own call sets another result, and hands back the parameters it was given.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** 1 success, 2 fail, 3 cancel; set only by tests. */
	public static int result = 2;

	public static void init(Context context) {
		Log.i("EgamePay", "init");
	}

	public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params);
		if (result == 1) {
			listener.paySuccess(params);
		} else if (result == 3) {
			listener.payCancel(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void moreGame(Activity activity) {
		Log.i("EgamePay", "moreGame");
	}
}
