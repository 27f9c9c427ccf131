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

	public VLCommonTouchGestureListener(AbstractVLActivity activity, AbstractVLSurfaceView view) {
		this.view = view;
		this.detector = new GestureDetector(activity, this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (view.isTouchBlock() || view.isWait()) {
			return true;
		}
		detector.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			IVLSurfaceViewAction action = getAction();
			if (action != null) {
				action.up(view, touchObject, startX, startY);
			}
			touchObject = null;
		}
		return true;
	}

	private IVLSurfaceViewAction getAction() {
		return (touchObject == null) ? null : touchObject.getAction();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		startX = view.convertXByScale(e.getX());
		startY = view.convertYByScale(e.getY());
		touchObject = view.getTouchObject(startX, startY);
		if (getAction() != null) {
			getAction().down(view, touchObject);
		}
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
		if (getAction() != null) {
			getAction().scroll(view, touchObject, -view.convertXByScale(distanceX), -view.convertYByScale(distanceY));
		}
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
			getAction().fling(view, touchObject, velocityX, velocityY);
		}
		return true;
	}
}
