package com.galvafen.android;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.galvafen.android.util.ContextConfigure;
import com.ktplay.open.KTAccountManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches the real SZAppActivity and reads what reached the native layer and the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	static final String MOBILE = "460001234567890", UNICOM = "460011234567890", TELECOM = "460031234567890";

	@Before
	public void resetState() {
		SZAppActivity.activity = null;
		ContextConfigure.isYidong = ContextConfigure.isDianXin = ContextConfigure.isLianTong = false;
		// Nothing listens there; the switch tests serve their own answers.
		ContextConfigure.SWITCH_URL = "http://127.0.0.1:1/";
		Platform.isKTPlayEnabled = "0";
		ShadowSZAppActivity.calls.clear();
		KTAccountManager.logout();
		GameInterface.resultCode = 2;
		EgamePay.result = 2;
		com.unicom.dcLoader.Utils.result = 2;
		OnekeyShare.result = 1;
	}

	/** Launches with that SIM subscriber id (null: none), then forgets the launch's calls. */
	ActivityController<SZAppActivity> launch(String subscriberId) {
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setSubscriberId(subscriberId);
		ActivityController<SZAppActivity> controller = Robolectric.buildActivity(SZAppActivity.class).setup();
		ShadowSZAppActivity.calls.clear();
		return controller;
	}

	/** The native layer's calls so far, each as "name var", then forgets them. */
	static List<String> calls() {
		List<String> calls = new ArrayList<String>();
		for (String[] call : ShadowSZAppActivity.calls) {
			calls.add(call[0] + " " + call[1]);
		}
		ShadowSZAppActivity.calls.clear();
		return calls;
	}

	static List<String> logged(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.type == Log.INFO) {
				messages.add(item.msg);
			}
		}
		return messages;
	}
}
