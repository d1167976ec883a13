/*
 * Checks what launching SZAppActivity sets up and how Platform.callAndroidPlatform answers, with
 * the SIM, login and reward state set by each test. Results are read two ways. calls() drains what
 * reached the native layer. logged() reads each tag's log without clearing it, so every tag's list
 * also holds the entries written during launch.
 */
package com.galvafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galvafen.android.util.ContextConfigure;
import com.galvafen.android.util.Utils;
import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTPlay;
import com.ktplay.open.KTRewardItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SZAppActivityTest extends GameTest {

	@Test
	public void launchReadsManifestAndStartsSdks() {
		launch(null);
		// Launch is expected to fill these ContextConfigure fields before any bridge call.
		assertEquals("com.galvafen.wonderland.mzw", ContextConfigure.PACKAGE_NAME);
		assertEquals("1.0.0", ContextConfigure.CLIENT_VERSION);
		assertEquals("galvafen", ContextConfigure.DC_CHANNEL);
		// Setup's create and resume give KTPlay its app key, and give DataEye report mode 2 and
		// then onResume.
		assertEquals(List.of("startWithAppKey YOUR_KTPLAY_APP_KEY"), logged("KTPlay"));
		assertEquals(List.of("setReportMode 2", "onResume"), logged("DCAgent"));
		assertFalse(ContextConfigure.isYidong || ContextConfigure.isDianXin || ContextConfigure.isLianTong);
	}

	@Test
	public void simPicksCarrier() {
		// The three ids differ only in the two digits after 460: 00, 03 and 01. Each launch sets
		// only the matching carrier flag and initialises only that carrier's SDK.
		launch(MOBILE);
		assertTrue(ContextConfigure.isYidong && !ContextConfigure.isDianXin && !ContextConfigure.isLianTong);
		assertEquals(List.of("initializeApp"), logged("GameInterface"));
		resetState();
		launch(TELECOM);
		assertTrue(ContextConfigure.isDianXin && !ContextConfigure.isYidong && !ContextConfigure.isLianTong);
		assertEquals(List.of("init"), logged("EgamePay"));
		resetState();
		launch(UNICOM);
		assertTrue(ContextConfigure.isLianTong && !ContextConfigure.isYidong && !ContextConfigure.isDianXin);
		resetState();
		// An id outside 460 sets no carrier flag, the same as having no SIM.
		launch("310260000000000");
		assertFalse(ContextConfigure.isYidong || ContextConfigure.isDianXin || ContextConfigure.isLianTong);
	}

	@Test
	public void bridgeAnswersValues() {
		launch(null);
		// By default only isGiftcodeEnabled answers "1". An unknown switch gives "0", and an
		// unknown function gives "".
		assertEquals("1", Platform.callAndroidPlatform("getSwitchValue", "isGiftcodeEnabled"));
		assertEquals("0", Platform.callAndroidPlatform("getSwitchValue", "isAdEnabled"));
		assertEquals("0", Platform.callAndroidPlatform("getSwitchValue", "isKTPlayEnabled"));
		assertEquals("0", Platform.callAndroidPlatform("getSwitchValue", "noSuchSwitch"));
		assertEquals("30", Platform.callAndroidPlatform("getMaxPrice", ""));
		assertEquals("galvafen", Platform.callAndroidPlatform("getChannelID", ""));
		assertEquals("1.0.0", Platform.callAndroidPlatform("getVersion", ""));
		assertEquals("", Platform.callAndroidPlatform("noSuchFunction", "{}"));
		// The path ends in the package name plus "_photo/", and the directory exists once the call
		// returns.
		String path = Platform.callAndroidPlatform("getScreenShotPath", "");
		assertTrue(path.endsWith("/com.galvafen.wonderland.mzw_photo/"));
		assertTrue(new File(path).isDirectory());
	}

	@Test
	public void nickNameAndUserIdOnlyForPlayer() {
		launch(null);
		// The guest account gives empty strings. After login, both values come from the current
		// account.
		assertEquals("", Platform.callAndroidPlatform("getNickName", ""));
		assertEquals("", Platform.callAndroidPlatform("getUserId", ""));
		KTAccountManager.login("u1", "Alice");
		assertEquals("Alice", Platform.callAndroidPlatform("getNickName", ""));
		assertEquals("u1", Platform.callAndroidPlatform("getUserId", ""));
	}

	@Test
	public void viewsReachKTPlayAndCarrier() {
		launch(UNICOM);
		Platform.callAndroidPlatform("openKTPlay", "");
		Platform.callAndroidPlatform("openAdvisory", "");
		Platform.callAndroidPlatform("openRedemption", "");
		Platform.callAndroidPlatform("moreGame", "");
		// The first entry comes from launch. openAdvisory shows the "gameover" interstitial.
		assertEquals(List.of("startWithAppKey YOUR_KTPLAY_APP_KEY", "show", "showInterstitialNotification gameover",
				"showRedemptionView"), logged("KTPlay"));
		// moreGame goes to Unipay on a Unicom SIM and to EgamePay on a Telecom SIM.
		assertEquals(List.of("MoreGame"), logged("Unipay"));
		resetState();
		launch(TELECOM);
		Platform.callAndroidPlatform("moreGame", "");
		assertEquals(List.of("init", "moreGame"), logged("EgamePay"));
	}

	@Test
	public void reportScoreToastsOutcome() {
		launch(null);
		Platform.callAndroidPlatform("reportScore", "{\"score\":10,\"subjectid\":1}");
		// Reporting while not logged in fails, and the outcome is shown only as a toast.
		assertEquals("上传失败！请确认您已登录。", ShadowToast.getTextOfLatestToast());
		KTAccountManager.login("u1", "Alice");
		Platform.callAndroidPlatform("reportScore", "{\"score\":10,\"subjectid\":1}");
		assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scoreInfoReachesNativeLayer() {
		launch(null);
		KTAccountManager.login("u1", "Alice");
		// Alice reports 120 and Bob reports 300 on board 7. Alice then asks again and gets Bob at
		// rank 1 and herself at rank 2. myJo holds her rank and score. Scores travel as strings
		// and ranks as numbers.
		Platform.callAndroidPlatform("reportScore", "{\"score\":120,\"subjectid\":7}");
		KTAccountManager.login("u2", "Bob");
		Platform.callAndroidPlatform("reportScore", "{\"score\":300,\"subjectid\":7}");
		KTAccountManager.login("u1", "Alice");
		Platform.callAndroidPlatform("getScoreInfo", "7");
		assertEquals(List.of("ScoreInfo {\"scoreData\":[{\"rank\":1,\"name\":\"Bob\",\"score\":\"300\"},"
				+ "{\"rank\":2,\"name\":\"Alice\",\"score\":\"120\"}],\"myJo\":{\"myrank\":2,\"myscore\":\"120\"}}"),
				calls());
		// Board 404 never got a report, so its error is toasted and nothing reaches the native
		// layer.
		Platform.callAndroidPlatform("getScoreInfo", "404");
		assertEquals("no leaderboard 404", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of(), calls());
	}

	@Test
	public void rewardsReachNativeLayer() {
		launch(null);
		ArrayList<KTRewardItem> rewards = new ArrayList<KTRewardItem>();
		rewards.add(new KTRewardItem("coin", 50));
		rewards.add(new KTRewardItem("gem", 3));
		// Each item arrives as a separate grantRewards call. Here the prefixes 1 and 2 go with the
		// first and second items, and the suffix is the amount.
		KTPlay.dispatchRewards(rewards);
		assertEquals(List.of("grantRewards 1_50", "grantRewards 2_3"), calls());
	}

	@Test
	public void lifecycleReachesDataEye() {
		// Pause gives onPause, and destroy gives onKillProcessOrExit.
		launch(null).pause().stop().destroy();
		assertEquals(List.of("setReportMode 2", "onResume", "onPause", "onKillProcessOrExit"), logged("DCAgent"));
	}

	@Test
	public void exitGameEndsActivity() {
		ActivityController<SZAppActivity> controller = launch(null);
		// exitGame answers "" and finishes the activity. The exit is reported to DataEye only when
		// the activity is destroyed.
		assertEquals("", Platform.callAndroidPlatform("exitGame", ""));
		assertTrue(controller.get().isFinishing());
		controller.pause().stop().destroy();
		assertTrue(logged("DCAgent").contains("onKillProcessOrExit"));
	}

	@Test
	public void netAvailability() {
		launch(null);
		// Robolectric's default network counts as available. Once every NetworkInfo is
		// disconnected, the check gives false.
		assertTrue(Utils.isNetAvailable(SZAppActivity.activity));
		for (NetworkInfo info : SZAppActivity.activity.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
			shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		assertFalse(Utils.isNetAvailable(SZAppActivity.activity));
	}
}
