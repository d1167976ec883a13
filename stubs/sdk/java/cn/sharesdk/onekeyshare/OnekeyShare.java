// Stand-in for ShareSDK's one-key share: it keeps the image path and text it is given, logs them
// under the tag "OnekeyShare" when shown, and reports the outcome to its callback: success unless
// a test's own call sets an error or a cancel.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	/** 1 success, 2 error, 3 cancel; set only by tests. */
	public static int result = 1;
	private String imagePath;
	private String text;
	private PlatformActionListener callback;

	public void disableSSOWhenAuthorize() {
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Log.i("OnekeyShare", "show image=" + imagePath + " text=" + text);
		if (callback == null) {
			return;
		}
		if (result == 1) {
			callback.onComplete(null, 0, new HashMap<String, Object>());
		} else if (result == 3) {
			callback.onCancel(null, 0);
		} else {
			callback.onError(null, 0, new Exception("share failed"));
		}
	}
}
