/*
 * Drives the rating prompt through the activity's ad-closed callback under Robolectric, with a
 * fresh activity built and idled before each test and torn down after. A helper closes ads until
 * the dialog appears on the third call and clears the shadow's record of it, so later null checks
 * see only dialogs shown afterwards. Tests then press or cancel the dialog and check the started
 * activities and whether more closes prompt again.
 */
package com.sollevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rating prompt, offered as the ad SDK closes ads in PhysioActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	private ActivityController<PhysioActivity> controller;
	private PhysioActivity activity;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(PhysioActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		activity = controller.get();
	}

	@After
	public void stop() {
		controller.pause().stop().destroy();
	}

	private AlertDialog promptOnThirdAdClosed() {
		activity.onAdClosed();
		activity.onAdClosed();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		activity.onAdClosed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// Without this reset the latest dialog would still be this one, and the null checks after
		// it would fail.
		ShadowAlertDialog.reset();
		return dialog;
	}

	private void assertNoPromptAgain() {
		for (int i = 0; i < 3; i++) {
			activity.onAdClosed();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rateOpensTheStorePageAndEndsThePrompts() {
		promptOnThirdAdClosed().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dialog passes a button click to its listener through a message on the main looper;
		// idling delivers it.
		shadowOf(Looper.getMainLooper()).idle();

		Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.sollevia", store.getDataString());
		assertNoPromptAgain();
	}

	@Test
	public void cancellingPromptsAgainLaterAndDecliningEndsThePrompts() {
		// Cancelling presses neither button, so the flag stays unset and the next close, the
		// fourth, counts 4 and prompts again.
		promptOnThirdAdClosed().cancel();
		activity.onAdClosed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ShadowAlertDialog.reset();

		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
		assertNoPromptAgain();
	}
}
