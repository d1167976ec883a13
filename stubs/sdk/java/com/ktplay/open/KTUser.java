// Stand-in for KTPlay's user: an account, or an entry of a leaderboard with its rank and score.
package com.ktplay.open;

public class KTUser {
	private final String userId;
	private final String nickname;
	long rank;
	String score;

	public KTUser(String userId, String nickname) {
		this.userId = userId;
		this.nickname = nickname;
	}

	public String getUserId() {
		return userId;
	}

	public String getNickname() {
		return nickname;
	}

	public long getRank() {
		return rank;
	}

	public String getScore() {
		return score;
	}
}
