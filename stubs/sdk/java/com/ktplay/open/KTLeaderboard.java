// Stand-in for KTPlay's leaderboards, kept in memory: a logged-in player's reported score is
// stored, and a board is answered sorted by score, highest first, with ranks from 1.
package com.ktplay.open;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class KTLeaderboard {
	public interface OnReportScoreListener {
		void onReportScoreResult(boolean isSuccess, String leaderboardId, long score, String scoreTag, KTError error);
	}

	public interface OnGetLeaderboardListener {
		void onGetLeaderboardResult(boolean isSuccess, String leaderboardId, KTLeaderboardPaginator leaderboard,
				KTError error);
	}

	/** Leaderboard id to its entries, one per user id. */
	private static final Map<String, Map<String, KTUser>> boards = new HashMap<String, Map<String, KTUser>>();

	public static void reportScore(long score, String leaderboardId, String scoreTag, OnReportScoreListener listener) {
		if (!KTAccountManager.isLoggedIn()) {
			listener.onReportScoreResult(false, leaderboardId, score, scoreTag, new KTError("not logged in"));
			return;
		}
		KTUser player = KTAccountManager.currentAccount();
		KTUser entry = new KTUser(player.getUserId(), player.getNickname());
		entry.score = Long.toString(score);
		boards.computeIfAbsent(leaderboardId, id -> new LinkedHashMap<String, KTUser>()).put(entry.getUserId(), entry);
		listener.onReportScoreResult(true, leaderboardId, score, scoreTag, null);
	}

	public static void globalLeaderboard(String leaderboardId, int startIndex, int count,
			OnGetLeaderboardListener listener) {
		Map<String, KTUser> board = boards.get(leaderboardId);
		if (board == null) {
			listener.onGetLeaderboardResult(false, leaderboardId, null,
					new KTError("no leaderboard " + leaderboardId));
			return;
		}
		ArrayList<KTUser> entries = new ArrayList<KTUser>(board.values());
		entries.sort((a, b) -> Long.compare(Long.parseLong(b.score), Long.parseLong(a.score)));
		KTLeaderboardPaginator page = new KTLeaderboardPaginator();
		for (int i = 0; i < entries.size(); i++) {
			KTUser entry = entries.get(i);
			entry.rank = i + 1;
			if (entry.getUserId().equals(KTAccountManager.currentAccount().getUserId())) {
				page.myRank = i + 1;
				page.myScore = entry.score;
			}
			if (i >= startIndex && i < startIndex + count) {
				page.users.add(entry);
			}
		}
		listener.onGetLeaderboardResult(true, leaderboardId, page, null);
	}
}
