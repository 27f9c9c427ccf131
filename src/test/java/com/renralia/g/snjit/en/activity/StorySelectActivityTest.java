/*
 * Exercises story select, whose character and genre pickers are drawn on a surface view, with
 * buttons, an internal web view and popups around it. Tests open it directly, from Home, or back
 * from a play through VLUnityNavigateActivity. Before acting they wait with loaded until its story
 * data has arrived. Touches go through tap in the 800x450 configuration's units. Results are read
 * from getters, the preference classes and the next started screen.
 */
package com.renralia.g.snjit.en.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import com.renralia.AppTestCase;
import com.renralia.activity.VLUnityNavigateActivity;
import com.renralia.activity.client.VLCommonWebViewClient;
import com.renralia.activity.view.object.VLCharaSelectBackGround;
import com.renralia.g.snjit.en.R;
import com.renralia.g.snjit.en.activity.view.StorySelectView;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screen 800x450 px, so touches are in the surface's own units. */
@Config(qualifiers = "w800dp-h450dp")
public class StorySelectActivityTest extends AppTestCase {

	/** Home's story button → story select; the default (prologue) genre's button plays the prologue. */
	@Test
	public void homeStoryThenPrologueButtonPlays() throws Exception {
		VLTutorialPref.offTutorialHomePrologueFlag();
		VLTutorialPref.offTutorialHomeStoryFlag();
		HomeActivity home = open(HomeActivity.class);
		home.findViewById(R.id.button_home_story).performClick();
		// loaded waits for the story data, so the buttons below act on fetched content rather than
		// an empty screen.
		StorySelectActivity a = loaded(open(nextScreen(home)));
		assertTrue(shown(a, R.id.surface_story_select));
		a.findViewById(R.id.button_select_free).performClick();
		assertEquals("NameActivity", screenName(nextScreen(a)));
		// The free button stores the prologue's story type and scenario in VLPlayPref before the
		// name screen opens.
		assertEquals("10", VLPlayPref.getGstoryTypeId());
		assertEquals("s0001", VLPlayPref.getScenarioId());
	}

	/** Tab, character icons and genre icons act through the surface's touch listener. */
	@Test
	public void touchesSelectCharaAndGenreButNotALockedChara() throws Exception {
		StorySelectActivity a = loaded(open(StorySelectActivity.class));
		StorySelectView view = (StorySelectView) a.findViewById(R.id.surface_story_select);
		// Robolectric never calls surfaceCreated, so the test calls it to start drawing;
		// surfaceDestroyed at the end stops it again.
		view.surfaceCreated(view.getHolder());
		tap(view, 40, 40); // tab
		// The panel's start x is 0 after the tab is tapped and negative once a character is
		// picked, as checked below.
		assertEquals(0, view.getCharaSelectStartPositionX());
		tap(view, 530, 150); // third icon: chara 3
		assertEquals("3", a.getCharaId());
		assertTrue(view.getCharaSelectStartPositionX() < 0);
		// chara 3 has no prologue story: the prologue chara's one
		assertEquals("10", a.getSelectStoryDto().getGstoryTypeId());
		// y 410 of 450 lies near the bottom edge, where the second genre icon gives genre 3 and
		// stores story type 12.
		tap(view, 195, 410); // second genre
		assertEquals("3", a.getGenreId());
		assertEquals("12", VLStorySelectPref.getGstoryTypeId());

		tap(view, 40, 40);
		// The locked icon changes nothing: the character stays 3, the panel stays at x 0, and the
		// hit test there finds the background object.
		tap(view, 357, 150); // locked chara 2 under its coming-soon image
		assertEquals("3", a.getCharaId());
		assertEquals(0, view.getCharaSelectStartPositionX());
		assertTrue(view.getTouchObject(357, 150) instanceof VLCharaSelectBackGround);
		view.surfaceDestroyed(view.getHolder());
	}

	/** Free story → chapter page → play; unpaid buy → billing; paid story reads, buys its epilogue. */
	@Test
	public void freeReadsChapterAndBuyGoesToBilling() throws Exception {
		StorySelectActivity a = loaded(open(StorySelectActivity.class));
		// selectChara and selectGenre are called directly, skipping the surface, to reach story 12
		// as the touches above do.
		a.selectChara("3");
		a.selectGenre("3");
		a.findViewById(R.id.button_select_free).performClick();
		WebView web = (WebView) a.findViewById(R.id.internal_webview);
		assertTrue(shown(a, R.id.include_internal_webview));
		assertFalse(shown(a, R.id.surface_story_select));
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.contains("/cgi/view_chapter?") && url.contains("gstory_type_id=12"));
		((VLCommonWebViewClient) shadowOf(web).getWebViewClient()).shouldOverrideUrlLoading(web,
				"vlapp://play?next_gstory_type_id=12&next_scenario_id=1201");
		assertEquals("NameActivity", screenName(nextScreen(a)));

