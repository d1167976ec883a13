/*
 * Wraps the KTPlay SDK in static calls for the game. initSdk stores the activity and starts the
 * SDK, and the other methods open KTPlay's community view, an interstitial notification or the
 * redemption view, or return the current account. initSdk must be called first, since only it
 * starts the SDK.
 */
package com.galvafen.wonderland;

import android.app.Activity;

import com.ktplay.open.KTAccountManager;
import com.ktplay.open.KTPlay;
import com.ktplay.open.KTUser;

public class SZKTPlay {
	/**
	 * Set by initSdk and null until then.
	 */
	public static Activity activity = null;

	// 初始化
    public static void initSdk (Activity gameActivity)
    {		
    	activity = gameActivity; 	
		KTPlay.startWithAppKey(activity, "YOUR_KTPLAY_APP_KEY",
				"YOUR_KTPLAY_APP_SECRET");
    }

    // 开启KTPlay
    public static void openKTPlay(){
    	KTPlay.show();  
    }
	
    // 开启客服
    public static void openAdvisory(){
    	 // The callback body is empty, so the event type and response are ignored.
    	 KTPlay.OnInterstialNotificationEventListener listener = new KTPlay.OnInterstialNotificationEventListener() {
             @Override
             public void onIntersitialNotificationEvent(
                     String eventType,
                     final KTPlay.KTInterstialNotificationEvent response) {
            	 
             }
             };
             // Shows the interstitial notification for the "gameover" placement.
             KTPlay.showInterstitialNotification("gameover",listener);  
    }
    
    // 开启兑换码
    public static void openRedemption()
    {
    	KTPlay.showRedemptionView();
    }
    
    //登录
    public static KTUser getLoggedInUser()
    {
    	 // Returns the account KTAccountManager currently holds; this method does not start a
    	 // login.
    	 return KTAccountManager.currentAccount();
    }
}
