/*
 * Runs in-app purchases through one of three carrier billing SDKs, chosen on each call by
 * MainApp.getMobileType. PaymentCall only posts the item id to MainActivity's UI handler.
 * _PaymentCall maps ids 1 to 9 to pay points and reports through onPaymentResult, sending "tid|id"
 * on success and "|id" otherwise. init must run first, because the type-1 path bills with the
 * context it stores.
 */
package com.garnera.paopaoyingxiong.tencent;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.calrezo.Payment;
import com.unicom.dcLoader.Utils;

import java.util.HashMap;
import java.util.Map;

public class MyPayment extends Payment
{
	
	private ProgressDialog mProgressDialog;
	public static String pcode = "";
	private Context context;
	/**
	 * Counter shared across instances and raised before each purchase, so the first purchase
	 * reports 10044.
	 */
	private static int tid = 10043;
	
	public void onAfterApply() {}
	
	public void onAfterDownload() {}
	
	public void onBeforeApply(){}
	
	public void onBeforeDownload(){}
	
	public void onInitFinish(int resultCode){}
	
	public void onBillingFinish(int code, HashMap arg1) {
		
	}

	@Override
	public void init(Context context){
		super.init(context);
		this.context = context;
		int mobileType = MainApp.getMobileType(MainActivity.instance);	
		if(mobileType == 1){
			// The type-1 SDK is initialized here before any doBilling call, and the cast requires
			// context to be an Activity.
			GameInterface.initializeApp((Activity) context);
		}
		
		
	}
	
	public void onQueryFinish(int arg0, HashMap arg1) {}
	
	public void onUnsubscribeFinish(int arg0){}
	
	@Override
	public void PaymentCall(String id)
	{		
		// Packs id and the tag "pay" into a message for the activity's handler, so the request is
		// delivered on the main thread.
		Message msg = new Message();
		Bundle bundle = new Bundle();
	    bundle.putString("id", id); 
		bundle.putString("name", "pay");
		msg.setData(bundle);
		MainActivity.instance.UIhandler.sendMessage(msg);		
	}
	
	 public void _PaymentCall(final String id) {	
		tid += 1;
		int mobileType = MainApp.getMobileType(MainActivity.instance);	
		// id must be "1" to "9": parseInt(id) - 1 indexes the nine-entry arrays, so "4" selects
		// "004" or "TOOL4" and any other value throws. Mobile type 0 charges nothing and reports
		// nothing.
		if(mobileType == 2){	
			
			String[] payPoint = { "001", "002", "003", "004",
				"005", "006", "007", "008", "009" };
		     
			   Utils.getInstances().pay(MainActivity.instance,
				payPoint[Integer.parseInt(id) - 1],
				new Utils.UnipayPayResultListener() {

					@Override
					public void PayResult(String code, int flag, int flag1,
							String error) {
							// Only flag 1 counts as success; with tid 10044 and id "3" this sends
							// "10044|3", and any other flag sends "|3". tid is read when the
							// callback runs.
							switch (flag) {
							case 1:
								onPaymentResult(Integer.toString(tid) + "|"+ id);
								break;
							default:
								onPaymentResult("|"+ id);
							}
					}

		});	
		}else if(mobileType == 1){
			// Bills on the context saved by init, and only result code 1 counts as success.
			String[] payPoint = { "001", "002", "003", "004",
					"005", "006", "007", "008", "009" };
				// cn.cmgame.billing.api.GameInterface.doBilling
				GameInterface.doBilling(context, true, true,
						payPoint[Integer.parseInt(id) - 1], null,
						new GameInterface.IPayCallback() {
							@Override
							public void onResult(int resultCode, String billingIndex,
									Object obj) {
								switch (resultCode) {
								case 1:
									onPaymentResult(Integer.toString(tid) + "|"+ id);
									break;
									default:
										onPaymentResult("|"+ id);
								}
							}
						});
			
		}else if(mobileType == 3){
			

			String[] payPoint = { "TOOL1", "TOOL2", "TOOL3", "TOOL4",
					"TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9" };
			
			String[] payDes = { "金币300", "金币1800", "首充礼包",
					"超值礼包", "土豪礼包", "道具礼包", "复活", "新手礼包", "体力礼包" };
				
			// Pay point and display text come from the parallel arrays at the same index; failure
			// and cancel both report "|id".
			HashMap<String, String> payParams = new HashMap<String, String>();
			payParams.put("toolsAlias", payPoint[Integer.parseInt(id) - 1]);
			payParams.put("toolsDesc", payDes[Integer.parseInt(id) - 1]);
			
			
			EgamePay.pay(MainActivity.instance, payParams, new EgamePayListener(){

				@Override
				public void paySuccess(Map params) {
					onPaymentResult(Integer.toString(tid) + "|"+ id);
					
				}
				@Override
				public void payFailed(Map params, int errorInt) {
					onPaymentResult("|"+ id);
				}

				@Override
				public void payCancel(Map params) {
					onPaymentResult("|"+ id);
				}
	
		    });
			
		}		
	}
	 

	
	public void showProgressDialog() {
		// The dialog is built once on mContext and reused; later calls only show it if it is
		// hidden.
		if (mProgressDialog == null) {
			mProgressDialog = new ProgressDialog(mContext);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("请稍候.....");
		}
		if(!mProgressDialog.isShowing()) mProgressDialog.show();
	}

	
	public void dismissProgressDialog() {
		// Does nothing if the dialog was never created or is already hidden.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

	}

}
