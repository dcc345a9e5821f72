/*
 * Starts PhysioActivity under Robolectric and counts the lines AdController logs for each call.
 * The counts check when the ad is loaded and released, and that a boot-completed broadcast loads
 * the notification ad.
 */
package com.sollevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PhysioActivityTest {

	/**
	 * Counts entries whose message starts with the call's name and a space, the form AdController
	 * logs as the call followed by its section id.
	 */
	private static int adLogs(String call) {
		int n = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdController")) {
			if (item.msg.startsWith(call + " ")) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void startShowsTheGameAndLoadsTheAdOnceTheViewIsAttached() {
		ActivityController<PhysioActivity> controller = Robolectric.buildActivity(PhysioActivity.class).setup();
		PhysioActivity activity = controller.get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The libGDX view is the content view's first child right after setup.
		assertSame(((AndroidGraphics) activity.getGraphics()).getView(), content.getChildAt(0));

		// The ad load count is checked only after idling the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, adLogs("loadAd"));
		controller.pause().stop().destroy();
	}

	@Test
	public void destroyReleasesTheAd() {
		ActivityController<PhysioActivity> controller = Robolectric.buildActivity(PhysioActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, adLogs("destroyAd"));
		controller.pause().stop().destroy();
		assertEquals(1, adLogs("destroyAd"));

		// destroyed before the view is attached, so before the ad is built
		Robolectric.buildActivity(PhysioActivity.class).create().destroy();
		// The totals cover both activities, so unchanged counts mean the second activity neither
		// loaded nor released an ad.
		assertEquals(1, adLogs("loadAd"));
		assertEquals(1, adLogs("destroyAd"));
	}

	@Test
	public void bootCompletedLoadsTheNotificationAd() {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, adLogs("loadNotification"));
	}
}
