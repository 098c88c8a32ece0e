/*
 * Stand-in for the China Mobile carrier billing SDK, which can't be had here: only the members the
 * game calls. It bills nothing and answers every payment unpaid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class GameInterface {
	private static final String TAG = "GameInterface";

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp");
	}

	/** Answers with result code 2, not 1: the payment did not go through. */
	public static void doBilling(Context context, boolean first, boolean second, String billingIndex,
			String extra, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		callback.onResult(2, billingIndex, null);
	}

	/** Shows a plain toast in place of the carrier's more-games page. */
	public static void viewMoreGames(Context context) {
		Toast.makeText(context, "More games", Toast.LENGTH_SHORT).show();
	}
}
