/*
 * Queues payment results for polling: init stores the single instance, context and a new
 * concurrent queue, subclasses report through onPaymentResult, and LuaGetPaymentResult returns
 * results in arrival order.
 */
package com.calrezo;

import android.content.Context;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class Payment {
	public static Payment instance = null;
	protected Context mContext = null;
	protected ConcurrentLinkedQueue<String> mQueue = null;
	
	public void init( Context p_Context ) {
		assert(instance == null);
		instance = this;
		mContext = p_Context;
		mQueue = new ConcurrentLinkedQueue<String>();
	}
	
	public abstract void PaymentCall(String args);
	
	public void onPaymentResult(String result)
	{
		mQueue.add(result);
	}
	
	public static void LuaCallPayment( String args ) {
		instance.PaymentCall(args);
	}
	
	/**
	 * Returns an empty string when no result is waiting.
	 */
	public static String LuaGetPaymentResult() {
		String result = "";
		if( !instance.mQueue.isEmpty()) {
			result = instance.mQueue.remove();
		}
		
		return result;
	}
}
