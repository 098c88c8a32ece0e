/*
 * The game's activity: onCreate records itself in the static instance and starts MyApp and
 * MyPayment, whose requests UIhandler then runs on the main thread.
 */
package com.garnera.paopaoyingxiong.tencent;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;

import com.calrezo.Payment;

//游戏主界面
public class MainActivity extends Activity {
	public static MainActivity instance = null;

	/**
	 * Runs on the main thread what MyApp and MyPayment post by the bundle's name: "pay" bills the
	 * bundle's id, "moreGame" opens the carrier's more-games page.
	 */
	public Handler UIhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			// Any other name, or none, is ignored.
			String name = bundle.getString("name");
			if ("pay".equals(name)) {
				((MyPayment) Payment.instance)._PaymentCall(bundle.getString("id"));
			} else if ("moreGame".equals(name)) {
				GameInterface.viewMoreGames(MainActivity.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first, so instance already names this activity while MyApp and MyPayment start.
		instance = this;
		new MyApp().onCreate();
		new MyPayment().init(this);
	}
}
