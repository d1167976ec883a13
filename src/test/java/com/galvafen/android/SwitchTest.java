/*
 * Checks that the switch launch fetches over HTTP sets isKTPlayEnabled. A local HttpServer on a
 * free port answers a fixed body at SWITCH_URL. The launch finishes in the background, so the test
 * must wait for it before asking the bridge.
 */
package com.galvafen.android;

import static org.junit.Assert.assertEquals;

import com.galvafen.android.util.ContextConfigure;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class SwitchTest extends GameTest {

	/** Launches against a local switch server that answers body, and waits for the request to end. */
	void launchAgainst(String body) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// For HttpServer, -1 means no body follows, which an empty answer needs; a length of 0
			// would mean a chunked body instead.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		ContextConfigure.SWITCH_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/switch";
		// The snapshot lets only threads started by launch be joined. The 10-second limit stops a
		// stuck request from hanging the test.
		Set<Thread> before = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
		launch(null);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// The request's thread has a default name, unlike the JDK's own.
			if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
				thread.join(10000);
			}
		}
		server.stop(0);
	}

	@Test
	public void ktplaySwitchComesFromServer() throws Exception {
		launchAgainst("{\"ktplay\":\"1\"}");
		assertEquals("1", Platform.callAndroidPlatform("getSwitchValue", "isKTPlayEnabled"));
	}

	@Test
	public void badAnswerKeepsValue() throws Exception {
		// A numeric 1 instead of the string "1", and an empty body, both leave the switch at the
		// "0" that resetState set.
		launchAgainst("{\"ktplay\":1}");
		assertEquals("0", Platform.callAndroidPlatform("getSwitchValue", "isKTPlayEnabled"));
		launchAgainst("");
		assertEquals("0", Platform.callAndroidPlatform("getSwitchValue", "isKTPlayEnabled"));
	}
}
