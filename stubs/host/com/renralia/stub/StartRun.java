/*
 * The start command (README): runs the app in Robolectric, its host here, against the stand-in server,
 * from the launcher activity, and prints each screen the app opens by itself until one waits for the user.
 * Robolectric plays no video, so a movie's end is delivered to its VideoView's completion listener.
 */
package com.renralia.stub;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.renralia.g.snjit.en.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartRun {

	@Test
	public void start() throws Exception {
		StubGameServer.start();
		Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		System.out.println("screen: " + activity.getClass().getSimpleName());
		Intent next;
		while ((next = next(activity)) != null) {
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			activity = Robolectric.buildActivity(screen, next).setup().get();
			System.out.println("screen: " + screen.getSimpleName());
		}
		System.out.println("waits for the user: " + activity.getClass().getSimpleName());
	}

	/** The screen the activity opens by itself within ten seconds, or null. */
	private static Intent next(Activity activity) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent = shadowOf(activity).getNextStartedActivity();
			if (intent != null) {
				return intent;
			}
			VideoView video = find(activity.getWindow().getDecorView());
			if (video != null && i == 0 && shadowOf(video).getOnCompletionListener() != null) {
				shadowOf(video).getOnCompletionListener().onCompletion(null);
			}
			Thread.sleep(50);
		}
		return null;
	}

	private static VideoView find(View view) {
		if (view instanceof VideoView) {
			return (VideoView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				VideoView found = find(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
