package com.renralia.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.AdX.tag.AdXConnect;
import com.android.vending.billing.StubBillingService;
import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.AppTestCase;
import com.renralia.define.VLMessage;
import com.renralia.define.VLView;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubGameServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VLBillingActivityTest extends AppTestCase {

	/**
	 * returned() expects the server stub to have received this path exactly when the item was
	 * bought.
	 */
	private static final String FINISH = "/snjit.en/cgi/confirm_receipt_finish";

	/**
	 * buy() binds whatever this field holds at that moment, so a test may replace it with a
	 * subclass before calling buy().
	 */
	private StubBillingService play = new StubBillingService(RuntimeEnvironment.getApplication());
	private VLBillingActivity billing;

	@After
	public void unpay() {
		// PAID is static, so leaving it true would carry a paid state into later tests.
		StubBillingService.PAID = false;
	}

	/** The story select buy (season 1, genre 2's story 10) → the billing screen, with the Play stand-in bound. */
	private void buy() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
				new ComponentName("com.android.vending", "Billing"), play);
		// as VLStorySelectActivity's buy button does
		VLPlayPref.setSeasonId("1");
		VLStorySelectPref.setGenreId("2");
		VLPlayPref.setGstoryTypeId("10");
		VLBillingPref.setGstoryTypeId("10");
		VLBillingPref.setItemId("1010");
		VLBillingPref.setProductNumber("com.renralia.g.snjit.en.story10");
		VLBillingPref.setReturnViewName(VLView.STORY_SELECT.getName());
		billing = (VLBillingActivity) open(VLView.BILLING.getIntent());
	}

	/** Waits for Play's purchase screen and returns its result to the billing screen. */
	private void playAnswers(int resultCode, Intent data) throws Exception {
		// The screen asks Play for a purchase through an intent sender, and this loop waits until
		// that request exists.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(billing).getLastIntentSenderRequest() != null;
			}
		});
		ShadowActivity.IntentSenderRequest request = shadowOf(billing).getLastIntentSenderRequest();
		// This is taken off the queue so that nextScreen(billing) in returned() sees the screen's
		// own next start rather than Play's.
		shadowOf(billing).getNextStartedActivity(); // Play's own screen, which the request started
		// The result comes back with the request code the screen chose, as Android would deliver
		// it after Play closes.
		shadowOf(billing).callOnActivityResult(request.requestCode, resultCode, data);
	}

	/** The error dialog with this message; OK on it. */
	private void okOn(final String message) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				// The check needs a showing dialog with this exact message, so an older dialog
				// from an earlier flow in the same test is not mistaken for the new one.
				return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
			}
		});
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Back on story select; buy-after flags as given. */
	private void returned(boolean bought) throws Exception {
		assertEquals("StorySelectActivity", screenName(nextScreen(billing)));
		// The billing screen must finish itself rather than stay behind story select.
		assertTrue(billing.isFinishing());
		assertEquals(bought, VLStorySelectPref.isBuyAfterFlag());
		assertEquals(bought, VLExtraSelectPref.isBuyAfterFlag());
		assertEquals(bought, VLBundleSelectPref.isBuyAfterFlag());
		assertEquals(bought, StubGameServer.received(FINISH));
	}

	@Test
	public void unpaidReturnsWithoutPurchase() throws Exception {
		VLUserPref.setDlapUid("u1");
		buy();
		playAnswers(Activity.RESULT_CANCELED, play.getBuyResult());
		returned(false);
	}

	@Test
	public void paidConfirmsReceiptAndReportsSale() throws Exception {
		StubBillingService.PAID = true;
		VLUserPref.setDlapUid("u1");
		// These recorded calls live in static lists. Clearing them keeps calls from earlier tests
		// from shifting the indices read below.
		AdXConnect.CALLS.clear();
		AdWordsRemarketingReporter.REPORTS.clear();
		buy();
		playAnswers(Activity.RESULT_OK, play.getBuyResult());
		returned(true);
		// season 1 genre 2 = 3.99, item 1010
		String[][] calls = AdXConnect.CALLS.toArray(new String[0][]);
		// The sale event is the second-to-last call: the event name, the kind, the price 3.99 for
		// season 1 genre 2, and an empty last argument.
		assertEquals(Arrays.asList("event", "sale", "3.99", ""), Arrays.asList(calls[calls.length - 2]));
		// The last call's second argument is an item identifier, and it must end with the item id
		// 1010 that buy() stored.
		String item = calls[calls.length - 1][1];
		assertTrue(item, item.startsWith("gglsnjit") && item.endsWith("1010"));
		assertEquals(1, AdWordsRemarketingReporter.REPORTS.size());
	}

	@Test
	public void buyCancelledInPlayReturnsUnbought() throws Exception {
		StubBillingService.PAID = true;
		VLUserPref.setDlapUid("u1");
		buy();
		// Play closed without a purchase: no data in its result
		playAnswers(Activity.RESULT_CANCELED, new Intent());
		okOn("Purchase has been cancelled.");
		returned(false);
	}

	@Test
	public void alreadyOwnedItemIsConfirmedWithoutBuyScreen() throws Exception {
		StubBillingService.PAID = true;
		VLUserPref.setDlapUid("u1");
		// The field is replaced before buy(), so this subclass is the service that gets bound.
		play = new StubBillingService(RuntimeEnvironment.getApplication()) {
			@Override
			public Bundle getBuyIntent(int v, String pkg, String sku, String type, String payload) {
				super.getBuyIntent(v, pkg, sku, type, payload); // owns it
				Bundle b = new Bundle();
				b.putInt("RESPONSE_CODE", 7);
				return b;
			}
		};
		buy();
		returned(true);
		// The item is confirmed without any purchase screen, because no intent sender request was
		// ever made.
		assertNull(shadowOf(billing).getLastIntentSenderRequest());
	}

	@Test
	public void failedBuyShowsFailureAndReturns() throws Exception {
		VLUserPref.setDlapUid("u1");
		play = new StubBillingService(RuntimeEnvironment.getApplication()) {
			@Override
			public Bundle getBuyIntent(int v, String pkg, String sku, String type, String payload) {
				Bundle b = new Bundle();
				// RESPONSE_CODE 6 with no buy intent makes the screen show the failure dialog
				// instead of Play's screen.
				b.putInt("RESPONSE_CODE", 6);
				return b;
			}
		};
		buy();
		okOn("Failed to complete purchase.");
		returned(false);
	}

	@Test
	public void withoutPlayReturnsUnbought() throws Exception {
		VLUserPref.setDlapUid("u1");
		// When the billing action cannot be bound, the screen never reaches Play and must not even
		// start the receipt on the server.
		shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.android.vending.billing.InAppBillingService.BIND");
		buy();
		returned(false);
		assertFalse(StubGameServer.received("/snjit.en/cgi/confirm_receipt_start"));
	}

	@Test
	public void serverRefusalOrFailureEndsBeforeBuyFlow() throws Exception {
		// no dlap_uid: the receipt start answers result 0
		buy();
		okOn("An unexpected error has occurred. ERROR:202");
		returned(false);
		// The refusal ends the flow before anything is asked of Play.
		assertNull(shadowOf(billing).getLastIntentSenderRequest());
		// server down (HTTP 500)
		VLUserPref.setDlapUid("u1");
		StubGameServer.up = false;
		buy();
		// A connection failure shows the general connect error message instead of a numbered
		// error.
		okOn(VLMessage.CONNECT_ERROR.getString());
		returned(false);
		assertNull(shadowOf(billing).getLastIntentSenderRequest());
	}
}
