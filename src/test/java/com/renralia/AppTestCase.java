package com.renralia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.renralia.stub.StubGameServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric with the manifest's KoiApp, the stand-in server up and
 * fresh preferences. Screens are driven as the app joins them, by the intents they start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@Before
	public void startServer() throws Exception {
		StubGameServer.start();
	}

	/** Creates, starts and resumes the screen an intent names. */
	protected static Activity open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	protected static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Runs the main looper until the condition holds (background tasks and the server answer meanwhile). */
	protected static void waitUntil(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(25);
		}
		throw new AssertionError("timed out");
	}

	/** The next screen the activity starts by itself. */
	protected static Intent nextScreen(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	protected static String screenName(Intent intent) {
		String name = intent.getComponent().getClassName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
