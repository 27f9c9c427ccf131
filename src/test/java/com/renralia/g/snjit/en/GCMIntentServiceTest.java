/*
 * Robolectric tests of the push message service. push() builds a message intent and calls
 * onMessage directly. The tests then check which service or screen was started, the notification
 * posted under the app name id, toasts from the notification service, and the open-result request
 * that the stub server receives for reserve id r7. Plain messages are shown as a toast by a
 * separate service, and rich messages open a popup screen.
 */
package com.renralia.g.snjit.en;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.renralia.AppTestCase;
import com.renralia.stub.StubGameServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GCMIntentServiceTest extends AppTestCase {

	/**
	 * Only this action is handled; otherActionOrEmptyMessageShowNothing sends a different one.
	 */
	private static final String RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
	private static final String OPEN_REPORT = "/snjit.en/cgi/appli_push_open_result?";

	private final Application app = RuntimeEnvironment.getApplication();

	/** Delivers a push to the service as the GCM library does. */
	private void push(String action, String message, String rich) {
		// Every push carries reserve id r7, which waitForOpenReport then looks for among the
		// requests the server stub received.
		Intent push = new Intent(action).putExtra("message", message).putExtra("reserve_id", "r7").putExtra("rich", rich);
		// The service is created and onMessage is called on it directly, instead of going through
		// intent delivery.
		Robolectric.buildService(GCMIntentService.class, push).create().get().onMessage(app, push);
	}

	private Notification notification() {
		// Notifications are looked up by the id R.string.app_name, and null means none is posted.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(R.string.app_name);
	}

	/** Waits for the open report of reserve id r7. */
	private void waitForOpenReport() throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return StubGameServer.received(OPEN_REPORT);
			}
		});
		// The request must name r7 as reserve_id in JSON form.
		assertTrue(StubGameServer.REQUESTS.toString().contains("\"reserve_id\":\"r7\""));
	}

	/** A plain message is toasted and reported; its notification opens the start screen. */
	@Test
	public void plainMessageToastsReportsAndNotifies() throws Exception {
		push(RECEIVE, "Hello", null);
		// A plain message opens no screen. It starts the notification service instead, and that
		// service shows the toast.
		assertNull(shadowOf(app).getNextStartedActivity());
		Intent toast = shadowOf(app).getNextStartedService();
		assertEquals(GCMNotificationService.class.getName(), toast.getComponent().getClassName());
		// The toast appears only once that service is built and its start command has run.
		Robolectric.buildService(GCMNotificationService.class, toast).create().startCommand(0, 1);
		assertEquals("Hello", ShadowToast.getTextOfLatestToast());
		waitForOpenReport();

		// Tapping the notification opens the start screen, flagged as coming from a notification.
		Intent tap = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals("StartActivity", screenName(tap));
		assertTrue(tap.getBooleanExtra("notification", false));
		open(tap);
		// Opening the start screen from the tap removes the notification.
		assertNull(notification());
	}

	/** Only "rich"="1" takes the popup; its start button opens the app and reports, stop closes it. */
	@Test
	public void richMessageShowsPopup() throws Exception {
		// A rich value of "0" counts as plain: the toast service starts and no popup opens.
		push(RECEIVE, "Hello", "0");
		assertNotNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStartedActivity());

		push(RECEIVE, "Rich", "1");
		// A rich value of "1" starts no toast service, but it posts a notification and opens the
		// popup.
		assertNull(shadowOf(app).getNextStartedService());
		assertNotNull(notification());
		Intent popup = shadowOf(app).getNextStartedActivity();
		Activity shown = open(popup);
		assertEquals("Rich", ((TextView) shown.findViewById(R.id.body_text)).getText().toString());
		shown.findViewById(R.id.start_button).performClick();
		Intent start = shadowOf(shown).getNextStartedActivity();
		assertEquals("StartActivity", screenName(start));
		assertTrue(start.getBooleanExtra("notification", false));
		assertTrue(shown.isFinishing());
		// Pressing start sends the open report.
		waitForOpenReport();

		// A second popup opened from the same intent tests the stop button, which finishes the
		// popup without starting anything.
		shown = open(popup);
		shown.findViewById(R.id.stop_button).performClick();
		assertTrue(shown.isFinishing());
		assertNull(shadowOf(shown).getNextStartedActivity());
	}

	/** Another action shows nothing; an empty message is neither toasted nor reported. */
	@Test
	public void otherActionOrEmptyMessageShowNothing() throws Exception {
		push("com.google.android.c2dm.intent.OTHER", "Hello", null);
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(notification());

		push(RECEIVE, "", null);
		// An empty message still starts the notification service, but running that service shows
		// no toast.
		Robolectric.buildService(GCMNotificationService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
		assertNull(ShadowToast.getLatestToast());
		// A missing request cannot be waited for, so a fixed pause gives any background report
		// time to arrive before the check.
		Thread.sleep(300);
		assertFalse(StubGameServer.received(OPEN_REPORT));
	}
}
