package com.renralia.g.snjit.en.activity;

import com.renralia.AppTestCase;
import com.renralia.application.VLKoiApp;
import com.renralia.g.snjit.en.application.KoiApp;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartActivityTest extends AppTestCase {

	@Test
	public void launchUnderKoiAppStartsTheMovie() throws Exception {
		StartActivity start = open(StartActivity.class);
		assertTrue(VLKoiApp.getContext() instanceof KoiApp);
		assertEquals("MovieActivity", screenName(nextScreen(start)));
	}
}
