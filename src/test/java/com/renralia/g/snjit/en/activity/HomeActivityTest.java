/*
 * Checks the home screen on a fixed landscape configuration. The tests cover its images after a
 * download, where each button leads, the two tutorial stages, skipping the tutorial, and the news
 * panel. tap sends a real down and up at a view's centre through the window, so, unlike
 * performClick, it reaches a covered view only if the cover lets the touch through. It returns the
 * name of the screen started next.
 */
package com.renralia.g.snjit.en.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renralia.AppTestCase;
import com.renralia.define.VLCgi;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLTutorialPref;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Fixes an 800 by 450 dp landscape screen, so the view sizes and window positions that tap reads
 * do not depend on the default device.
 */
@Config(qualifiers = "w800dp-h450dp-land")
public class HomeActivityTest extends AppTestCase {

	/** A finger's tap at the view's centre on the window: it fails while anything covers the view. */
	private static String tap(Activity a, int id) throws Exception {
		View v = a.findViewById(id);
		int[] at = new int[2];
		// Window coordinates, matching the space in which the decor view dispatches touches.
		v.getLocationInWindow(at);
		float x = at[0] + v.getWidth() / 2f;
		float y = at[1] + v.getHeight() / 2f;
		View window = a.getWindow().getDecorView();
		// A down at time 0 and an up 10 ms later at the same point, with no meta state, form one
		// tap.
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		return screenName(nextScreen(a));
	}

	private static int visibility(Activity a, int id) {
		return a.findViewById(id).getVisibility();
	}

	private static int image(Activity a, int id) {
		return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeAfterDownload() throws Exception {
		VLTutorialPref.offTutorialDownloadFlag();
		// With the download tutorial off, the download screen leads on to home without asking.
		Activity home = open(nextScreen(open(DownloadActivity.class)));
		assertEquals("HomeActivity", home.getClass().getSimpleName());
		// background over its loading image; news and event images from the downloaded files
		assertEquals(R.drawable.bg_home, image(home, R.id.bg_base));
		assertEquals(R.drawable.bg_common_main,
				shadowOf(home.findViewById(R.id.bg_base).getBackground()).getCreatedFromResId());
		for (int id : new int[] { R.id.button_home_news, R.id.button_home_event }) {
			assertTrue(((ImageView) home.findViewById(id)).getDrawable() instanceof BitmapDrawable);
			assertEquals(View.VISIBLE, visibility(home, id));
		}
		// tutorial: prologue → PLAY (name entry first), then story → STORY_SELECT
		assertEquals("NameActivity", tap(home, R.id.button_home_prologue));
		assertEquals(home.getString(R.string.scenario_id_prologue), VLPlayPref.getScenarioId());
		assertEquals("StorySelectActivity", tap(home, R.id.button_home_tutorial_story));
		// After the tutorial story is tapped, the guide is hidden and the remaining buttons are
		// tapped in the state after the tutorial.
		assertEquals(View.INVISIBLE, visibility(home, R.id.guide_home));
		assertEquals("StorySelectActivity", tap(home, R.id.button_home_story));
		assertEquals(View.INVISIBLE, visibility(home, R.id.button_comingsoon));
		assertEquals("ExtraSelectActivity", tap(home, R.id.button_home_substory));
		assertEquals("NameActivity", tap(home, R.id.button_home_next));
		assertEquals("HelpSettingActivity", tap(home, R.id.button_home_help));
		// news over the screen, close shuts it
		home.findViewById(R.id.button_home_news).performClick();
		assertEquals(View.VISIBLE, visibility(home, R.id.include_view_news));
		WebView news = (WebView) home.findViewById(R.id.view_news);
		assertEquals(VLCgi.VIEW_NEWS_RENEWAL.getUrlWithParam(), shadowOf(news).getLastLoadedUrl());
		home.findViewById(R.id.button_close_news).performClick();
		assertEquals(View.INVISIBLE, visibility(home, R.id.include_view_news));
	}

	@Test
	public void prologueStageThenStoryStageOnNextVisit() throws Exception {
		HomeActivity home = open(HomeActivity.class);
		assertEquals(R.drawable.guide_home_prologue, image(home, R.id.guide_home));
		assertEquals(View.VISIBLE, visibility(home, R.id.button_home_prologue));
		assertEquals(View.INVISIBLE, visibility(home, R.id.button_home_tutorial_story));
		// The free button animates in the prologue stage and not in the story stage.
		assertTrue(home.findViewById(R.id.button_free).getAnimation() != null);
		// Pressing the prologue button moves the tutorial to its story stage, which shows on a
		// newly opened home screen.
		home.findViewById(R.id.button_home_prologue).performClick();
		home = open(HomeActivity.class);
		assertEquals(R.drawable.guide_home_story, image(home, R.id.guide_home));
		assertEquals(View.INVISIBLE, visibility(home, R.id.button_home_prologue));
		assertEquals(View.VISIBLE, visibility(home, R.id.button_home_tutorial_story));
		assertEquals(View.VISIBLE, visibility(home, R.id.button_guide_skip));
		assertNull(home.findViewById(R.id.button_free).getAnimation());
	}

	@Test
	public void skipInThePrologueStageEndsTheWholeTutorial() throws Exception {
		HomeActivity home = open(HomeActivity.class);
		home.findViewById(R.id.button_guide_skip).performClick();
		// Both this screen and a newly opened one are checked, so the skip must outlast this
		// instance.
		for (HomeActivity h : new HomeActivity[] { home, open(HomeActivity.class) }) {
			for (int id : new int[] { R.id.guide_home, R.id.button_home_tutorial_story, R.id.button_guide_skip }) {
				assertEquals(View.INVISIBLE, visibility(h, id));
			}
		}
		// Skipping starts no other screen.
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
