/*
 * Stand-in for the China Telecom carrier billing SDK, which can't be had here: only the member the
 * game calls. It bills nothing and answers every payment unpaid.
 */
package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EgamePay {
	/** Answers payFailed: the payment did not go through. */
	public static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + params.get("toolsAlias") + " " + params.get("toolsDesc"));
		listener.payFailed(params, -1);
	}
}
