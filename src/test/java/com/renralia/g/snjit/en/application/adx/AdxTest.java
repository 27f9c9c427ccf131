/*
 * Checks what the app's AdX wrapper sends: the connect and Launch calls at each start, and the
 * sale price and item event for a purchase given the stored season, genre, bundle genre and
 * end-set flag.
 */
package com.renralia.g.snjit.en.application.adx;

import com.AdX.tag.AdXConnect;
import com.renralia.AppTestCase;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLBundleGenre;
import com.renralia.g.snjit.en.activity.StartActivity;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLTutorialPref;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class AdxTest extends AppTestCase {

	@Before
	public void clearCalls() {
		AdXConnect.CALLS.clear();
	}

	/**
	 * Joins every recorded call's Arrays.toString and clears the list, so each assertion sees only
	 * the calls since the previous read.
	 */
	private static String calls() {
		StringBuilder all = new StringBuilder();
		for (String[] call : AdXConnect.CALLS) {
			all.append(Arrays.toString(call));
		}
		AdXConnect.CALLS.clear();
		return all.toString();
	}

	/** Each launch connects (as an update once the first download was taken) and sends Launch. */
	@Test
	public void launchConnectsAndSendsLaunchEvent() throws Exception {
		open(StartActivity.class);
		assertEquals("[connect, false, 0][event, Launch, , ]", calls());
		// With the download tutorial flag off, connect's second field becomes true.
		VLTutorialPref.offTutorialDownloadFlag();
		open(StartActivity.class);
		assertEquals("[connect, true, 0][event, Launch, , ]", calls());
	}

	/** The sale price a purchase in this season and genre reports, with its item event. */
	private static String sale(String season, String genre, String bundleGenre) {
		// Item id 77 gives the item event name, e.g. gglsnjiten77; the price comes from the other
		// three values, and setting all of them each time keeps earlier cases out.
		VLPlayPref.setSeasonId(season);
		VLStorySelectPref.setGenreId(genre);
		VLBundleSelectPref.setBundleGenreId(VLBundleGenre.ALL, bundleGenre);
		VLBillingPref.setItemId("77");
		VLKoiApp.adx().reportAdBillingCheck();
		return calls();
	}

	@Test
	public void salePricePerSeasonAndGenre() {
		assertEquals("[event, sale, 1.99, ][event, gglsnjiten77, 1.99, ]", sale("1", "3", null));
		assertEquals("[event, sale, 5.99, ][event, gglsnjiten77, 5.99, ]", sale("3", "9", null));
		assertEquals("[event, sale, 12.99, ][event, gglsnjiten77, 12.99, ]", sale("2", "16", null));
		// extra season: genre 6 whatever is stored
		assertEquals("[event, sale, 2.99, ][event, gglsnjiten77, 2.99, ]", sale("4", "", null));
		// In season 5 the bundle genre decides the price: 15 gives 3.99 and 22 gives 5.99.
		assertEquals("[event, sale, 3.99, ][event, gglsnjiten77, 3.99, ]", sale("5", "", "15"));
		assertEquals("[event, sale, 5.99, ][event, gglsnjiten77, 5.99, ]", sale("5", "", "22"));
	}

	@Test
	public void endSetPriceOverridesSeasonAndGenre() {
		// With the end-set flag on, season 2 genre 16 reports 2.99 instead of the 12.99 above.
		VLStorySelectPref.setBuyEndSetFlag(true);
		assertEquals("[event, sale, 2.99, ][event, gglsnjiten77, 2.99, ]", sale("2", "16", null));
	}
}
