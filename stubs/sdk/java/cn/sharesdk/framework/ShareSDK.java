// Stand-in for ShareSDK's framework: initialisation is only logged.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {
	public static void initSDK(Context context) {
		Log.i("ShareSDK", "initSDK");
	}
}
