// Stand-in for KTPlay's account manager: a guest account, which has no nickname, until a test's
// own call logs a player in.
package com.ktplay.open;

public class KTAccountManager {
	private static final KTUser GUEST = new KTUser("guest", null);
	private static KTUser account = GUEST;

	public static KTUser currentAccount() {
		return account;
	}

	static boolean isLoggedIn() {
		return account != GUEST;
	}

	/** Called only by tests. */
	public static void login(String userId, String nickname) {
		account = new KTUser(userId, nickname);
	}

	/** Back to the guest account; called only by tests. */
	public static void logout() {
		account = GUEST;
	}
}
