/*
 * Routes requests named by a function string, with a JSON or plain string argument, either to the
 * activity held in context or to fixed answers, a storage path and activity getters. Each call
 * returns a string, which stays empty when the chosen branch sets none. initSwitchStatus fetches a
 * JSON document on a background thread and stores its "ktplay" field in isKTPlayEnabled, which
 * getSwitchValue later returns. context must be set before any branch that uses it runs.
 */
package com.galvafen.android;

import android.os.Environment;
import android.util.Log;

import com.galvafen.android.util.ContextConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class Platform {

	/**
	 * Set by SZAppActivity.onCreate; every delegating branch dereferences it, so those calls throw
	 * NullPointerException before then.
	 */
	public static SZAppActivity context;
	/**
	 * Written by the fetch thread and read on the caller's thread; volatile makes the new value
	 * visible. Stays "0" if the fetch fails.
	 */
	public static volatile String isKTPlayEnabled = "0";


	public static String callAndroidPlatform(String functionName, String jsonContent) {
		Log.i("callAndroidPlatform", functionName+jsonContent);
		// Returned unchanged by action-only branches and by unknown function names.
		String returnString="";
		if(functionName.equals("AppstorePay")){
			context.startPay(jsonContent);
		}else if(functionName.equals("getSwitchValue")){
			String switchInfo=jsonContent;
			if(switchInfo.equals("isAboutEnabled")){
				returnString="0";
			}else if(switchInfo.equals("isMoreEnabled")){
				returnString="0";
			}else if(switchInfo.equals("isGiftcodeEnabled")){
				returnString="1";
			}else if(switchInfo.equals("isAdEnabled")){
				returnString="0";
			}else if(switchInfo.equals("isKTPlayEnabled")){
				returnString=isKTPlayEnabled;
			}else{
				// Unknown switch names answer "0", the same as the disabled switches.
				returnString="0";
			}
		}else if(functionName.equals("moreGame")){
			context.openMore();
		}else if(functionName.equals("exitGame")){
			context.exitGame();

		}else if(functionName.equals("getMaxPrice")){
			returnString="30";
		}else if(functionName.equals("getScreenShotPath")){
			// Uses ContextConfigure.PACKAGE_NAME, which onCreate fills from the package info, and
			// creates the directory if it is absent.
			returnString = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+ ContextConfigure.PACKAGE_NAME + "_photo/";
			File destDir = new File(returnString);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}
		}else if(functionName.equals("gameShare")){
			context.openShare(jsonContent);
		}else if(functionName.equals("openKTPlay")){
			context.openKTPlay();
		}else if(functionName.equals("openAdvisory")){
			context.openAdvisory();
		}else if(functionName.equals("reportScore")){
			context.reportScore(jsonContent);
		}else if(functionName.equals("getScoreInfo")){
			context.getTopScore(jsonContent);
		}else if(functionName.equals("openAdvisory")){
			context.openAdvisory();
		}else if(functionName.equals("openRedemption")){
			context.openRedemption();
		}else if(functionName.equals("getNickName")){
			returnString=context.getNickName();
		}else if(functionName.equals("getUserId")){
			returnString=context.getKTPlayUserId();
		}else if(functionName.equals("getChannelID")){
			returnString=context.getChannel();
		}else if(functionName.equals("getVersion")){
			returnString=context.getVersion();
		}

		return returnString;
	}
	
	
	public static void initSwitchStatus() { 

		// new一个Runnable的匿名子类
		Thread t1 = new Thread(new Runnable() {
			
			public void run() {
				String url = ContextConfigure.SWITCH_URL;
				HttpURLConnection httpsConn=null;
				try {
					URL requestUrl= new URL(url);
					httpsConn=(HttpURLConnection)requestUrl.openConnection();

					httpsConn.setConnectTimeout(3000);
					httpsConn.setReadTimeout(3000);

					httpsConn.connect();

					BufferedReader in = new BufferedReader(
							new InputStreamReader(httpsConn.getInputStream()));

					// Lines are joined with no separator. An empty body leaves result null, so
					// building the JSONObject throws, the catch below handles it, and the flag
					// keeps its old value.
					String temp = in.readLine();
					String result=null;

					while (temp != null) {
						if (result!= null) { 
							result += temp;
						} else { 
							result = temp;
						} 
						temp = in.readLine();
					}

					JSONObject jo = new JSONObject(result);
					// The cast needs the "ktplay" value to be a JSON string; a number there throws
					// ClassCastException, which is caught below.
					isKTPlayEnabled= (String) jo.get("ktplay");
					Log.e("isKTPlayEnabled",isKTPlayEnabled);

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Closes the stream that the reader wraps, on every path.
					if (httpsConn != null) {
						httpsConn.disconnect();
					}
				}
			}
		});
		t1.start();
	}


}
