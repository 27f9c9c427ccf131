/*
 * Passes each touch to a GestureDetector and forwards each gesture callback to the action of the
 * object under the finger at down time. onDown fixes touchObject and the start point. Later
 * callbacks reuse them until up or cancel, which call the action's up and clear the object. While
 * the view blocks touches or is waiting, events reach neither the detector nor any action.
 */
package com.renralia.activity.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.object.IVLSurfaceViewObject;

/**
 * サーフェイスビューのタッチを、押下位置のオブジェクトのアクションへ渡す
 * 座標は論理座標(800x450)に変換し、スクロール量は右・下を正とする
 */
public class VLCommonTouchGestureListener implements View.OnTouchListener, GestureDetector.OnGestureListener {

	private AbstractVLSurfaceView view;
	private GestureDetector detector;
	/** 押下中のオブジェクト(ジェスチャーの間は変えない) */
	private IVLSurfaceViewObject touchObject;
	private int startX;
	private int startY;
	/** 前回のスクロール位置(論理座標) */
	private int lastX;
	private int lastY;

	public VLCommonTouchGestureListener(AbstractVLActivity activity, AbstractVLSurfaceView view) {
		this.view = view;
		this.detector = new GestureDetector(activity, this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (view.isTouchBlock() || view.isWait()) {
			// Returning true consumes the event, so the views underneath do not receive it either.
			return true;
		}
		boolean handled = detector.onTouchEvent(event);
		int type = event.getActionMasked();
		// GestureDetector has no up callback, so release is handled here; cancel counts as a
		// release so the object is always let go.
		if (type == MotionEvent.ACTION_UP || type == MotionEvent.ACTION_CANCEL) {
			IVLSurfaceViewAction action = getAction();
			if (action != null) {
				// up gets the start point from onDown, not the point where the finger lifted.
				action.up(view, touchObject, startX, startY);
			}
			touchObject = null;
		}
		// 押下位置に動作がなければ下のビュー(詳細WebView、ジャンルボタン)へタッチを渡す
		return handled || type != MotionEvent.ACTION_DOWN;
	}

	private IVLSurfaceViewAction getAction() {
		return (touchObject == null) ? null : touchObject.getAction();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Coordinates are converted to logical ones before the hit test, and last is reset to
		// start so the first scroll delta counts from the down point.
		startX = view.convertXByScale(e.getX());
		startY = view.convertYByScale(e.getY());
		lastX = startX;
		lastY = startY;
		touchObject = view.getTouchObject(startX, startY);
		if (getAction() == null) {
			// For a down event the detector returns this value, so onTouch returns false and the
			// touch falls through to the view below; that view then receives the rest of the
			// gesture.
			return false;
		}
		getAction().down(view, touchObject);
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		if (getAction() != null) {
			getAction().showPress(view, touchObject);
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (getAction() != null) {
			getAction().singleTapUp(view, touchObject);
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// 換算後の位置の差を渡す(1回ごとに丸めると遅いドラッグが0になるため)
		int x = view.convertXByScale(e2.getX());
		int y = view.convertYByScale(e2.getY());
		// For example, with lastX 100 and the finger now converting to 103, the action gets a
		// delta of +3 and lastX becomes 103.
		if (getAction() != null) {
			getAction().scroll(view, touchObject, x - lastX, y - lastY);
		}
		// The last position is updated even with no action, so the deltas stay continuous.
		lastX = x;
		lastY = y;
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (getAction() != null) {
			getAction().longPress(view, touchObject);
		}
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (getAction() != null) {
			// Unlike scroll deltas, fling velocities are passed as the detector gives them, in
			// screen pixels per second rather than logical units.
			getAction().fling(view, touchObject, velocityX, velocityY);
		}
		return true;
	}
}
