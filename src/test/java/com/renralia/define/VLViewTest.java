/*
 * Checks which screen the VLView.PLAY intent leads to, given the stored user data. It is the name
 * screen while either name is empty. It is the mail screen while the register flag is set and
 * neither an address nor the skip flag is stored. Otherwise it is Unity.
 */
package com.renralia.define;

import com.renralia.AppTestCase;
import com.renralia.preference.VLUserPref;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class VLViewTest extends AppTestCase {

	private static String play() {
		return screenName(VLView.PLAY.getIntent());
	}

	@Test
	public void playAsksEitherMissingNameThenMailOnce() {
		VLUserPref.setMailRegisterFlag(true);
		assertEquals("NameActivity", play());
		VLUserPref.setFirstName("Ann");
		assertEquals("NameActivity", play());
		VLUserPref.setFirstName("");
		VLUserPref.setLastName("Lee");
		assertEquals("NameActivity", play());
		VLUserPref.setFirstName("Ann");
		assertEquals("MailActivity", play());
		// The same call made a second time goes to Unity, so the mail screen is chosen only once.
		assertEquals("VLUnityActivity", play());
	}

	@Test
	public void playSkipsMailWithAddressOrSkipFlag() {
		VLUserPref.setFirstName("Ann");
		VLUserPref.setLastName("Lee");
		VLUserPref.setMailRegisterFlag(true);
		VLUserPref.setMailAddress("ann@example.com");
		assertEquals("VLUnityActivity", play());
		VLUserPref.setMailAddress("");
		VLUserPref.setMailRegisterSkipFlag(true);
		assertEquals("VLUnityActivity", play());
		VLUserPref.setMailRegisterSkipFlag(false);
		assertEquals("MailActivity", play());
	}
}
