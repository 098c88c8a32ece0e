/*
 * Gives the GameApp hooks fixed answers: music state 1, no SDK work, and the running MainActivity
 * as both context and class. moreGame passes a request to the activity's UI thread.
 */
package com.garnera.paopaoyingxiong.tencent;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.calrezo.GameApp;

//游戏应用类
public class MyApp extends GameApp{
	@Override
	public int getMusicState() {
		return 1;
	}	
	
	@Override
	public void gameExit(){
		System.exit(0);
	}
	
	@Override
	public int initSDK(String args) {

		return 0;

	}

	@Override
	public Context getAppContext() {
		// Static reference, so this is null until MainActivity has set instance.
		return MainActivity.instance;
	}

	@Override
	public int getAppIcon() {
		return R.drawable.icon;
	}

	@Override
	public Class getAppClass() {
		return MainActivity.class;
	}

	public static boolean isMoreGameAndReliefEnable() {
		return false;
	}

	
	public static void moreGame() {
		// Posting through the activity's handler moves the work to the main thread; the "name"
		// value "moreGame" tags the request, as "pay" does in MyPayment.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("name", "moreGame");
		// bundle中取出数据,在主线程中进行具体操作
		msg.setData(bundle);
		MainActivity.instance.UIhandler.sendMessage(msg);// 用activity中的handler发送消息
		
	}

	public static boolean isHasPennyCode() {
		return false;
	}

	
}
