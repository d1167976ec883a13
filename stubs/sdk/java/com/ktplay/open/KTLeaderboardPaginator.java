// Stand-in for KTPlay's leaderboard page: its entries, and the current player's rank and score.
package com.ktplay.open;

import java.util.ArrayList;

public class KTLeaderboardPaginator {
	final ArrayList<KTUser> users = new ArrayList<KTUser>();
	int myRank;
	String myScore = "0";

	public ArrayList<KTUser> getUsers() {
		return users;
	}

	public int getMyRank() {
		return myRank;
	}

	public String getMyScore() {
		return myScore;
	}
}