		a.findViewById(R.id.button_buy).performClick();
		assertEquals("VLBillingActivity", screenName(nextScreen(a)));
		// Story 12 is unpaid here, so buy goes to billing with item 1030 and its product number,
		// and the end-set flag stays off.
		assertEquals("1030", VLBillingPref.getItemId());
		assertEquals("com.renralia.g.snjit.en.story12", VLBillingPref.getProductNumber());
		assertEquals("story_select", VLBillingPref.getReturnViewName());
		assertFalse(VLStorySelectPref.isBuyEndSetFlag());

		a.selectChara("1"); // story 11: paid, epilogue on sale
		a.findViewById(R.id.button_select_free).performClick();
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("gstory_type_id=11"));
		a.findViewById(R.id.button_buy).performClick();
		assertEquals("VLBillingActivity", screenName(nextScreen(a)));
		assertEquals("1021", VLBillingPref.getItemId());
		assertTrue(VLStorySelectPref.isBuyEndSetFlag());
	}

	/** Album and tips open their pages; home, season and bundles their screens. */
	@Test
	public void sideButtonsOpenPagesAndScreens() throws Exception {
		StorySelectActivity a = loaded(open(StorySelectActivity.class));
		a.selectChara("3");
		a.selectGenre("3");
		a.findViewById(R.id.button_select_album).performClick();
		assertTrue(shadowOf((WebView) a.findViewById(R.id.internal_webview)).getLastLoadedUrl().contains("/cgi/view_album?"));
		a.findViewById(R.id.button_close).performClick();
		a.findViewById(R.id.button_tips).performClick();
		assertTrue(shown(a, R.id.include_tips_popup));
		assertTrue(shadowOf((WebView) a.findViewById(R.id.tips_popup)).getLastLoadedUrl().contains("/cgi/view_tips?"));
		a.findViewById(R.id.tips_close).performClick();
		assertTrue(shown(a, R.id.surface_story_select));
		// Parallel arrays: the button at index i must start the screen named at the same index,
		// and nextScreen is read after every click.
		int[] buttons = { R.id.button_home, R.id.button_change_season, R.id.button_change_bundles };
		String[] screens = { "HomeActivity", "SeasonSelectActivity", "BundleSelectActivity" };
		for (int i = 0; i < buttons.length; i++) {
			a.findViewById(buttons[i]).performClick();
			assertEquals(screens[i], screenName(nextScreen(a)));
		}
	}

	/** A play naming story 12, an album image and a movie: its story, album, movie info, movie, banner, link. */
	@Test
	public void afterPlayPopupsFollowTheStoredFlags() throws Exception {
		Intent back = new Intent(RuntimeEnvironment.getApplication(), VLUnityNavigateActivity.class);
		// The data names story 12, the movie end.mp4, an album image release and banner flag 0,
		// and asks to return to story select.
		back.putExtra("unity_data", "{\"return_view_name\":\"story_select\",\"movie_file_name\":\"end.mp4\",\"next_gstory_type_id\":\"12\","
				+ "\"album_image_release_flag\":\"1\",\"banner_release_flag\":\"0\"}");
		Intent next = nextScreen(open(back));
		StorySelectActivity a = loaded(open(next));
		// An empty end.mp4 is created in the files dir after the load and before the movie-info OK
		// that leads to playback.
		new File(a.getFilesDir(), "end.mp4").createNewFile();
		assertEquals("3", a.getCharaId()); // the story the play names is selected
		assertEquals("12", a.getSelectStoryDto().getGstoryTypeId());
		// With an album release in the data, its popup comes first and the surface is hidden; each
		// OK moves on to the next popup.
		assertTrue(shown(a, R.id.bg_album_release));
		assertFalse(shown(a, R.id.bg_movie_info));
		assertFalse(shown(a, R.id.surface_story_select));
		a.findViewById(R.id.album_release_ok).performClick();
		assertTrue(shown(a, R.id.bg_movie_info));
		a.findViewById(R.id.movie_info_ok).performClick();
		assertTrue(shown(a, R.id.ending_movie));
		shadowOf((VideoView) a.findViewById(R.id.ending_movie)).getOnCompletionListener().onCompletion(null);
		assertTrue(shown(a, R.id.bg_movie_banner));
		// Running the main looper 6 seconds ahead lets the banner's timed dismissal fire, after
		// which the replay popup and an alert dialog are shown.
		shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertFalse(shown(a, R.id.bg_movie_banner));
		assertFalse(VLStorySelectPref.isBannerDisplayFlag());
		assertTrue(shown(a, R.id.bg_movie_replay));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Polls until getStorySelectDto is non-null, then returns the activity cast to
	 * StorySelectActivity.
	 */
	private static StorySelectActivity loaded(final android.app.Activity activity) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ((StorySelectActivity) activity).getStorySelectDto() != null;
			}
		});
		return (StorySelectActivity) activity;
	}

	/**
	 * Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
	 */
	private static boolean shown(StorySelectActivity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * A tap is a down and an up at one point, 50 ms apart, with no move between them.
	 */
	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}
}
