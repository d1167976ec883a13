/*
 * Each test launches with one carrier's SIM, sets the result that carrier's billing class gives,
 * runs AppstorePay and compares the payment messages that reach the native layer.
 */
package com.galvafen.android;

import static org.junit.Assert.assertEquals;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;

import java.util.List;

import org.junit.Test;

public class PayTest extends GameTest {
	/**
	 * The success message wraps the chargeid and orderinfo of pay()'s default request back into
	 * JSON.
	 */
	static final String FINISH = "AppStorePayFinish {\"status\":\"success\",\"chargeid\":\"2\",\"orderinfo\":\"o-7\"}";

	static List<String> pay(String json) {
		calls();
		Platform.callAndroidPlatform("AppstorePay", json);
		return calls();
	}

	static List<String> pay() {
		return pay("{\"chargeid\":\"2\",\"orderinfo\":\"o-7\"}");
	}

	@Test
	public void chinaMobile() {
		launch(MOBILE);
		assertEquals(List.of("AppStorePayFail "), pay());
		GameInterface.resultCode = 1;
		GameInterface.resultObj = "0";
		assertEquals(List.of(FINISH), pay());
		GameInterface.resultObj = "10";
		// resultCode 1 with resultObj "10" instead of "0" is expected to send no message at all.
		assertEquals(List.of(), pay());
		GameInterface.resultCode = 3;
		assertEquals(List.of("AppStorePayCancel "), pay());
	}

	@Test
	public void chinaTelecom() {
		launch(TELECOM);
		assertEquals(List.of("AppStorePayFail "), pay());
		EgamePay.result = 1;
		assertEquals(List.of(FINISH), pay());
		EgamePay.result = 3;
		assertEquals(List.of("AppStorePayCancel "), pay());
	}

	@Test
	public void chinaUnicom() {
		launch(UNICOM);
		// Unlike the other carriers, Unicom's fail and cancel messages carry the chargeid, "2".
		assertEquals(List.of("AppStorePayFail 2"), pay());
		com.unicom.dcLoader.Utils.result = 1;
		assertEquals(List.of(FINISH), pay());
		com.unicom.dcLoader.Utils.result = 3;
		assertEquals(List.of("AppStorePayCancel 2"), pay());
	}

	@Test
	public void nothingWithoutCarrierOrChargeid() {
		launch(null);
		assertEquals(List.of(), pay());
		// resetState clears the recorded calls and carrier flags between the two launches.
		resetState();
		launch(MOBILE);
		assertEquals(List.of(), pay("{\"orderinfo\":\"o-7\"}"));
	}
}
