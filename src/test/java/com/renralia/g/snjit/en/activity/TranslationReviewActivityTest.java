package com.renralia.g.snjit.en.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.renralia.AppTestCase;
import com.renralia.activity.VLUnityNavigateActivity;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLCgi;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLPlayPref;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TranslationReviewActivityTest extends AppTestCase {

	/** Unity hands a finished play of the story to the navigate screen; the screen it starts. */
	private static Intent play(String story, String unityData) throws Exception {
		// The story id comes from VLPlayPref, not from unityData.
		VLPlayPref.setAllGstoryTypeId(story);
		Intent data = new Intent(VLKoiApp.getContext(), VLUnityNavigateActivity.class).putExtra("unity_data", unityData);
		return nextScreen(open(data));
	}

	/** Reviews on the page and sends it: the page's own close link. */
	private static Intent review(Intent intent, String story) throws Exception {
		Activity review = open(intent);
		assertEquals(View.VISIBLE, review.findViewById(R.id.include_internal_translation_webview).getVisibility());
		WebView web = (WebView) review.findViewById(R.id.internal_translation_webview);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(VLCgi.VIEW_TRANSLATION_REVIEW.getUrlWithParam(), url);
		// The \A delimiter makes the whole stream one token, so next() returns the full page body
		// fetched from the URL.
		String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		assertTrue(page.contains("story " + story));
		assertTrue(page.contains("vlapp://close"));
		// true means the client handled the close link itself, and the review screen finishes.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "vlapp://close"));
		assertTrue(review.isFinishing());
		return nextScreen(review);
	}

	@Test
	public void reviewAfterClearThenStoredView() throws Exception {
		Intent next = play("g7", "{\"clear_flag\":\"1\",\"return_view_name\":\"story_select\"}");
		assertEquals("TranslationReviewActivity", screenName(next));
		assertEquals("StorySelectActivity", screenName(review(next, "g7")));
	}

	@Test
	public void reviewIsDueOncePerClearedStory() throws Exception {
		// Only the first cleared play of g7 leads to review; a repeat, a play without clear_flag
		// and an empty story id go straight to story select, while a first cleared g8 still does.
		String clear = "{\"clear_flag\":\"1\",\"return_view_name\":\"story_select\"}";
		review(play("g7", clear), "g7");
		assertEquals("StorySelectActivity", screenName(play("g7", clear)));
		assertEquals("StorySelectActivity", screenName(play("g8", "{\"return_view_name\":\"story_select\"}")));
		assertEquals("StorySelectActivity", screenName(play("", clear)));
		assertEquals("TranslationReviewActivity", screenName(play("g8", clear)));
	}

	@Test
	public void noStoredViewGoesHome() throws Exception {
		assertEquals("HomeActivity", screenName(review(play("g7", "{\"clear_flag\":\"1\"}"), "g7")));
	}
}
