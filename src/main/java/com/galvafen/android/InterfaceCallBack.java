package com.galvafen.android;

/**
 * Receives the outcome of a share opened by SZShareSDK.
 */
public interface InterfaceCallBack {
	void shareCallBack(String string);
}
