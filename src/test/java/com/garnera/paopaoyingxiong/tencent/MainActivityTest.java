/*
 * Checks through Robolectric what the game's static GameApp calls do once the launched activity
 * has put MyApp in place: the startup wiring, toasts, fixed query answers, process exit,
 * notifications and the more-games request.
 */
package com.garnera.paopaoyingxiong.tencent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.calrezo.GameApp;
import com.calrezo.Payment;

import java.security.Permission;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends LaunchedMainActivityTest {
	@Test
	public void startsFromTheManifest() {
		// Robolectric builds the application the manifest names, so this proves the manifest names
		// MainApp.
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
		assertSame(activity, MainActivity.instance);
		assertTrue(GameApp.instance instanceof MyApp);
		assertTrue(Payment.instance instanceof MyPayment);
	}

	@Test
	public void luaCallToastShowsTheText() {
		GameApp.LuaCallToast("关卡完成");
		assertEquals("关卡完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void luaQueriesAnswerFromMyApp() {
		assertEquals("hello", GameApp.LuaGetIMEI());
		assertEquals("world", GameApp.LuaGetIMSI());
		assertEquals(1, GameApp.LuaCallMusicState());
		assertEquals(0, GameApp.LuaCallInitPay("001"));
	}

	@Test
	public void luaCallExitEndsTheProcess() {
		// System.exit must not end the test JVM, so a security manager turns the exit check into
		// an exception, and finally restores the previous manager.
		SecurityManager previous = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
				// Runtime.exit checks a permission named exitVM plus the status, so exitVM.0 means
				// exit(0); all other permissions pass.
				if (permission.getName().startsWith("exitVM")) {
					throw new SecurityException(permission.getName());
				}
			}
		});
		try {
			GameApp.LuaCallExit();
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exitVM.0", e.getMessage());
		} finally {
			System.setSecurityManager(previous);
		}
	}

	@Test
	public void luaCallNotificationPostsTheTexts() {
		NotificationManager manager = activity.getSystemService(NotificationManager.class);
		GameApp.LuaCallNotification("体力已满", "快来闯关", "今天");
		assertPosted(manager, "体力已满", "快来闯关", "今天");
		// A second post with other texts shows the helper reads the newest notification, not one
		// left from before.
		GameApp.LuaCallNotification("Gift", "A gift is waiting", "Daily");
		assertPosted(manager, "Gift", "A gift is waiting", "Daily");
	}

	private void assertPosted(NotificationManager manager, String title, String text1, String text2) {
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		// Only the last one posted is checked.
		Notification notification = posted.get(posted.size() - 1);
		assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(text1, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(text2, notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT).toString());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertNotNull(notification.getSmallIcon().loadDrawable(activity));
		// Nonzero only when FLAG_AUTO_CANCEL is set, so a tap on the notification removes it.
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(MainActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void moreGameOpensTheCarrierPage() {
		MyApp.moreGame();
		// moreGame only posts to the handler; idling the main looper runs it, and the stub's
		// viewMoreGames shows this toast.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("More games", ShadowToast.getTextOfLatestToast());
	}
}
