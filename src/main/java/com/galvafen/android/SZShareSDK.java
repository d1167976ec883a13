/*
 * Shows the ShareSDK one-key share panel for a JSON request and reports its outcome to the given
 * context. That context must implement InterfaceCallBack, or each result callback throws
 * ClassCastException. Type 0 shares the image at "content" with a fixed caption, and any other
 * type shares "content" as text.
 */
package com.galvafen.android;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SZShareSDK {

	public static void openShareSDK(final Context context, String jsonString) {
		//初始化ShareSDK
		ShareSDK.initSDK(context);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize(); 

		// If the JSON cannot be parsed, the panel still opens with no text or image set.
		try {
			JSONObject jo = new JSONObject(jsonString);
			int type=jo.getInt("type");
			String path=jo.getString("content");
			if(type==0){
				// 分享截图并附带固定文案
				oks.setImagePath(path);
				oks.setText("快来玩《我的奇幻世界》，打造你的专属奇幻王国吧~");
			}else{
				oks.setText(path);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// 分享结果交给context(InterfaceCallBack)
		oks.setCallback(new PlatformActionListener() {
			// Each outcome maps to one fixed word, which SZAppActivity.shareCallBack pairs with
			// the saved type.
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				((InterfaceCallBack) context).shareCallBack("success");
			}

			public void onError(Platform platform, int action, Throwable t) {
				((InterfaceCallBack) context).shareCallBack("fail");
			}

			public void onCancel(Platform platform, int action) {
				((InterfaceCallBack) context).shareCallBack("cancel");
			}
		});

		// 启动分享GUI
		oks.show(context);
	}
}
