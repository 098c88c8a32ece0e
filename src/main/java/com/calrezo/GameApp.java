/*
 * Keeps one app-wide GameApp subclass, stored by onCreate, and exposes static Lua-named methods
 * that forward to its abstract hooks for context, exit, music state, SDK setup, launch class and
 * icon. onCreate must run before any static call, because each one reads instance.
 */
package com.calrezo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

public abstract class GameApp {
	/**
	 * Set once by onCreate; every static method below dereferences it.
	 */
	public static GameApp instance = null;
	public void onCreate() {
		assert(instance == null);
		instance = this;
		Log.e("GRAYTEST:", "GameApp:onCreate");
	}

	public static void LuaCallToast( String info ) {
		Toast.makeText( instance.getAppContext(), info, Toast.LENGTH_LONG).show();
	}

	public abstract Context getAppContext();
	public abstract void gameExit();
	public abstract int getMusicState();
	public abstract int initSDK(String code);

	public static String LuaGetIMEI(){
		return "hello";
	}
	public static String LuaGetIMSI(){
		return "world";
	}
	public static void LuaCallExit() {
		if(instance == null)
			Log.e("GRAYTEST:", "GameApp:LuaCallExit, instance is null");
		instance.gameExit();
	}
	public static int LuaCallMusicState() {
		return  instance.getMusicState();
	}

	public static int LuaCallInitPay(String code ){
		if(instance == null){
            Log.e("GRAYTEST", "GameApp:LuaCallInitPay, instance is null");
        }
		return  instance.initSDK(code);
	}
	//显示通知
	public static void LuaCallNotification(String title,String text1,String text2) {
		Context context = instance.getAppContext();
		// Tapping the notification opens the activity class from getAppClass, using request code 0
		// and no flags.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				new Intent(context, instance.getAppClass()), 0);
		// auto-cancel removes the notification once it is tapped.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(instance.getAppIcon())
				.setContentTitle(title)
				.setContentText(text1)
				.setSubText(text2)
				.setAutoCancel(true)
				.setContentIntent(intent)
				.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 0 makes each new notification replace the one already shown.
		manager.notify(0, notification);
	}

	public abstract Class getAppClass();
	public abstract int getAppIcon();
}
