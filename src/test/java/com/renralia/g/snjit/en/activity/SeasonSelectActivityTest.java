/*
 * Follows the season change from story select. The season list fills in after the screen opens,
 * and its second entry carries season id "2". Tapping that entry opens story select, whose load
 * request to StubGameServer must name that season.
 */
package com.renralia.g.snjit.en.activity;

import android.content.Intent;
import android.view.ViewGroup;

import com.renralia.AppTestCase;
import com.renralia.g.snjit.en.R;
import com.renralia.stub.StubGameServer;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SeasonSelectActivityTest extends AppTestCase {

	/** Story select's change season → the season list; a tap → story select of that season. */
	@Test
	public void tappedSeasonOpensItsStorySelect() throws Exception {
		StorySelectActivity story = open(StorySelectActivity.class);
		story.findViewById(R.id.button_change_season).performClick();
		Intent next = nextScreen(story);
		assertEquals("SeasonSelectActivity", screenName(next));

		SeasonSelectActivity season = (SeasonSelectActivity) open(next);
		final ViewGroup list = (ViewGroup) season.findViewById(R.id.season);
		// Polls until both season rows exist, because rows are added after the screen opens and an
		// immediate read could find none.
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getChildCount() == 2;
			}
		});
		assertEquals("2", list.getChildAt(1).getContentDescription());
		list.getChildAt(1).performClick();
		next = nextScreen(season);
		assertEquals("StorySelectActivity", screenName(next));

		// Earlier requests are dropped so that the contains check below sees only what the new
		// story select sent.
		StubGameServer.REQUESTS.clear();
		open(next);
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return StubGameServer.received("/snjit.en/cgi/appli_get_story_select");
			}
		});
		assertTrue(StubGameServer.REQUESTS.toString(), StubGameServer.REQUESTS.toString().contains("\"season_id\":\"2\""));
	}
}
