// Stand-in for the KTPlay community SDK: the views it "shows" are only logged under the tag
// "KTPlay", and the reward listener is kept so that a test's own call can dispatch rewards.
package com.ktplay.open;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class KTPlay {
	public interface OnDispatchRewardsListener {
		void onDispatchRewards(ArrayList<KTRewardItem> rewardItems);
	}

	public interface OnInterstialNotificationEventListener {
		void onIntersitialNotificationEvent(String eventType, KTInterstialNotificationEvent response);
	}

	public static class KTInterstialNotificationEvent {
	}

	private static OnDispatchRewardsListener rewardsListener;

	public static void startWithAppKey(Activity activity, String appKey, String appSecret) {
		Log.i("KTPlay", "startWithAppKey " + appKey);
	}

	public static void show() {
		Log.i("KTPlay", "show");
	}

	public static void showInterstitialNotification(String identifier, OnInterstialNotificationEventListener listener) {
		Log.i("KTPlay", "showInterstitialNotification " + identifier);
	}

	public static void showRedemptionView() {
		Log.i("KTPlay", "showRedemptionView");
	}

	public static void setOnDispatchRewardsListener(OnDispatchRewardsListener listener) {
		rewardsListener = listener;
	}

	/** Hands rewards to the registered listener; called only by tests. */
	public static void dispatchRewards(ArrayList<KTRewardItem> rewardItems) {
		rewardsListener.onDispatchRewards(rewardItems);
	}
}
