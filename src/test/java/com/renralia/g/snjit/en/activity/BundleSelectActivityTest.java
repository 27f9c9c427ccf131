/*
 * Drives the bundle selection screen by tapping coordinates, against the answers of
 * StubGameServer. The tests cover the listing request, the icon-to-detail-and-back path, buying,
 * the dialog shown after a purchase, the question asked before buying a partly owned bundle, and
 * the horizontal scroll limits. Each test passes the opened screen to list, which stores it in the
 * bundle field and waits for the bundle data before any touch is made. Later checks read that
 * field. The tests call stories before opening the screen, so the screen loads the replaced bundle
 * story answer instead of the server's default.
 */
package com.renralia.g.snjit.en.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.webkit.WebView;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.object.VLBundleSelectDetailBuyButton;
import com.renralia.activity.view.object.VLBundleSelectIcon;
import com.renralia.define.VLMessage;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.stub.StubGameServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BundleSelectActivityTest extends SelectTestCase {

	/**
	 * JSON template for one story entry, filled in with the id and the payment flag. buy_flag is
	 * fixed at "1", so every story written by stories is buyable.
	 */
	private static final String STORY = "{\"gstory_type_id\":\"%s\",\"buy_flag\":\"1\",\"payment_flag\":\"%s\"}";

	/**
	 * Set by list and read by the waiting callback and the assertions, so it stays null until list
	 * has run.
	 */
	private BundleSelectActivity bundle;

	/**
	 * Polls until the activity holds its bundle data, so that the taps and position reads that
	 * follow see the loaded list. It then returns the drawing surface of the screen.
	 */
	private VLBundleSelectView list(Activity screen) throws Exception {
		bundle = (BundleSelectActivity) screen;
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return bundle.getBundleDto() != null;
			}
		});
		return (VLBundleSelectView) surface(bundle, R.id.surface_bundle_select);
	}

	/** Answers the given stories ("id:payment_flag"). */
	private static void stories(String... stories) {
		String s = "";
		// Joins the entries, keyed by id and separated by commas. For example, stories("200:1")
		// gives "200":{"gstory_type_id":"200","buy_flag":"1","payment_flag":"1"}. An argument
		// without a colon makes f[1] throw, and no arguments at all leave the story object empty.
		for (String story : stories) {
			String[] f = story.split(":");
			s += (s.isEmpty() ? "" : ",") + "\"" + f[0] + "\":" + String.format(STORY, f[0], f[1]);
		}
		// Replaces the answer for the bundle story request with an empty genre map and the built
		// stories, so a screen opened afterwards lists only these.
		StubGameServer.OVERRIDE.put("appli_get_bundle_story", "{\"genre\":{},\"story\":{" + s + "}}");
	}

	/**
	 * Takes the dialog shown most recently and fails unless its message equals the given text, so
	 * a leftover dialog with another message also fails.
	 */
	private AlertDialog dialog(VLMessage message) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message.getString(), shadowOf(d).getMessage().toString());
		return d;
	}

	@Test
	public void bundleSelectFromStorySelect() throws Exception {
		StorySelectActivity story = open(StorySelectActivity.class);
		story.findViewById(R.id.button_change_bundles).performClick();
		list(open(nextScreen(story)));
		assertTrue(StubGameServer.received("/snjit.en/cgi/appli_get_bundle_story"));
		// The second icon sits 181 pixels right of the first (296 against 115), and with the
		// default server data it holds story 101.
		assertEquals("101", ((VLBundleSelectIcon) at(296, 130)).getStoryDto().getGstoryTypeId());
		touch(115, 130, 0); // icon 100 → detail
		waitFor(VLBundleSelectDetailBuyButton.class, 580, 410);
		String url = shadowOf((WebView) bundle.findViewById(R.id.webview_bundle_detail)).getLastLoadedUrl();
		assertTrue(url.contains("/cgi/view_introduction?") && url.contains("gstory_type_id=100"));
		touch(60, 40, 0); // detail back
		waitFor(VLBundleSelectIcon.class, 115, 130);
		touch(115, 375, 0); // buy 100
		// Buying records the return view and the item id in the billing preferences. Story 100
		// maps to item "5100" here, and story 101 maps to "5101" below.
		assertEquals("VLBillingActivity", screenName(nextScreen(bundle)));
		assertEquals("bundle_select", VLBillingPref.getReturnViewName());
		assertEquals("5100", VLBillingPref.getItemId());
		touch(60, 40, 0); // back
		assertEquals("StorySelectActivity", screenName(nextScreen(bundle)));
		touch(760, 40, 0);
		assertEquals("HomeActivity", screenName(nextScreen(bundle)));
	}

	@Test
	public void afterPurchaseCompletionDialogLeadsHome() throws Exception {
		VLBundleSelectPref.setBuyAfterFlag(true); // as billing leaves it after a purchase
		list(open(BundleSelectActivity.class));
		dialog(VLMessage.COMPLETE_BUNDLE_PURCHASE_MSG).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("HomeActivity", screenName(nextScreen(bundle)));
		// Confirming the dialog clears the flag again.
		assertFalse(VLBundleSelectPref.isBuyAfterFlag());
	}

	@Test
	public void partlyOwnedAsksFirstAndPaidOpensItsChapter() throws Exception {
		list(open(BundleSelectActivity.class));
		touch(296, 375, 0); // 101, partly owned
		// A buy tap on a partly owned bundle starts nothing until the question is confirmed.
		assertNull(shadowOf(bundle).getNextStartedActivity());
		dialog(VLMessage.BUYS_SET_ITEM_TITLE).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs what the click posted to the main looper, so the start of billing is recorded
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("VLBillingActivity", screenName(shadowOf(bundle).getNextStartedActivity()));
		assertEquals("5101", VLBillingPref.getItemId());
		assertEquals("bundle_select", VLBillingPref.getReturnViewName());
		stopDrawing();
		stories("200:1");
		list(open(BundleSelectActivity.class));
		// Drops the dialogs from the first screen, so the null check below covers only the tap on
		// the paid story.
		ShadowAlertDialog.reset();
		// With payment_flag "1", the buy tap opens the chapter of story 200 in the inner web view,
		// with no dialog and no billing.
		touch(115, 375, 0); // paid
		assertNull(shadowOf(bundle).getNextStartedActivity());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		String url = shadowOf((WebView) bundle.findViewById(R.id.internal_webview)).getLastLoadedUrl();
		assertTrue(url, url.matches(".*/cgi/view_chapter\\?.*gstory_type_id=200.*"));
	}

	@Test
	public void twoBundlesDoNotScroll() throws Exception {
		VLBundleSelectView v = list(open(BundleSelectActivity.class));
		// With the two default bundles, a move in either direction is clamped and the start stays
		// at 0.
		v.moveStartPositionX(-10);
		assertEquals(0, v.getStartPositionX());
	}

	@Test
	public void threeBundlesScrollUntilTwoRemain() throws Exception {
		stories("1:0", "2:0", "3:0");
		VLBundleSelectView v = list(open(BundleSelectActivity.class));
		v.moveStartPositionX(30);
		assertEquals(0, v.getStartPositionX());
		// However far the list is moved, the start is clamped at -173. The icon that starts at 296
		// then sits at 296 - 173 = 123, which is the 115 + 8 probed below.
		v.moveStartPositionX(-1000);
		assertEquals(-173, v.getStartPositionX());
		assertEquals("2", ((VLBundleSelectIcon) at(115 + 8, 130)).getStoryDto().getGstoryTypeId());
	}
}
