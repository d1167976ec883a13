// Stand-in for the game's native (C++) layer, which is not rebuilt: a Robolectric shadow of
// SZAppActivity that takes its native androidCallbackPlatformFunc, records each call in order,
// logs it under the tag "NativeLayer" and answers "".
package com.galvafen.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(SZAppActivity.class)
public class ShadowSZAppActivity extends ShadowActivity {
	/** Each call as {functionName, var}, in order; tests read and clear it. */
	public static final List<String[]> calls = new ArrayList<String[]>();

	@Implementation
	protected static String androidCallbackPlatformFunc(String functionName, String var) {
		Log.i("NativeLayer", functionName + " " + var);
		calls.add(new String[] { functionName, var });
		return "";
	}
}
