/*
 * Stand-in for the China Unicom carrier billing SDK, which can't be had here: only the members the
 * game calls. It bills nothing and answers every payment unpaid.
 */
package com.unicom.dcLoader;

import android.content.Context;
import android.util.Log;

public class Utils {
	private static final String TAG = "Utils";
	private static Utils instance;

	public interface UnipayPayResultListener {
		void PayResult(String code, int flag, int flag1, String error);
	}

	public static Utils getInstances() {
		if (instance == null) {
			instance = new Utils();
		}
		return instance;
	}

	public void initSDK(Context context, UnipayPayResultListener listener) {
		Log.i(TAG, "initSDK");
	}

	/** Answers with flag 2, not 1: the payment did not go through. */
	public void pay(Context context, String code, UnipayPayResultListener listener) {
		Log.i(TAG, "pay " + code);
		listener.PayResult(code, 2, 0, "stand-in: no billing");
	}
}
