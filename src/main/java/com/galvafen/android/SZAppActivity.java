/*
 * Hosts the game. onCreate registers itself as Platform.context, sets up KTPlay, the reward
 * listener, analytics and the one carrier billing SDK that the ContextConfigure flags select,
 * records version, package and channel, then starts the switch fetch. The other public methods are
 * targets of Platform.callAndroidPlatform. Those with asynchronous results (payment, share,
 * leaderboard, rewards) report back through androidCallPlatform into native code. Payment keeps
 * the item index in ContextConfigure.GOOD_ID for later callbacks, and sharing keeps the share type
 * in sharetype until shareCallBack runs.
 */
package com.galvafen.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.dataeye.DCAgent;
import com.ktplay.open.KTError;
import com.ktplay.open.KTLeaderboard;
import com.ktplay.open.KTLeaderboardPaginator;
import com.ktplay.open.KTPlay;
import com.ktplay.open.KTRewardItem;
import com.galvafen.android.util.ContextConfigure;
import com.galvafen.android.util.Utils;
import com.galvafen.wonderland.SZKTPlay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SZAppActivity extends Activity implements InterfaceCallBack{
	
	/**
	 * Holds the first instance created; later instances leave it unchanged, while Platform.context
	 * points at the newest.
	 */
	public static  Activity activity=null;
	/**
	 * Share type from the latest openShare request, echoed in shareCallBack; it keeps its previous
	 * value if that request had no integer "type".
	 */
	private int sharetype;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(activity==null){
			activity=this;
		}

		Platform.context=this;

		SZKTPlay.initSdk(activity);
		
		grantRewards();
		
		//设置DataEye上报模式
		DCAgent.setReportMode(2);

		Utils.initPayStyle(this);

		// Only one billing SDK is initialised, checked in the same flag order that startPay uses.
		if(ContextConfigure.isYidong){
			GameInterface.initializeApp(this);
		}else if(ContextConfigure.isDianXin){
			EgamePay.init(this);//电信
		}

		try{
			//获取版本号和包名
			PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
			String versionName = info.versionName;
			String pakageNameStr =info.packageName;
			Log.e("JgetVersion", "version :"+versionName);
			Log.e("pakageName", "pakageName :"+pakageNameStr);
			// Read back by getVersion; PACKAGE_NAME also forms Platform's screenshot directory.
			ContextConfigure.CLIENT_VERSION=versionName;
			ContextConfigure.PACKAGE_NAME=pakageNameStr;
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
			// On failure the version becomes empty while PACKAGE_NAME keeps whatever value it had.
			ContextConfigure.CLIENT_VERSION="";
		}

		try{
			ApplicationInfo applicationInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			if(applicationInfo != null){
				if(applicationInfo.metaData != null){
					//取渠道ID(dataeye)
					Object value = applicationInfo.metaData.get("DC_CHANNEL");
					if(null == value){
						// A single space marks a missing channel, and getChannel returns it as is.
						ContextConfigure.DC_CHANNEL=" ";
					}else{
						String channnel=value.toString();
						Log.e("DC_CHANNEL", "DC_CHANNEL :"+channnel);
						ContextConfigure.DC_CHANNEL=channnel;
					}

				}
			}
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
			ContextConfigure.DC_CHANNEL=" ";
		}

		Platform.initSwitchStatus();
	}


	/**
	 * Expects JSON with a "chargeid" string holding an integer index and an "orderinfo" string. A
	 * missing key throws JSONException, which is caught here, and no billing starts. For example
	 * {"chargeid":"3","orderinfo":"x"} sets GOOD_ID to 3, so the paycode at index 3 of the active
	 * carrier's table is billed.
	 */
	public void startPay(String json) {
		JSONObject jo;
		try {
			jo = new JSONObject(json);

			final String chargeid=jo.getString("chargeid");
			// Stored globally because the paycode lookups and some carrier callbacks read GOOD_ID
			// rather than chargeid.
			ContextConfigure.GOOD_ID=Integer.valueOf(chargeid);
			final String orderinfo=jo.getString("orderinfo");

			// Billing runs on the UI thread. Any exception there is caught inside, and then no
			// result callback reaches native code.
			activity.runOnUiThread(new Runnable( )   
			{        
				public void  run() {
					try {
						if(ContextConfigure.isYidong){
							GameInterface.doBilling(SZAppActivity.this, true, true,
									ContextConfigure.MOBILE_PAYCODE[ContextConfigure.GOOD_ID], 
									null,
									new GameInterface.IPayCallback() {

										public void onResult(int resultCode, String billingIndex, Object obj) {
											switch (resultCode) {
											case 1://成功
												// A success whose extra object prints as "10" sends
												// nothing to native code.
												if (!"10".equals(obj.toString())) {

													JSONObject json =new JSONObject();
													try {
														json.put("status",  "success");
														json.put("chargeid", chargeid);
														json.put("orderinfo",orderinfo);
													} catch (JSONException e) {
														e.printStackTrace();
													}
													String content=json.toString();
													androidCallPlatform("AppStorePayFinish", content);

												}
												break;
											case 2://失败
												androidCallPlatform("AppStorePayFail", "");
												break;
											// Any result code other than 1 or 2 is reported as a
											// cancel.
											default:
												androidCallPlatform("AppStorePayCancel", "");
												break;
											}
										}
									});
						}else if(ContextConfigure.isDianXin){
							HashMap<String,String> payParams =new  HashMap<String,String>();

							payParams.put("toolsAlias", ContextConfigure.EGAME_PAYCODE[ContextConfigure.GOOD_ID]);
							// 优先使用的支付渠道
							payParams.put("priority", "sms");

							EgamePay.pay(SZAppActivity.activity, payParams, new EgamePayListener(){

								@Override
								public void paySuccess(Map<String, String> params) {
									// Recovers the item index by scanning EGAME_PAYCODE for the
									// returned alias. The last match wins, and an unknown or
									// missing alias gives 0. For example, an alias equal to
									// EGAME_PAYCODE[2] reports chargeid "2".
									String payCode=params.get("toolsAlias");
									int goodId=0;
									for(int i=0;i<ContextConfigure.EGAME_PAYCODE.length;i++){
										if(payCode!=null && payCode.equals(ContextConfigure.EGAME_PAYCODE[i])){
											goodId=i;
										}
									}
									String goodid=""+goodId;
									JSONObject json =new JSONObject();
									try {
										json.put("status",  "success");
										json.put("chargeid", goodid);
										json.put("orderinfo",orderinfo);
									} catch (JSONException e) {
										e.printStackTrace();
									}
									String content=json.toString();
									androidCallPlatform("AppStorePayFinish", content);
								}

								@Override
								public void payFailed(Map<String, String> params, int errorInt) {
									androidCallPlatform("AppStorePayFail", "");
								}

								@Override
								public void payCancel(Map<String, String> params) {
									androidCallPlatform("AppStorePayCancel", "");
								}

							});
						}else if(ContextConfigure.isLianTong){
							// Indexes the paycode table with the parsed chargeid, which equals
							// GOOD_ID at this point.
							com.unicom.dcLoader.Utils.getInstances().pay(SZAppActivity.activity, ContextConfigure.UNIPAY_PAYCODE[Integer.valueOf(chargeid)], new com.unicom.dcLoader.Utils.UnipayPayResultListener(){
								@Override
								public void PayResult(String arg0, int arg1, int arg2, String arg3) {
									// Failure and cancel pass GOOD_ID as the argument here, and
									// codes outside 1 to 3 send nothing.
									switch(arg1){
									case 1://成功
										JSONObject json =new JSONObject();
										try {
											json.put("status",  "success");
											json.put("chargeid", chargeid);
											json.put("orderinfo",orderinfo);
										} catch (JSONException e) {
											e.printStackTrace();
										}
										String content=json.toString();
										androidCallPlatform("AppStorePayFinish", content);
										break;
									case 2://失败
										androidCallPlatform("AppStorePayFail", ContextConfigure.GOOD_ID+"");
										break;
									case 3://取消
										androidCallPlatform("AppStorePayCancel", ContextConfigure.GOOD_ID+"");
										break;
									}
								}});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			});  
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	// 由native层实现
	public native static String androidCallbackPlatformFunc(String functionName, String var);

	/**
	 * Every asynchronous result in this class reaches native code through this wrapper, and the
	 * native return value comes back unchanged.
	 */
	public String androidCallPlatform(String functionName, String var) {
		return androidCallbackPlatformFunc(functionName, var);
	}

	/**
	 * finish() closes only this activity; the static fields in Platform and ContextConfigure keep
	 * their values.
	 */
	public void exitGame(){
		finish();
	}
	
	
	/**
	 * Does nothing when neither isLianTong nor isDianXin is set.
	 */
	public void openMore() {
		if(ContextConfigure.isLianTong){
			com.unicom.dcLoader.Utils.getInstances().MoreGame(SZAppActivity.activity);
		}else if(ContextConfigure.isDianXin){
			EgamePay.moreGame(SZAppActivity.activity);
		}
	}


	public void openShare(String jsonString){
		try {
			JSONObject jo = new JSONObject(jsonString);
			// Saved before sharing so shareCallBack can tag the result; openShareSDK parses the
			// same JSON again itself.
			sharetype=jo.getInt("type");
			Log.e("type",""+sharetype);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SZShareSDK.openShareSDK(SZAppActivity.activity,jsonString);
	}

	/**
	 * Receives "success", "fail" or "cancel" from SZShareSDK and sends, for example,
	 * {"type":0,"result":"success"} to native code under "shareCallBack".
	 */
	@Override
	public void shareCallBack(String string) {
		JSONObject callback = new JSONObject();
		String backstring;
		try {
			callback.put("type",sharetype);
			callback.put("result",string);
			backstring = callback.toString();
			androidCallPlatform("shareCallBack", backstring);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void openKTPlay(){
		SZKTPlay.openKTPlay();
	}

	/**
	 * Returns an empty string when the logged-in user has no nickname.
	 */
	public String getNickName(){
		String nickname="";
		if (SZKTPlay.getLoggedInUser().getNickname() != null) {
			nickname= SZKTPlay.getLoggedInUser().getNickname();
		}
		return nickname;
	}

	public String getKTPlayUserId(){
		String userid="";
		if (SZKTPlay.getLoggedInUser().getNickname() != null) {
			userid= SZKTPlay.getLoggedInUser().getUserId();
		}
		return userid;
	}

	public void openAdvisory() {
		SZKTPlay.openAdvisory();
	}

	
	
	/**
	 * Expects {"score":int,"subjectid":int}. The subject id, as a string, is the leaderboard id,
	 * so subjectid 5 reports to leaderboard "5". The outcome only shows a toast and is not sent to
	 * native code.
	 */
	public void reportScore(String scoreInfo){
		try {
			JSONObject infoJo = new JSONObject(scoreInfo);

			// Read with getInt and then widened, so the score must fit in an int.
			long score =infoJo.getInt("score");
			Log.e("myscore=",""+score);
			int subjectid=infoJo.getInt("subjectid");
			String shemeid=""+subjectid;
			Log.e("shemeid=",shemeid);
			KTLeaderboard.OnReportScoreListener onReportScoreListener = new KTLeaderboard.OnReportScoreListener(){

				@Override
				public void onReportScoreResult(boolean isSuccess,
						String leaderboardId, long score, String scoreTag,
						KTError error) {
					if(isSuccess){
						Toast.makeText(SZAppActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(SZAppActivity.this, "上传失败！请确认您已登录。", Toast.LENGTH_SHORT).show();
					}
				}

			};
			// 排行榜ID为subjectid，scoreTag为"super"
			KTLeaderboard.reportScore(score, shemeid, "super", onReportScoreListener);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Takes the leaderboard id as a plain string and requests ten entries from offset 0. On
	 * success it sends {"scoreData":[{rank,name,score}...],"myJo":{myrank,myscore}} to native code
	 * as "ScoreInfo"; on failure only a toast shows the error.
	 */
	public void getTopScore(String themeid){
		Log.e("themeid =",themeid);
		// A new array per request, filled by the listener once results arrive.
		final JSONArray scoreData=new JSONArray();
		KTLeaderboard.OnGetLeaderboardListener onGetLeaderboardListener = new KTLeaderboard.OnGetLeaderboardListener(){

			@Override
			public void onGetLeaderboardResult(boolean isSuccess,
					String leaderboardId, KTLeaderboardPaginator leaderboard,
					KTError error) {
				if(isSuccess){

					for(int i=0;i<leaderboard.getUsers().size();i++){
						JSONObject userJo=new JSONObject();
						String name=leaderboard.getUsers().get(i).getNickname();
						// Rank is cast to int; the score stays the string the SDK returns.
						int rank=(int) leaderboard.getUsers().get(i).getRank();
						String score=leaderboard.getUsers().get(i).getScore();
						try {
							userJo.put("rank",rank );
							userJo.put("name", name);
							userJo.put("score", score);
							scoreData.put(userJo);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					int myRank=leaderboard.getMyRank();
					String myScore=leaderboard.getMyScore();
					JSONObject myJo=new JSONObject();
					try {
						myJo.put("myrank", myRank);
						myJo.put("myscore",myScore );
						JSONObject scoreJo=new JSONObject();
						scoreJo.put("scoreData", scoreData);
						scoreJo.put("myJo", myJo);
						Log.e("paihangbang =",scoreJo.toString());
						String scorestring = scoreJo.toString();
						androidCallPlatform("ScoreInfo", scorestring);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(SZAppActivity.this , error.description, Toast.LENGTH_SHORT).show();
				}
			}

		};
		// 获取排行榜前10名
		KTLeaderboard.globalLeaderboard(themeid, 0, 10, onGetLeaderboardListener);
	}

	
	//发放KTPlay运营奖励(如赠送道具 赠送货币等奖励)
	public void grantRewards() {
		// Each reward item becomes one native "grantRewards" call carrying "id_value", where type
		// "coin" maps to 1 and any other type to 2, so a coin reward of 100 sends "1_100".
		KTPlay.setOnDispatchRewardsListener(new KTPlay.OnDispatchRewardsListener() {
			@Override
			public void onDispatchRewards(
					ArrayList<KTRewardItem> reward_items) {
				for(KTRewardItem reward : reward_items){
					String itemid;

					if(reward.getTypeId().equals("coin")){
						//货币
						itemid ="1";
					}else{
						itemid = "2";
					}
					String num = Long.toString(reward.getValue());
					String rewardString=itemid+"_"+num;
					androidCallPlatform("grantRewards", rewardString);
				}
			}
		});
	}

	public void openRedemption() {
		SZKTPlay.openRedemption();
	}

	public String getVersion() {
		Log.e("版本号 =",ContextConfigure.CLIENT_VERSION);
		return ContextConfigure.CLIENT_VERSION;
	}

	public String getChannel() {
		Log.e("渠道号 =",ContextConfigure.DC_CHANNEL);
		return ContextConfigure.DC_CHANNEL;
	}


	
	@Override
	protected void onPause() {
		super.onPause();
		// Paired with onResume for DataEye session tracking; onDestroy ends tracking with
		// onKillProcessOrExit.
		DCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DCAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DCAgent.onKillProcessOrExit();
	}

	
	@Override
	protected void onStart() {
		super.onStart();
		
	}

	@Override
	protected void onStop() {
		super.onStop();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}



}
