package com.renralia.g.snjit.en.activity;

import android.app.Activity;
import android.view.MotionEvent;

import com.renralia.AppTestCase;
import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;

import org.junit.After;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** Select screens at 800x450 px, so a pixel is a logical unit. */
@Config(qualifiers = "w800dp-h450dp")
public abstract class SelectTestCase extends AppTestCase {

	protected AbstractVLSurfaceView view;

	/** Creates the surface (Robolectric never does) and lets the draw thread make its first pass. */
	protected AbstractVLSurfaceView surface(Activity a, int id) throws Exception {
		view = (AbstractVLSurfaceView) a.findViewById(id);
		view.surfaceCreated(view.getHolder());
		Thread.sleep(300);
		return view;
	}

	@After
	public void stopDrawing() {
		if (view != null) {
			view.surfaceDestroyed(view.getHolder());
		}
	}

	protected IVLSurfaceViewObject at(int x, int y) {
		return view.getTouchObject(x, y);
	}

	/** A finger down at (x,y), moved by dx (0: a tap), then lifted. */
	protected void touch(int x, int y, int dx) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		if (dx != 0) {
			view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x + dx, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x + dx, y, 0));
	}

	/** Waits for the draw thread's rebuild. */
	protected void waitFor(final Class<?> type, final int x, final int y) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return type.isInstance(at(x, y));
			}
		});
	}
}
