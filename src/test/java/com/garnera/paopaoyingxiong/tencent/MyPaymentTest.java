/*
 * Checks payments at the three carriers: the SIM operator set on the shadow TelephonyManager picks
 * the carrier, and LuaGetPaymentResult reports tid and id. The SDK stubs answer unpaid, while the
 * Paid shadows, swapped in per test, answer paid at once.
 */
package com.garnera.paopaoyingxiong.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.calrezo.Payment;
import com.unicom.dcLoader.Utils;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyPaymentTest extends LaunchedMainActivityTest {
	// One SIM operator of each carrier: 移动, 联通, 电信
	private static final String[] CARRIERS = { "46000", "46001", "46003" };
	private static void setSimOperator(Context context, String operator) {
		shadowOf(context.getSystemService(TelephonyManager.class)).setSimOperator(operator);
	}

	private String pay(String operator, String id) {
		setSimOperator(activity, operator);
		Payment.LuaCallPayment(id);
		// The payment runs from a message to MainActivity's handler, so without this idle it would
		// not have run when the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		return Payment.LuaGetPaymentResult();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void unpaidReportsTheIdAloneAtEachCarrier() {
		for (String operator : CARRIERS) {
			// Unpaid leaves the tid before the bar empty: "|3" for id 3, and a second read gives
			// an empty string.
			assertEquals("|3", pay(operator, "3"));
			assertEquals("", Payment.LuaGetPaymentResult());
		}
		// Each carrier ran once, so each stub's last log shows how id 3 reached it: 003 at Unicom
		// and China Mobile, alias TOOL3 with its description at China Telecom.
		assertEquals("pay 003", lastLog("Utils"));
		assertEquals("doBilling 003", lastLog("GameInterface"));
		assertEquals("pay TOOL3 首充礼包", lastLog("EgamePay"));
		// 46009 maps to no carrier, so the result is empty, without even the id.
		assertEquals("", pay("46009", "3"));
	}

	@Test
	@Config(shadows = { PaidUtils.class, PaidGameInterface.class, PaidEgamePay.class })
	public void paidReportsTheNextTidAndTheIdAtEachCarrier() {
		String first = pay(CARRIERS[0], "3");
		assertTrue(first, first.matches("\\d+\\|3"));
		int tid = Integer.parseInt(first.substring(0, first.indexOf('|')));
		// The tid starts above 10043 and rises by one with each paid payment, whatever the
		// carrier.
		assertTrue(tid > 10043);
		assertEquals((tid + 1) + "|3", pay(CARRIERS[1], "3"));
		assertEquals((tid + 2) + "|3", pay(CARRIERS[2], "3"));
	}

	@Test
	public void getMobileTypeMapsTheSimOperatorToItsCarrier() {
		String[][] cases = { { "46000", "1" }, { "46002", "1" }, { "46007", "1" }, { "46001", "2" },
				{ "46006", "2" }, { "46003", "3" }, { "46005", "3" }, { "46011", "3" }, { "46009", "0" } };
		for (String[] c : cases) {
			setSimOperator(activity, c[0]);
			// 1 China Mobile, 2 Unicom, 3 China Telecom, 0 for any other code; the operator code
			// is the failure message.
			assertEquals(c[0], Integer.parseInt(c[1]), MainApp.getMobileType(activity));
		}
	}

	@Test
	public void mainAppStartsTheCarrierSdk() {
		MainApp app = (MainApp) RuntimeEnvironment.getApplication();
		setSimOperator(app, "46000");
		app.onCreate(); // loads libmegjb
		// onCreate is run again by hand for a Unicom SIM, which must end in Utils.initSDK.
		setSimOperator(app, "46001");
		app.onCreate();
		assertEquals("initSDK", lastLog("Utils"));
	}

	@Test
	public void chinaMobileStartInitializesItsSdk() {
		setSimOperator(RuntimeEnvironment.getApplication(), "46000");
		// Launched again because the @Before launch ran before the SIM was China Mobile.
		launch();
		assertEquals("initializeApp", lastLog("GameInterface"));
	}

	@Test
	public void progressDialogIsBuiltOnceAndDismissed() {
		MyPayment payment = (MyPayment) Payment.instance;
		payment.showProgressDialog();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		payment.showProgressDialog();
		// A second show reuses the dialog instead of building another.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		payment.dismissProgressDialog();
		assertFalse(dialog.isShowing());
	}

	@Implements(Utils.class)
	public static class PaidUtils {
		@Implementation
		protected void pay(Context context, String code, Utils.UnipayPayResultListener listener) {
			// Flag 1 is the paid answer; the stub gives 2.
			listener.PayResult(code, 1, 0, null);
		}
	}

	@Implements(GameInterface.class)
	public static class PaidGameInterface {
		@Implementation
		protected static void doBilling(Context context, boolean first, boolean second, String billingIndex,
				String extra, GameInterface.IPayCallback callback) {
			// Result code 1 is the paid answer; the stub gives 2.
			callback.onResult(1, billingIndex, null);
		}
	}

	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		@Implementation
		protected static void pay(Context context, Map<String, String> params, EgamePayListener listener) {
			listener.paySuccess(params);
		}
	}
}
