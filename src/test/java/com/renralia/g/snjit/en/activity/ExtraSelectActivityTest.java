/*
 * Drives the extra story screen by tapping coordinates on its drawing surface. The tests cover the
 * listing request, genre tabs that filter and reorder the icons, switching between detail and
 * list, the read, album and buy buttons, the scroll limits, and the guide shown after a free play.
 * list stores the opened screen in the extra field and waits for its data. genre, url and image
 * read that field, so list must run first. ids reports the story ids in the three icon slots, and
 * genre clicks a tab and then waits until those ids match.
 */
package com.renralia.g.snjit.en.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renralia.activity.VLUnityNavigateActivity;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLExtraSelectBackButton;
import com.renralia.activity.view.object.VLExtraSelectDetailBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLExtraSelectGuideBackGround;
import com.renralia.activity.view.object.VLExtraSelectIcon;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLBillingPref;
import com.renralia.stub.StubGameServer;

import org.junit.Test;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExtraSelectActivityTest extends SelectTestCase {

	/**
	 * Set by list and read by genre, url and image; it is null until list has run.
	 */
	private ExtraSelectActivity extra;

	private VLExtraSelectView list(Activity screen) throws Exception {
		extra = (ExtraSelectActivity) screen;
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return extra.getExtraDto() != null;
			}
		});
		return (VLExtraSelectView) surface(extra, R.id.surface_extra_select);
	}

	/**
	 * The slots are 181 pixels apart from x = 290, so the probes fall at 290, 471 and 652 on the
	 * icon row. Each slot holding an icon adds its id and a space, and any other object adds
	 * nothing, so two icons give "40 41" after trim.
	 */
	private String ids() {
		String s = "";
		for (int n = 0; n < 3; n++) {
			IVLSurfaceViewObject o = at(290 + 181 * n, 130);
			s += o instanceof VLExtraSelectIcon ? ((VLExtraSelectIcon) o).getStoryDto().getGstoryTypeId() + " " : "";
		}
		return s.trim();
	}

	/**
	 * Clicks a tab, then polls until the icon slots read exactly the given ids.
	 */
	private void genre(int tab, final String ids) throws Exception {
		extra.findViewById(tab).performClick();
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ids().equals(ids);
			}
		});
	}

	private String url(int id) {
		return shadowOf((WebView) extra.findViewById(id)).getLastLoadedUrl();
	}

	/**
	 * Resource id of the drawable the image view shows, used to tell a tab's on, off and greyed
	 * images apart.
	 */
	private int image(int id) {
		return shadowOf(((ImageView) extra.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void extraSelectFromHome() throws Exception {
		HomeActivity home = open(HomeActivity.class);
		home.findViewById(R.id.button_home_substory).performClick();
		VLExtraSelectView v = list(open(nextScreen(home)));
		assertTrue(StubGameServer.received("/snjit.en/cgi/appli_get_extra_story"));
		assertEquals("40 41", ids());
		touch(290, 130, 0); // icon → detail
		waitFor(VLExtraSelectDetailFreeStoryButton.class, 380, 410);
		assertTrue(url(R.id.webview_extra_detail).matches(".*/cgi/view_introduction\\?.*gstory_type_id=40.*"));
		touch(380, 410, 0); // free story
		assertTrue(url(R.id.internal_webview).contains("/cgi/view_chapter?"));
		extra.findViewById(R.id.button_close).performClick();
		touch(200, 40, 0); // back
		waitFor(VLExtraSelectIcon.class, 290, 130);
		// The touch given -150 moves the start below 0, and the touch given 400 brings it back and
		// is clamped at 0.
		touch(500, 250, -150);
		assertTrue(v.getStartPositionX() < 0);
		touch(300, 250, 400);
		assertEquals(0, v.getStartPositionX());
		touch(290, 375, 0); // buy
		assertEquals("VLBillingActivity", screenName(nextScreen(extra)));
		// Buying from this list records extra_select as the return view and the product number
		// tied to story 40.
		assertEquals("extra_select", VLBillingPref.getReturnViewName());
		assertEquals("com.renralia.g.snjit.en.extra40", VLBillingPref.getProductNumber());
		touch(760, 40, 0);
		assertEquals("HomeActivity", screenName(nextScreen(extra)));
	}

	@Test
	public void eachGenreFiltersAndOrdersWithItsTabImages() throws Exception {
		list(open(ExtraSelectActivity.class));
		assertEquals("40 41", ids()); // popular: by ranking_sort
		assertEquals(R.drawable.button_selects4_sort_rank_on, image(R.id.button_extra_popular));
		genre(R.id.button_extra_all, "41 40"); // all: by sort_number
		assertEquals(R.drawable.button_selects4_sort_rank, image(R.id.button_extra_popular));
		assertEquals(R.drawable.button_selects4_sort_all_on, image(R.id.button_extra_all));
		genre(R.id.button_extra_sub_genre_2, "41"); // 2nd server genre (7)
		genre(R.id.button_extra_sub_genre_1, "40");
		genre(R.id.button_extra_payment, "41");
		assertEquals(R.drawable.button_selects4_sort_buy_on, image(R.id.button_extra_payment));
		// The third sub-genre tab is not shown with the default server data.
		assertFalse(extra.findViewById(R.id.button_extra_sub_genre_3).isShown());
	}

	@Test
	public void oneUnbuyableStory() throws Exception {
		// One story with buy_flag "0" and payment_flag "0": the payment tab has nothing to list,
		// so it keeps its greyed image, and one story leaves nothing to scroll.
		StubGameServer.OVERRIDE.put("appli_get_extra_story", "{\"genre\":{},\"story\":{\"50\":{\"gstory_type_id\":\"50\","
				+ "\"buy_flag\":\"0\",\"payment_flag\":\"0\",\"ranking_flag\":\"1\",\"ranking_sort\":\"1\"}}}");
		VLExtraSelectView v = list(open(ExtraSelectActivity.class));
		assertEquals(R.drawable.button_selects4_sort_buy_cs, image(R.id.button_extra_payment));
		extra.findViewById(R.id.button_extra_payment).performClick(); // nothing to show: ignored
		assertEquals(R.drawable.button_selects4_sort_buy_cs, image(R.id.button_extra_payment));
		touch(500, 250, -150); // one story: no scroll
		assertEquals(0, v.getStartPositionX());
		touch(290, 375, 0); // greyed buy
		assertNull(shadowOf(extra).getNextStartedActivity());
	}

	@Test
	public void detailAndListSwitch() throws Exception {
		list(open(ExtraSelectActivity.class));
		touch(330, 310, 0); // "detail" area of 40
		waitFor(VLExtraSelectBackButton.class, 200, 40);
		assertTrue(extra.findViewById(R.id.webview_extra_detail).isShown());
		assertFalse(at(290, 130) instanceof VLExtraSelectIcon); // list hidden
		touch(200, 40, 0);
		waitFor(VLExtraSelectIcon.class, 290, 130);
		assertFalse(extra.findViewById(R.id.webview_extra_detail).isShown());
		touch(471, 130, 0); // paid 41: its icon under the paid marker
		waitFor(VLExtraSelectDetailBuyButton.class, 580, 410);
		assertTrue(url(R.id.webview_extra_detail).contains("gstory_type_id=41"));
		assertFalse(at(380, 410) instanceof VLExtraSelectDetailFreeStoryButton); // no free story once paid
	}

	@Test
	public void paidStoryReadsAndOpensAlbum() throws Exception {
		list(open(ExtraSelectActivity.class));
		// Read and album both load pages into the inner web view of this screen, and close shuts
		// that view between the two taps.
		touch(471, 375, 0); // "read" of paid 41
		assertTrue(url(R.id.internal_webview).matches(".*/cgi/view_chapter\\?.*gstory_type_id=41.*"));
		assertNull(shadowOf(extra).getNextStartedActivity());
		extra.findViewById(R.id.button_close).performClick();
		touch(471, 420, 0); // album
		assertTrue(url(R.id.internal_webview).contains("/cgi/view_album?"));
	}

	@Test
	public void scrollStopsAtBothEndsAndResetsOnGenre() throws Exception {
		VLExtraSelectView v = list(open(ExtraSelectActivity.class));
		v.moveStartPositionX(50);
		assertEquals(0, v.getStartPositionX());
		// The start is clamped at both ends, and changing the genre puts it back at 0.
		v.moveStartPositionX(-1000); // 175 - (2*181-8)
		assertEquals(-179, v.getStartPositionX());
		genre(R.id.button_extra_all, "41 40");
		assertEquals(0, v.getStartPositionX());
	}

	@Test
	public void guideAfterFreePlayClosesOnRelease() throws Exception {
		// The unity navigation screen is given the data a finished free play returns with. It
		// leads on to the extra list, which then shows the guide over the first icon slot.
		Activity nav = open(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VLUnityNavigateActivity.class)
				.putExtra("unity_data", "{\"return_view_name\":\"extra_select\",\"free_play_end_flag\":\"1\"}"));
		list(open(nextScreen(nav)));
		assertTrue(at(290, 130) instanceof VLExtraSelectGuideBackGround);
		// One touch closes the guide and uncovers icon 40 beneath it.
		touch(290, 130, 0);
		assertEquals("40", ((VLExtraSelectIcon) at(290, 130)).getStoryDto().getGstoryTypeId());
	}
}
