// Stand-in for China Mobile's billing SDK (GameInterface): no payment is made. It answers unpaid
// (result code 2) unless a test's own call sets another result.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.util.Log;

public class GameInterface {
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** 1 success, 2 fail, anything else cancel; set only by tests. */
	public static int resultCode = 2;
	public static Object resultObj = "";

	public static void initializeApp(Activity activity) {
		Log.i("GameInterface", "initializeApp");
	}

	public static void doBilling(Activity activity, boolean useSms, boolean repeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i("GameInterface", "doBilling " + billingIndex);
		callback.onResult(resultCode, billingIndex, resultObj);
	}
}
