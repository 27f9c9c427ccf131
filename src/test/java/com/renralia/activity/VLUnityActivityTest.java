package com.renralia.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.AppTestCase;
import com.renralia.define.VLUnityParam;
import com.renralia.dto.VLJSONObject;
import com.renralia.g.snjit.en.R;
import com.renralia.g.snjit.en.activity.StorySelectActivity;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLUserPref;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VLUnityActivityTest extends AppTestCase {

	/** Chapter link → name → mail → Unity (stand-in) → navigate back. */
	@Test
	public void playFromChapterLinkThroughNameMailAndUnity() throws Exception {
		// Without this flag the play route would skip the mail screen, as VLViewTest shows.
		VLUserPref.setMailRegisterFlag(true); // as the download sets it
		final StorySelectActivity select = open(StorySelectActivity.class);
		// Story select loads its data in the background, so the test waits for it before
		// selecting.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return select.getStorySelectDto() != null;
			}
		});
		select.selectChara("3");
		select.selectGenre("3"); // free story 12
		select.findViewById(R.id.button_select_free).performClick();
		WebView web = (WebView) select.findViewById(R.id.internal_webview);
		// The free button loads the chapter page into the internal web view instead of starting a
		// screen.
		String page = shadowOf(web).getLastLoadedUrl();
		assertTrue(page, page.contains("/cgi/view_chapter"));
		// The shadow web view does not render pages, so the page is fetched directly from its
		// address. The \A delimiter reads the whole stream as one token.
		InputStream in = new URL(page).openStream();
		String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Matcher link = Pattern.compile("href=\"(vlapp://play[^\"]*)\"").matcher(html);
		assertTrue(html, link.find());
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
		assertEquals("12", VLPlayPref.getGstoryTypeId());
		assertEquals("1201", VLPlayPref.getScenarioId());

		// No name is stored yet, so the first screen started is the name screen.
		Activity name = open(nextScreen(select));
		((EditText) name.findViewById(R.id.editTextFirstName)).setText("Ann");
		((EditText) name.findViewById(R.id.editTextLastName)).setText("Lee");
		int reports = AdWordsRemarketingReporter.REPORTS.size();
		name.findViewById(R.id.okButton).performClick();
		// Pressing OK on the name screen adds exactly one remarketing report.
		assertEquals(reports + 1, AdWordsRemarketingReporter.REPORTS.size());
		assertTrue(String.valueOf(AdWordsRemarketingReporter.REPORTS.get(reports)[1]).contains("_username"));

		Intent mailScreen = nextScreen(name);
		assertEquals("MailActivity", screenName(mailScreen));
		Activity mail = open(mailScreen);
		((EditText) mail.findViewById(R.id.mailAddressEditText)).setText("ann@example.com");
		mail.findViewById(R.id.checkbox_mail_magazine).performClick();
		// The magazine box is ticked before sending, so the flag is stored together with the
		// address.
		mail.findViewById(R.id.button_mailsend).performClick();
		assertEquals("ann@example.com", VLUserPref.getMailAddress());
		assertTrue(VLUserPref.isMailMagazineFlag());

		Intent unity = nextScreen(mail);
		assertEquals("VLUnityActivity", screenName(unity));
		// The launcher starts the player. The player's extra is a JSON string that carries the
		// scenario and the first name entered earlier.
		Intent player = nextScreen(open(unity));
		VLJSONObject handed = VLJSONObject.create(player.getStringExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam()));
		assertEquals("1201", handed.getString(VLUnityParam.SCENARIO_ID));
		assertEquals("Ann", handed.getString(VLUnityParam.FIRST_NAME));
		Intent back = nextScreen(open(player));
		assertEquals("VLUnityNavigateActivity", screenName(back));
		// cleared story not yet reviewed: translation review first
		assertEquals("TranslationReviewActivity", screenName(nextScreen(open(back))));
	}
}
