/*
 * Walks the title screen's start button through the first-run policy flow. A check dialog needs
 * both boxes ticked, and the two policy pages open from it. Agreement and a confirmation OK lead
 * to the download screen and the registration calls to StubGameServer and VLinkManager. Dialogs
 * are awaited through dialog(). The check dialog's ticks live in static fields that untick resets
 * before each test. Other cases cover re-creation under the dialog, the disagreement message and
 * later runs that skip the dialog.
 */
package com.renralia.g.snjit.en.activity;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.renralia.AppTestCase;
import com.renralia.activity.dialog.VLAppliPolicyDialog;
import com.renralia.define.VLCgi;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLAppPref;
import com.renralia.preference.VLUserPref;
import com.renralia.stub.StubGameServer;
import com.renralia.vlink.sdk.VLinkManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopActivityTest extends AppTestCase {

	@Before
	public void untick() throws Exception {
		// The fields are static, so setBoolean takes null as its target; a tick left from an
		// earlier test would make agree clickable from the start.
		for (String f : new String[] { "tempTermsFlag", "tempPrivacyPolicyFlag" }) {
			Field field = VLAppliPolicyDialog.class.getDeclaredField(f);
			field.setAccessible(true);
			field.setBoolean(null, false); // static ticks: clear other tests' ones
		}
	}

	/** First run, tap start: terms dialog, both pages, agree, OK: four calls, then → DOWNLOAD. */
	@Test
	public void firstRunTermsAgreeRegistersThenDownload() throws Exception {
		VLinkManager.CALLS.clear();
		TopActivity top = open(TopActivity.class);
		top.findViewById(R.id.image_start).performClick();
		Dialog check = dialog();
		assertFalse(check.findViewById(R.id.imgButton_agreeButton).isClickable());
		check.findViewById(R.id.imgButton_termsCheckBox).performClick();
		check.findViewById(R.id.imgButton_privacyPolicyCheckBox).performClick();
		// page returns the check dialog shown again after each page closes, so later lookups use
		// that dialog object.
		check = page(check, R.id.imgButton_policyButton, "license.html");
		check = page(check, R.id.imgButton_privacyPolicyButton, "privacy.html");
		View agree = check.findViewById(R.id.imgButton_agreeButton);
		assertTrue(agree.isClickable()); // ticks kept across the pages
		agree.performClick();
		dialog().findViewById(R.id.imgButton_ok).performClick();
		assertEquals("DownloadActivity", screenName(nextScreen(top)));
		// The first-activate flag is cleared some time after the download screen starts, so the
		// test polls for it before checking the requests.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !VLAppPref.isFirstActivateFlag();
			}
		});
		assertTrue(StubGameServer.received("/snjit.en/cgi/appli_popup_policy_regist?{"));
		assertTrue(StubGameServer.received("/snjit.en/cgi/appli_vid_register?{"));
		assertTrue(VLUserPref.getDlapUid().startsWith("u"));
		// The first two fields of the first VLinkManager call are compared as one joined string.
		assertEquals("25" + "145", VLinkManager.CALLS.get(0)[0] + VLinkManager.CALLS.get(0)[1]);
	}

	/** The screen re-created under the terms dialog (configuration change, process restore): it comes back and still leads on. */
	@Test
	public void termsDialogComesBackWithTheRecreatedScreen() throws Exception {
		// setup() keeps the controller, which recreate needs in order to rebuild the same screen.
		ActivityController<TopActivity> screen = Robolectric.buildActivity(TopActivity.class).setup();
		screen.get().findViewById(R.id.image_start).performClick();
		Dialog before = dialog();
		screen.recreate();
		Dialog check = ShadowDialog.getLatestDialog();
		// The restored dialog must be a new, showing instance; the flow then continues on it to
		// the download screen.
		assertTrue(check != before && check.isShowing());
		check.findViewById(R.id.imgButton_termsCheckBox).performClick();
		check.findViewById(R.id.imgButton_privacyPolicyCheckBox).performClick();
		check.findViewById(R.id.imgButton_agreeButton).performClick();
		dialog().findViewById(R.id.imgButton_ok).performClick();
		assertEquals("DownloadActivity", screenName(nextScreen(screen.get())));
	}

	/** Disagreement (no control reaches it; entered as the dialog's own callDialog does): its message, OK → check. */
	@Test
	public void disagreementShowsItsMessageThenTheCheckAgain() throws Exception {
		final TopActivity top = open(TopActivity.class);
		// An anonymous subclass calls the protected callDialog(503) from its instance initializer,
		// the same entry the dialog itself uses.
		new VLAppliPolicyDialog(top, VLAppliPolicyDialog.FU_DIALOG_POLICY_CHECK, top.getFragmentManager()) {
			{
				callDialog(503);
			}
		};
		Dialog message = dialog();
		assertEquals(top.getString(R.string.policy_disagreement_msg_en),
				((TextView) message.findViewById(R.id.textView_disagreement)).getText().toString());
		message.findViewById(R.id.imgButton_ok).performClick();
		// After OK, the next new dialog holds the policy-check layout again.
		assertTrue(dialog().findViewById(R.id.layoutPolicyCheck) != null);
	}

	/** Later runs go straight to DOWNLOAD, no dialog. */
	@Test
	public void laterRunGoesStraightToDownload() throws Exception {
		VLAppPref.offFirstActivateFlag();
		TopActivity top = open(TopActivity.class);
		top.findViewById(R.id.image_start).performClick();
		assertEquals("DownloadActivity", screenName(nextScreen(top)));
		// No dialog is shown at all in this run, so the latest-dialog lookup returns null.
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** Opens a policy page from the check dialog, checks its URL, closes it: back at the check dialog. */
	private static Dialog page(Dialog check, int button, String file) throws Exception {
		check.findViewById(button).performClick();
		Dialog page = dialog();
		assertEquals(VLCgi.getBaseUrl() + "/crossing/policy/" + file,
				shadowOf((WebView) page.findViewById(R.id.webView_policy)).getLastLoadedUrl());
		page.findViewById(R.id.imgButton_closeButton).performClick();
		return dialog();
	}

	/**
	 * Takes the latest dialog at the moment of the call as the old one and polls until a different
	 * dialog is latest and showing, then returns it; a dialog already up when dialog() starts
	 * therefore does not count.
	 */
	static Dialog dialog() throws Exception {
		final Dialog last = ShadowDialog.getLatestDialog();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d != last && d.isShowing();
			}
		});
		return ShadowDialog.getLatestDialog();
	}
}
