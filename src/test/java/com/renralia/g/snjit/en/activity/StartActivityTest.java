/*
 * Covers the launch screen. Opening it under the app's KoiApp records an AdX Launch event and a
 * starting remarketing tag, then starts the movie screen. A launch carrying the notification extra
 * also removes the app's notification from the status bar.
 */
package com.renralia.g.snjit.en.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.AdX.tag.AdXConnect;
import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.AppTestCase;
import com.renralia.application.VLKoiApp;
import com.renralia.g.snjit.en.R;
import com.renralia.g.snjit.en.application.KoiApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppTestCase {

	/** Launch reports the start to AdX and remarketing, then opens the movie. */
	@Test
	public void launchUnderKoiAppReportsStartThenStartsTheMovie() throws Exception {
		// Both recorders are static lists; clearing them lets index 0 and the last entry refer to
		// this launch only.
		AdXConnect.CALLS.clear();
		AdWordsRemarketingReporter.REPORTS.clear();
		StartActivity start = open(StartActivity.class);
		assertTrue(VLKoiApp.getContext() instanceof KoiApp);
		// Element 1 of an AdX call is its event name, as in the [event, Launch, , ] entry AdxTest
		// expects.
		assertEquals("Launch", AdXConnect.CALLS.get(AdXConnect.CALLS.size() - 1)[1]);
		assertEquals("snjit-en_starting", ((Map<?, ?>) AdWordsRemarketingReporter.REPORTS.get(0)[1]).get("screen_name"));
		assertEquals("MovieActivity", screenName(nextScreen(start)));
	}

	/** Opened from the push notification: that notification leaves the status bar. */
	@Test
	public void notificationExtraClearsTheNotification() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification is posted under the app_name string's resource id, which the launch
		// screen must cancel for the count to reach 0.
		manager.notify(R.string.app_name, new Notification());
		StartActivity start = (StartActivity) open(new Intent(context, StartActivity.class).putExtra("notification", true));
		assertEquals(0, shadowOf(manager).size());
		assertEquals("MovieActivity", screenName(nextScreen(start)));
	}
}
