/*
 * Subclass tests reach the launched activity through the protected field, which launch sets before
 * each test.
 */
package com.garnera.paopaoyingxiong.tencent;

import com.calrezo.GameApp;
import com.calrezo.Payment;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Starts each test on a freshly launched MainActivity, with the static instances cleared first. */
public abstract class LaunchedMainActivityTest {
	protected MainActivity activity;

	@Before
	public void launch() {
		// Cleared so tests see only what this launch sets.
		GameApp.instance = null;
		Payment.instance = null;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}
}
