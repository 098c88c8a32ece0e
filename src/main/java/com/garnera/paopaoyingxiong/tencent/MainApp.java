/*
 * Sets up carrier-specific payment at application start. It sorts the SIM's operator code into a
 * small integer and initializes only the SDK that matches it.
 */
package com.garnera.paopaoyingxiong.tencent;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.unicom.dcLoader.Utils;

public class MainApp extends Application {
	public void onCreate() {
		// Type 2 starts the Utils SDK with a listener that ignores results, and type 1 loads the
		// native library; types 0 and 3 need no startup work here.
		int mobileType = MainApp.getMobileType(this);
		if(2 == mobileType){
			Utils.getInstances().initSDK(this,
					new Utils.UnipayPayResultListener() {

				@Override
				public void PayResult(String code, int flag, int flag1, String error) {

				}
			});

		}else if(1 == mobileType){

			try {
				System.loadLibrary("megjb");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}


	/**
	 * return 1(移动),2(联通),3(电信)
	 *
	 */
	public static int getMobileType(Context context){
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();
		int type = 0;
		// The operator string is compared with fixed codes; anything unmatched, including an empty
		// string, leaves type at 0.
		if ( simOperator.equals( "46000" ) || simOperator.equals( "46002" ) || simOperator.equals( "46007" ) ) {
			//中国移动
			type = 1;
		}
		else if ( simOperator.equals( "46001" ) || simOperator.equals( "46006" ) ) {
			//中国联通
			type = 2 ;
		}
		else if ( simOperator.equals("46003") || simOperator.equals("46005") || simOperator.equals("46011") ) {
			//中国电信
			type = 3 ;
		}
		return type ;
	}

}
