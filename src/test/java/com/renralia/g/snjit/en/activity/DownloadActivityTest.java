/*
 * Runs the data download screen against StubGameServer. The tests cover the first-run question,
 * fetching and storing files with their versions, skipping files whose stored version is not below
 * the listed one, the percentage display, retries while the server is down, and the maintenance
 * answer. The download flag in VLTutorialPref selects the first-run path, so the later-run tests
 * turn it off before opening the screen. Failures come from switching the up and maintenance
 * fields of StubGameServer. retryDialog waits for each new retry dialog, so a test can answer it
 * and then wait for the next one.
 */
package com.renralia.g.snjit.en.activity;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renralia.AppTestCase;
import com.renralia.define.VLCgi;
import com.renralia.define.VLMessage;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLDownloadPref;
import com.renralia.preference.VLTutorialPref;
import com.renralia.stub.StubGameServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadActivityTest extends AppTestCase {

	/**
	 * Path prefix under which the downloadable files are requested; the checks append a file name
	 * to it.
	 */
	private static final String FILES = "/snjit.en/files/v1/";

	/** First run asks; OK fetches and stores the files, percent and bar reach 100, → HOME. */
	@Test
	public void firstRunAsksThenFetchesFilesToHome() throws Exception {
		DownloadActivity download = open(DownloadActivity.class);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(VLMessage.MES_GAMEDATA_DOWNLOAD.getString(), shadowOf(ask).getMessage().toString());
		// The download list is not requested while the first-run question is unanswered.
		assertFalse(StubGameServer.received("/snjit.en/cgi/appli_get_download_list"));
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("HomeActivity", screenName(nextScreen(download)));
		assertEquals("100%", ((TextView) download.findViewById(R.id.percent)).getText().toString());
		assertEquals(100, ((ProgressBar) download.findViewById(R.id.progressBarNormal)).getProgress());
		// The fetched file lands in the app's files directory, and its listed version is stored
		// under its name.
		assertTrue(new File(download.getFilesDir(), "season02.png").length() > 0);
		assertEquals(1, VLDownloadPref.getVersion("season02.png"));
		// A finished first run turns the first-run flag off.
		assertFalse(VLTutorialPref.isTutorialDownloadFlag());
	}

	/** Later run, no dialog: only files whose listed version is above the stored one are fetched. */
	@Test
	public void laterRunFetchesOnlyNewerVersions() throws Exception {
		VLTutorialPref.offTutorialDownloadFlag();
		// Worked cases: chara01 is listed 1 and stored 1, so it is not fetched. chara02_btn is
		// listed 1 and stored 2, so it is not fetched and stays 2. genre02 is listed 3 and stored
		// 2, so it is fetched and becomes 3. genre03 has no stored version, so it is fetched.
		StubGameServer.OVERRIDE.put("appli_get_download_list", "{\"1\":{\"file_name\":\"chara01.png\",\"ver\":1},"
				+ "\"2\":{\"file_name\":\"chara02_btn.png\",\"ver\":1},\"3\":{\"file_name\":\"genre02.png\",\"ver\":3},"
				+ "\"4\":{\"file_name\":\"genre03.png\",\"ver\":1}}");
		VLDownloadPref.setVersion("chara01.png", 1); // same
		VLDownloadPref.setVersion("chara02_btn.png", 2); // newer
		VLDownloadPref.setVersion("genre02.png", 2); // older
		DownloadActivity download = open(DownloadActivity.class);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("HomeActivity", screenName(nextScreen(download)));
		assertFalse(StubGameServer.received(FILES + "chara01.png"));
		assertTrue(StubGameServer.received(FILES + "genre03.png"));
		assertEquals(3, VLDownloadPref.getVersion("genre02.png"));
		assertEquals(2, VLDownloadPref.getVersion("chara02_btn.png"));
	}

	/** Nothing newer: → HOME at once, no file fetched, progress views hidden. */
	@Test
	public void nothingNewerGoesHome() throws Exception {
		VLTutorialPref.offTutorialDownloadFlag();
		StubGameServer.OVERRIDE.put("appli_get_download_list", "{\"1\":{\"file_name\":\"chara01.png\",\"ver\":1}}");
		VLDownloadPref.setVersion("chara01.png", 1);
		DownloadActivity download = open(DownloadActivity.class);
		assertEquals("HomeActivity", screenName(nextScreen(download)));
		assertFalse(StubGameServer.received(FILES));
		// With nothing to fetch, the percentage text is not shown.
		assertEquals(View.INVISIBLE, download.findViewById(R.id.percent).getVisibility());
	}

	/** Percent = done * 100 / all, rounded down: 33, 66, and 100 (→ HOME) only with the last file. */
	@Test
	public void percentSumsReachHundredOnlyAtTheLastFile() throws Exception {
		final DownloadActivity download = open(DownloadActivity.class); // waits on its first-run dialog
		// The total is set by hand while the first-run question is still open, so only the calls
		// below advance the count: 1*100/3 = 33, 2*100/3 = 66 and 3*100/3 = 100.
		download.setMaxDownloadCount(3);
		for (final String percent : new String[] { "33%", "66%", "100%" }) {
			// This is checked before each step, which shows that HOME does not start before the
			// count reaches the total.
			assertNull(shadowOf(download).getNextStartedActivity());
			download.addDownloadCount();
			// The text is polled instead of read at once after each addDownloadCount.
			waitUntil(new Callable<Boolean>() {
				public Boolean call() {
					return percent.equals(((TextView) download.findViewById(R.id.percent)).getText().toString());
				}
			});
		}
		assertEquals("HomeActivity", screenName(nextScreen(download)));
	}

	/** Server down: the retry dialog; yes retries; with the server back → HOME. */
	@Test
	public void serverDownRetriesThenRecovers() throws Exception {
		VLTutorialPref.offTutorialDownloadFlag();
		StubGameServer.up = false;
		DownloadActivity download = open(DownloadActivity.class);
		// There is no previous dialog yet, so any retry dialog that is showing matches.
		AlertDialog retry = retryDialog(null);
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Passing the answered dialog makes the wait hold until a new one appears after the failed
		// retry.
		retry = retryDialog(retry);
		StubGameServer.up = true;
		retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("HomeActivity", screenName(nextScreen(download)));
	}

	/** Server down: after the retry limit (3) → ERROR; "no" → ERROR at once. */
	@Test
	public void serverDownGivesUpToError() throws Exception {
		VLTutorialPref.offTutorialDownloadFlag();
		StubGameServer.up = false;
		DownloadActivity download = open(DownloadActivity.class);
		AlertDialog retry = null;
		// Each pass waits for a new dialog and then answers yes. After the third yes, no dialog is
		// awaited, and the next screen must be ERROR.
		for (int i = 0; i < 3; i++) {
			retry = retryDialog(retry);
			retry.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		}
		assertEquals("ErrorActivity", screenName(nextScreen(download)));
		// A fresh screen starts its own retries. The old dialog is passed in, so only this
		// screen's dialog matches, and answering no goes to ERROR without a retry.
		download = open(DownloadActivity.class);
		retryDialog(retry).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals("ErrorActivity", screenName(nextScreen(download)));
	}

	/** The server says maintenance_flag "1": no retry, the maintenance page in FULL_VIEW. */
	@Test
	public void maintenanceAnswerOpensMaintenancePage() throws Exception {
		VLTutorialPref.offTutorialDownloadFlag();
		StubGameServer.maintenance = true;
		// With the maintenance answer, the screen goes straight on to the full web view, which
		// must load the maintenance URL with no dialog shown.
		DownloadActivity download = open(DownloadActivity.class);
		FullWebViewActivity full = (FullWebViewActivity) open(nextScreen(download));
		WebView web = (WebView) full.findViewById(R.id.full_webview);
		assertEquals(VLCgi.VIEW_MAINTENANCE.getUrlWithParam(), shadowOf(web).getLastLoadedUrl());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	/**
	 * Polls until the latest dialog is showing and differs from previous, then fails unless it
	 * carries the retry message. Without the comparison, the dialog already answered would still
	 * count as the latest.
	 */
	private static AlertDialog retryDialog(final AlertDialog previous) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
				return d != null && d != previous && d.isShowing();
			}
		});
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(VLMessage.CONNECT_RETRY.getString(), shadowOf(d).getMessage().toString());
		return d;
	}
}
