/*
 * Checks the mail address screen. Rejected addresses show the incorrect-mail message and store
 * nothing. Skip sets its flag and moves on to play. The privacy button opens the policy in the
 * inner web view until close is pressed.
 */
package com.renralia.g.snjit.en.activity;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.renralia.AppTestCase;
import com.renralia.define.VLMessage;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLUserPref;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MailActivityTest extends AppTestCase {

	@Test
	public void badAddressShowsItsMessage() {
		MailActivity mail = open(MailActivity.class);
		AlertDialog last = null;
		// Empty, without a domain, and with a space: each must raise a new dialog. assertNotSame
		// compares it with the one before and names the address if it fails.
		for (String address : new String[] { "", "ann@", "ann example.com" }) {
			((EditText) mail.findViewById(R.id.mailAddressEditText)).setText(address);
			mail.findViewById(R.id.button_mailsend).performClick();
			AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame(address, last, shown);
			assertEquals(VLMessage.INCORRECT_MAIL_MSG.getString(), shadowOf(shown).getMessage().toString());
			last = shown;
		}
		// None of the attempts stored an address.
		assertEquals("", VLUserPref.getMailAddress());
		assertNull(shadowOf(mail).getNextStartedActivity());
	}

	@Test
	public void skipSetsTheFlagAndPlays() throws Exception {
		// The names and the register flag are set before opening, as this test's starting state.
		VLUserPref.setFirstName("Ann");
		VLUserPref.setLastName("Lee");
		VLUserPref.setMailRegisterFlag(true);
		MailActivity mail = open(MailActivity.class);
		mail.findViewById(R.id.button_skip).performClick();
		assertTrue(VLUserPref.isMailRegisterSkipFlag());
		assertEquals("VLUnityActivity", screenName(nextScreen(mail)));
		// Skipping also finishes the mail screen.
		assertTrue(mail.isFinishing());
	}

	@Test
	public void privacyOpensOverTheScreenAndCloseShutsIt() {
		MailActivity mail = open(MailActivity.class);
		View include = mail.findViewById(R.id.include_internal_webview);
		mail.findViewById(R.id.button_privacy).performClick();
		assertEquals(View.VISIBLE, include.getVisibility());
		assertEquals("http://localhost:18431/snjit.en/crossing/policy/privacy.html",
				shadowOf((WebView) mail.findViewById(R.id.internal_webview)).getLastLoadedUrl());
		mail.findViewById(R.id.button_close).performClick();
		// Close only has to leave the panel not visible, so both invisible and gone pass.
		assertTrue(include.getVisibility() != View.VISIBLE);
		assertNull(shadowOf(mail).getNextStartedActivity());
	}
}
