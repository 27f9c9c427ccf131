/*
 * Tests how the navigate screen chooses where to go after Unity returns. back() opens the screen
 * with a JSON string as the Unity data extra and returns the simple name of the next screen it
 * starts. Each case checks both the screen chosen and the preferences left for it, such as the
 * movie, promotion and review state.
 */
package com.renralia.activity;

import android.content.Intent;

import com.google.ads.conversiontracking.AdWordsRemarketingReporter;
import com.renralia.AppTestCase;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLUnityParam;
import com.renralia.function.FuncTranslationReview;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VLUnityNavigateActivityTest extends AppTestCase {

	/** Returns from Unity with the JSON and gives the screen it routes to. */
	private static String back(String json) throws Exception {
		// The JSON goes in as a string extra, the same form VLUnityActivityTest reads from the
		// player intent.
		Intent intent = new Intent(VLKoiApp.getContext(), VLUnityNavigateActivity.class)
				.putExtra(VLUnityParam.PUT_EXTRA_UNITY_DATA.getParam(), json);
		return screenName(nextScreen(open(intent)));
	}

	private static String lastReport() {
		// Returns the second element of the latest remarketing report as text; each report is an
		// array.
		return String.valueOf(AdWordsRemarketingReporter.REPORTS.get(AdWordsRemarketingReporter.REPORTS.size() - 1)[1]);
	}

	@Test
	public void unknownViewGoesHome() throws Exception {
		// An unknown return view still sends the user home, but its name is kept as the next view.
		assertEquals("HomeActivity", back("{\"return_view_name\":\"nowhere\"}"));
		assertEquals("nowhere", VLStorySelectPref.getNextView());
	}

	@Test
	public void movieSceneSkipsTheReview() throws Exception {
		// A movie file name sends the user straight back to story select even though clear_flag is
		// set, and the movie name is stored as the scenario id.
		VLStorySelectPref.setGstoryTypeId("10");
		assertEquals("StorySelectActivity",
				back("{\"return_view_name\":\"story_select\",\"clear_flag\":\"1\",\"movie_file_name\":\"ed_10\"}"));
		assertTrue(VLStorySelectPref.isMovieInfoFlag());
		assertEquals("ed_10", VLPlayPref.getScenarioId());
	}

	@Test
	public void freePlayEndKeepsTheDetailAndReportsIt() throws Exception {
		// With free_play_end_flag set, the detail story is kept, both select screens get the
		// promotion flag, and the next season id is stored.
		VLExtraSelectPref.setDetailStory("20");
		assertEquals("ExtraSelectActivity",
				back("{\"return_view_name\":\"extra_select\",\"free_play_end_flag\":\"1\",\"next_season_id\":\"2\"}"));
		assertEquals("20", VLExtraSelectPref.getDetailStory());
		assertTrue(VLExtraSelectPref.isPromotionAfterFlag() && VLStorySelectPref.isPromotionAfterFlag());
		assertEquals("2", VLStorySelectPref.getSeasonId());
		assertTrue(lastReport().contains("_finishedreading-free"));
		// unfinished prologue: detail dropped, prologue reported
		assertEquals("ExtraSelectActivity", back("{\"return_view_name\":\"extra_select\",\"next_season_id\":\"2\"}"));
		assertEquals("", VLExtraSelectPref.getDetailStory());
		// The promotion flag set by the first return is cleared again.
		assertFalse(VLExtraSelectPref.isPromotionAfterFlag());
		assertTrue(lastReport().contains("_prologue"));
	}

	@Test
	public void clearAsksTheTranslationReviewOncePerStory() throws Exception {
		VLStorySelectPref.setGstoryTypeId("10");
		String cleared = "{\"return_view_name\":\"story_select\",\"clear_flag\":\"1\"}";
		// Without clear_flag no review is asked for.
		assertEquals("StorySelectActivity", back("{\"return_view_name\":\"story_select\"}"));
		// The first clear of story 10 goes to review and stores 10 as the tips story.
		assertEquals("TranslationReviewActivity", back(cleared));
		assertEquals("10", VLStorySelectPref.getTipsGstoryTypeId());
		// Once story 10 is marked reviewed, the same clear goes straight to story select.
		FuncTranslationReview.markReviewed(VLKoiApp.getContext(), "10");
		assertEquals("StorySelectActivity", back(cleared));
	}
}
