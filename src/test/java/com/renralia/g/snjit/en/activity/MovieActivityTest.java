/*
 * Drives the movie screen: reached from the start screen, it plays the opening clip from raw
 * resources, and both its completion callback and a finished tap hand over to the title screen.
 * Listeners are called directly through Robolectric's ShadowVideoView, since no real playback
 * runs.
 */
package com.renralia.g.snjit.en.activity;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.VideoView;

import com.renralia.AppTestCase;
import com.renralia.g.snjit.en.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MovieActivityTest extends AppTestCase {

	/** From launch, the movie plays raw/op_01 and its end opens the title, once. */
	@Test
	public void movieFromLaunchPlaysOpeningThenTop() throws Exception {
		MovieActivity movie = (MovieActivity) open(nextScreen(open(StartActivity.class)));
		ShadowVideoView video = shadowOf((VideoView) movie.findViewById(R.id.titlevideoView1));
		// The URI ends with "/" followed by the raw resource's id, so the clip is chosen by that
		// id.
		assertTrue(video.getVideoURIString().endsWith("/" + R.raw.op_01));
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
		// A null MediaPlayer is passed, so the completion handler must not use its argument.
		video.getOnCompletionListener().onCompletion(null);
		assertEquals("TopActivity", screenName(nextScreen(movie)));
		// An error after completion must start nothing more; getNextStartedActivity pops
		// Robolectric's queue of started intents and returns null once it is empty.
		video.getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		assertNull(shadowOf(movie).getNextStartedActivity());
	}

	/** A tap (on release) skips the movie to the title. */
	@Test
	public void tapSkipsToTop() throws Exception {
		MovieActivity movie = open(MovieActivity.class);
		VideoView video = (VideoView) movie.findViewById(R.id.titlevideoView1);
		long t = SystemClock.uptimeMillis();
		// Down and up share one time and the point (1,1); the down alone must leave the screen in
		// place.
		video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertNull(shadowOf(movie).getNextStartedActivity());
		video.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals("TopActivity", screenName(nextScreen(movie)));
	}
}
