/*
 * Checks the help screen: reaching it from home, a link on the FAQ page opening a sub page in the
 * inner web view, the close and home buttons, and each of the seven tabs loading its page with
 * only its own on image. TABS, ON, OFF and PAGES are parallel arrays in which index i of each
 * belongs to the same tab, so they must keep the same order and length.
 */
package com.renralia.g.snjit.en.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renralia.AppTestCase;
import com.renralia.define.VLCgi;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLTutorialPref;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HelpSettingActivityTest extends AppTestCase {

	private static final int[] TABS = { R.id.button_help_faq, R.id.button_help_howto, R.id.button_help_inq,
			R.id.button_help_data, R.id.button_help_name, R.id.button_help_mail, R.id.button_help_bgm };
	private static final int[] ON = { R.drawable.button_help_faq_on, R.drawable.button_help_howto_on,
			R.drawable.button_help_inq_on, R.drawable.button_help_data_on, R.drawable.button_help_name_on,
			R.drawable.button_help_mail_on, R.drawable.button_help_bgm_on };
	private static final int[] OFF = { R.drawable.button_help_faq, R.drawable.button_help_howto,
			R.drawable.button_help_inq, R.drawable.button_help_data, R.drawable.button_help_name,
			R.drawable.button_help_mail, R.drawable.button_help_bgm };
	private static final VLCgi[] PAGES = { VLCgi.VIEW_HELP_FAQ, VLCgi.VIEW_HELP_HOWTO, VLCgi.VIEW_HELP_INQUIRE,
			VLCgi.VIEW_HELP_TRANSFER, VLCgi.VIEW_HELP_NAME, VLCgi.VIEW_HELP_MAIL, VLCgi.VIEW_HELP_BGM };

	private static String url(HelpSettingActivity help, int id) {
		return shadowOf((WebView) help.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void helpFromHome() throws Exception {
		// Both home tutorial stages are turned off before home opens.
		VLTutorialPref.offTutorialHomePrologueFlag();
		VLTutorialPref.offTutorialHomeStoryFlag();
		HomeActivity home = open(HomeActivity.class);
		home.findViewById(R.id.button_home_help).performClick();
		HelpSettingActivity help = (HelpSettingActivity) open(nextScreen(home));
		String faq = url(help, R.id.help_webview);
		assertEquals(VLCgi.VIEW_HELP_FAQ.getUrlWithParam(), faq);
		// a link of the FAQ page opens the sub page over it; close shuts it
		String page = new Scanner(new URL(faq).openStream(), "UTF-8").useDelimiter("\\A").next();
		String link = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
		WebView web = (WebView) help.findViewById(R.id.help_webview);
		// true means the screen handles the link itself, opening it in the inner web view shown
		// over the page.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
		assertEquals(View.VISIBLE, help.findViewById(R.id.include_internal_webview).getVisibility());
		assertEquals(link, url(help, R.id.internal_webview));
		help.findViewById(R.id.button_close).performClick();
		assertEquals(View.INVISIBLE, help.findViewById(R.id.include_internal_webview).getVisibility());
		help.findViewById(R.id.button_home).performClick();
		assertEquals("HomeActivity", screenName(nextScreen(help)));
		// Going home also finishes the help screen.
		assertTrue(help.isFinishing());
	}

	@Test
	public void eachTabShowsItsPageAndOnlyItsOnImage() throws Exception {
		HelpSettingActivity help = open(HelpSettingActivity.class);
		// Walks the tabs from last to first, so the first click leaves the FAQ page shown on
		// opening and the last click returns to it.
		for (int t = TABS.length - 1; t >= 0; t--) {
			help.findViewById(TABS[t]).performClick();
			assertEquals(PAGES[t].getUrlWithParam(), url(help, R.id.help_webview));
			// Every tab is checked after each click: the clicked tab must show its ON image and
			// every other tab its OFF image.
			for (int i = 0; i < TABS.length; i++) {
				ImageView tab = (ImageView) help.findViewById(TABS[i]);
				assertEquals(i == t ? ON[i] : OFF[i], shadowOf(tab.getDrawable()).getCreatedFromResId());
			}
		}
	}
}
