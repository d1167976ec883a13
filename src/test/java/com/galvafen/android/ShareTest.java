/*
 * Checks gameShare. Type 0 hands the content to OnekeyShare as the image path with a fixed text,
 * while type 2 hands it over as the text. The share's outcome comes back as shareCallBack together
 * with the request's type.
 */
package com.galvafen.android;

import static org.junit.Assert.assertEquals;

import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.List;

import org.junit.Test;

public class ShareTest extends GameTest {

	@Test
	public void imageShareSucceeds() {
		launch(null);
		Platform.callAndroidPlatform("gameShare", "{\"type\":0,\"content\":\"/sdcard/shot.png\"}");
		assertEquals(List.of("show image=/sdcard/shot.png text=快来玩《我的奇幻世界》，打造你的专属奇幻王国吧~"),
				logged("OnekeyShare"));
		assertEquals(List.of("shareCallBack {\"type\":0,\"result\":\"success\"}"), calls());
	}

	@Test
	public void textShareReportsErrorCancelAndKeepsType() {
		launch(null);
		OnekeyShare.result = 2;
		Platform.callAndroidPlatform("gameShare", "{\"type\":2,\"content\":\"hello\"}");
		OnekeyShare.result = 3;
		Platform.callAndroidPlatform("gameShare", "{\"type\":2,\"content\":\"hello\"}");
		OnekeyShare.result = 1;
		// Unparseable JSON still shows a share with no image or text. Its callback repeats type 2
		// from the previous request, so the type is kept between calls.
		Platform.callAndroidPlatform("gameShare", "not json");
		assertEquals(List.of("show image=null text=hello", "show image=null text=hello", "show image=null text=null"),
				logged("OnekeyShare"));
		assertEquals(List.of("shareCallBack {\"type\":2,\"result\":\"fail\"}",
				"shareCallBack {\"type\":2,\"result\":\"cancel\"}", "shareCallBack {\"type\":2,\"result\":\"success\"}"),
				calls());
	}
}
