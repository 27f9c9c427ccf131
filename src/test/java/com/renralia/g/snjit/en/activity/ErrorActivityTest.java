/*
 * Checks that an error report task sends the exception to StubGameServer and moves to the error
 * screen. Its contact button opens the inquiry page in the full web view, which shows a loading
 * image until the page has finished. The second test shows that the error screen is reached even
 * when the report cannot be sent because the server is down.
 */
package com.renralia.g.snjit.en.activity;

import android.view.View;
import android.webkit.WebView;

import com.renralia.AppTestCase;
import com.renralia.activity.task.VLErrorReportTask;
import com.renralia.define.VLCgi;
import com.renralia.g.snjit.en.R;
import com.renralia.stub.StubGameServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ErrorActivityTest extends AppTestCase {

	@Test
	public void reportedErrorThenContactOpensInquiryPage() throws Exception {
		HomeActivity home = open(HomeActivity.class);
		new VLErrorReportTask(home, new IllegalStateException("broken frame")).execute();
		ErrorActivity error = (ErrorActivity) open(nextScreen(home));
		// The report goes to the error report endpoint with JSON after the question mark, and the
		// exception message appears among the recorded requests.
		assertTrue(StubGameServer.received("/snjit.en/cgi/appli_error_report?{"));
		// Reads the shared request log while holding its monitor.
		synchronized (StubGameServer.REQUESTS) {
			assertTrue(StubGameServer.REQUESTS.toString().contains("broken frame"));
		}
		error.findViewById(R.id.buttonContact).performClick();
		FullWebViewActivity full = (FullWebViewActivity) open(nextScreen(error));
		WebView web = (WebView) full.findViewById(R.id.full_webview);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals(VLCgi.VIEW_INQUIRE.getUrlWithParam(), url);
		View loading = full.findViewById(R.id.bg_full_webview_loading);
		assertEquals(View.VISIBLE, loading.getVisibility());
		// The shadow WebView only records the URL, so the test fires onPageFinished itself, and
		// that call hides the loading image.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertEquals(View.INVISIBLE, loading.getVisibility());
	}

	@Test
	public void unsentReportStillShowsError() throws Exception {
		StubGameServer.up = false;
		HomeActivity home = open(HomeActivity.class);
		new VLErrorReportTask(home, new RuntimeException("x")).execute();
		assertEquals("ErrorActivity", screenName(nextScreen(home)));
	}
}
