package com.renralia.activity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.activity.task.VLErrorReportTask;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.exception.VLRuntimeException;
import com.renralia.util.VLDisplayUtil;
import com.renralia.util.VLImageUtil;
import com.renralia.util.VLLogUtil;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * SurfaceViewの処理定義
 */
public abstract class AbstractVLSurfaceView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
	private static final long INTERVAL_PERIOD = 20L;
	AbstractVLActivity activity;
	private Canvas canvas;
	private float scaleX;
	private float scaleY;
	private Paint paint;
	private ScheduledExecutorService _scheduledExecutorService;
	
	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 */
	public AbstractVLSurfaceView(Context context) {
		super(context);
		initialize(context);
	}
	
	/**
	 * コンストラクタ
	 * ※ログ記述禁止
	 * @param context コンテキスト
	 * @param attrs 属性
	 */
	public AbstractVLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// In the layout editor initialize is skipped, so the activity cast and the scale lookup
		// are not attempted.
		if(isInEditMode() == false) {
			initialize(context);
		}
	}
	
	/**
	 * サーフェイス生成処理
	 * @param holder サーフェイスホルダー
	 */
	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		VLLogUtil.logMethodStart(this);
		try {
			paint = new Paint();
			paint.setFilterBitmap(true);
			
			created(holder);
			
			// (initialDelay, period, timeunit)
			_scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			// Draws on one background thread every 20 ms after a 100 ms delay; created() runs
			// first, so the draw list exists before the first tick.
			_scheduledExecutorService.scheduleAtFixedRate(this, 100, INTERVAL_PERIOD, TimeUnit.MILLISECONDS);
		} catch(Exception e) {
			VLLogUtil.logMethodError(this);
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * サーフェイス変更処理
	 * @param holder サーフェイスホルダー
	 * @param format フォーマット
	 * @param width 横幅
	 * @param height 高さ
	 */
	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format,
			int width, int height) {
		VLLogUtil.logMethodStart(this);
		try {
			changed(holder, format, width, height);
		} catch(Exception e) {
			VLLogUtil.logMethodError(this);
			handleError(e);
		}
		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * サーフェイス破棄処理
	 * @param holder サーフェイスホルダー
	 */
	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		VLLogUtil.logMethodStart(this);
		try {
			_scheduledExecutorService.shutdown();
			// Waits up to 5 seconds for a running draw to finish, then forces the executor to
			// stop.
			if(! _scheduledExecutorService.awaitTermination(5000, TimeUnit.MILLISECONDS)) {
				_scheduledExecutorService.shutdownNow();
			}
		} catch(Exception e) {
			VLLogUtil.logMethodError(this);
			_scheduledExecutorService.shutdownNow();
			handleError(e);
		}
		// destroyed() still runs when stopping the executor failed.
		destroyed(holder);
		VLLogUtil.logMethodEnd(this);
	}

	/**
	 * 描画処理
	 */
	@Override
	public final void run() {
		// Exceptions are caught here because scheduleAtFixedRate cancels all later runs once a run
		// throws, and drawing would stop.
		try {
			if(isDrawFlag()) {
				doDraw();
			}
		} catch(Exception e) {
			VLLogUtil.logMethodError(this);
			handleError(e);
		}
	}
	
	/**
	 * 拡縮率からX座標を取得する
	 * @param originX 座標X
	 * @return 拡縮率から算出した座標X
	 */
	public int convertXByScale(float originX) {
		// Maps a screen pixel to logical units: with scaleX 1.5, x 300 gives 200.
		return Math.round(originX / scaleX);
	}
	
	/**
	 * 拡縮率からY座標を取得する
	 * @param originY 座標Y
	 * @return 拡縮率から算出した座標Y
	 */
	public int convertYByScale(float originY) {
		return Math.round(originY / scaleY);
	}
	
	/**
	 * タッチオブジェクトを取得する
	 * @param originX タッチ原点X座標
	 * @param originY タッチ原点Y座標
	 * @return タッチオブジェクト
	 */
	public IVLSurfaceViewObject getTouchObject(int originX, int originY) {
		Rect range = getDrawRange();
		// The range is in unscaled 800 by 450 units, so the coordinates must already be converted,
		// for example with convertXByScale.
		if ((range != null) 
				&& ((originX < range.left) || (originX > range.right)
						|| (originY < range.top) || (originY > range.bottom))) {
			return null;
		}
		List<IVLSurfaceViewObject> drawList = getDrawList();
		// Searches from the end, so the last drawn, topmost object wins where objects overlap.
		for (int i = drawList.size() - 1; i >= 0; i--) {
			IVLSurfaceViewObject object = drawList.get(i);
			if (object.isTouch(originX, originY)) {
				return object;
			}
		}
		return null;
	}
	
	/**
	 * 描画範囲を取得する
	 * @return 描画範囲(null不可)
	 */
	protected Rect getDrawRange() {
		return new Rect(0, 0, 800, 450);
	}
	
	/**
	 * サーフェイス生成時処理
	 * @param holder サーフェイスホルダー
	 */
	protected abstract void created(SurfaceHolder holder);

	/**
	 * サーフェイス変更処理
	 * @param holder サーフェイスホルダー
	 * @param format フォーマット
	 * @param width 横幅
	 * @param height 高さ
	 */
	protected abstract void changed(SurfaceHolder holder, int format, int width, int height);

	/**
	 * サーフェイス破棄時処理
	 * @param holder サーフェイスホルダー
	 */
	protected abstract void destroyed(SurfaceHolder holder);
	
	/**
	 * タッチを無視するかどうかを取得する
	 * @return 無視する場合trueを返す
	 */
	public abstract boolean isTouchBlock();
	
	/**
	 * 描画処理中、タッチイベントを無視するかを取得する
	 * @return 無視する場合trueを返す
	 */
	public abstract boolean isWait();

	/**
	 * 描画リスト
	 * @return 描画リスト
	 */
	protected abstract List<IVLSurfaceViewObject> getDrawList();
	
	/**
	 * 描画する場合、trueを返す
	 * @return 描画する場合、trueを返す
	 */
	protected abstract boolean isDrawFlag();

	/**
	 * 描画リストの内容をキャンバスへ描画する
	 */
	@SuppressWarnings("deprecation")
	protected final synchronized void doDraw() {
		// doDraw is synchronized because it runs on the executor thread and is also called
		// directly, for example from created and moveStartPositionX. A null range would lock the
		// whole surface.
		Rect rect = convertRect(getDrawRange());
		try {
			if(rect != null) {
				this.canvas = getHolder().lockCanvas(rect);
			} else {
				this.canvas = getHolder().lockCanvas();
			}
		} catch (IllegalArgumentException e){
			throw new VLRuntimeException(e);
		}
		if(canvas != null){
			// The surface is translucent and on top, so the locked area is cleared to transparent
			// before the objects are drawn again.
			// A throwing object still leaves the canvas posted and null, so later ticks can lock it.
			try {
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
				List<IVLSurfaceViewObject> drawList = getDrawList();
				if((drawList != null)) {
					for(IVLSurfaceViewObject object : drawList) {
						drawImage(object);
					}
				}
			} finally {
				getHolder().unlockCanvasAndPost(canvas);
				// The canvas is only valid between lock and post; with it null, drawImage does
				// nothing outside doDraw.
				canvas = null;
			}
		}
	}
	
	/**
	 * 画像を表示する
	 * @param object サーフェイスビューオブジェクト
	 */
	protected void drawImage(IVLSurfaceViewObject object){
		if((canvas == null) || (object == null)) {
			return;
		}
		// Objects wholly outside the range are not drawn and lose their bitmap.
		if(isDraw(object)){
			Bitmap b = VLImageUtil.getObjectBitmap(object);
			if(b != null) {
				object.setBitmap(b);
				Rect src = new Rect(0,0,b.getWidth(),b.getHeight());
				Rect dest = convertRect(object.getRect());
				canvas.drawBitmap(b, src,dest, paint);
				object.afterDisplay();
			}
		} else {
			object.setBitmap(null);
		}
	}
	
	/**
	 * 初期化する
	 */
	private void initialize(Context context) {
		activity = (AbstractVLActivity)context;
		// 描画比率の設定
		scaleX = VLDisplayUtil.getScaleWidthPixel(activity);
		scaleY = VLDisplayUtil.getScaleHeightPixel(activity);
		
		SurfaceHolder holder = getHolder();
		// Translucent format and top Z order let transparent parts of the view show what lies
		// beneath.
		holder.setFormat(PixelFormat.TRANSLUCENT);
		holder.addCallback(this);
		setZOrderOnTop(true);
	}
	
	/**
	 * 矩形を拡縮率で変換する
	 * @param rect 矩形
	 * @return 変換後の矩形
	 */
	private Rect convertRect(Rect rect) {
		if(rect == null) {
			return null;
		}
		Rect convertedRect = new Rect();
		// Scales logical units to screen pixels and truncates: with scaleX 1.5, left 100 gives 150
		// and left 101 gives 151.
		convertedRect.left = (int)(rect.left * scaleX);
		convertedRect.top = (int)(rect.top * scaleY);
		convertedRect.right = (int)(rect.right * scaleX);
		convertedRect.bottom = (int)(rect.bottom * scaleY);
		return convertedRect;
	}
	
	/**
	 * 描画可否を取得する
	 * @param object オブジェクト
	 * @return 描画する場合、trueを返す
	 */
	private boolean isDraw(IVLSurfaceViewObject object) {
		Rect range = getDrawRange();
		// Edges are inclusive, so an object touching the range border still counts as visible.
		if ((object.getTop() <= range.bottom) && (object.getBottom() >= range.top)
				&& (object.getLeft() <= range.right) && (object.getRight() >= range.left)) {
			return true;
		}
		return false;
	}
	
	/**
	 * エラー処理
	 * @param e エラー
	 */
	private void handleError(Throwable e) {
		// Errors are reported through an asynchronous task instead of being rethrown.
		new VLErrorReportTask(activity, e).execute();
	}
}
