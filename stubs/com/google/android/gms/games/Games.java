// Stand-in for Google Play Games services (not served by any registry here): it keeps the best score
// of each leaderboard and the steps of each achievement, and its intents name the Play Games screens.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public final class Games {
	public static final class Leaderboards {
		public static final Map<String, Long> best = new HashMap<String, Long>();

		public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
			// Keeps the highest score per leaderboard in memory; Play Games sends the score to its
			// servers instead.
			best.merge(leaderboardId, score, Math::max);
		}

		public static Intent getAllLeaderboardsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_LEADERBOARDS");
		}
	}

	public static final class Achievements {
		public static final Map<String, Integer> steps = new HashMap<String, Integer>();

		public static void increment(GoogleApiClient client, String achievementId, int numSteps) {
			steps.merge(achievementId, numSteps, Integer::sum);
		}

		public static Intent getAchievementsIntent(GoogleApiClient client) {
			return new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
		}
	}
}
