/*
 * Maps gestures on story selection objects to calls on VLStorySelectView. Each interface method is
 * final and casts the view, then hands off to a protected overload that takes VLStorySelectView.
 * Constants override only the overloads they need, and the rest do nothing. Dragging scrolls the
 * icon list or moves the panel, taps select, and releasing the tab or the guide snaps the panel or
 * closes the guide.
 */
package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCharaSelectIcon;
import com.renralia.activity.view.object.VLStorySelectGenreIcon;
import com.renralia.define.VLSound;

/**
 * Touch actions for objects on VLStorySelectView. Gestures a constant does not override are
 * ignored.
 */
public enum VLStorySelectAction implements IVLSurfaceViewAction {

//	キャラセレクトパネル：ドラッグでアイコンを縦スクロール
	CHARA_SELECT {
		@Override
		protected void scroll(VLStorySelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			// Only the vertical movement is used, so a sideways drag on the panel does not move
			// it.
			view.moveCharaIconStartPositionY(diffY);
		}

		@Override
		protected void fling(VLStorySelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			// Horizontal velocity is ignored, and the decelerating scroll runs to its end within
			// this call.
			view.flingCharaIcon(velocityY);
		}
	},
//	タブ：タップで開閉、ドラッグでパネルを動かし、離すと近い方へ寄せる
	CHARA_SELECT_TAB {
		@Override
		protected void singleTapUp(VLStorySelectView view, IVLSurfaceViewObject obj) {
			// The sound is started before the toggle, so it plays whether the panel opens or
			// closes.
			VLSound.SE_SELECT.start();
			view.toggleCharaSelect();
		}

		@Override
		protected void scroll(VLStorySelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			// Dragging the tab moves the panel by the horizontal movement only, kept within the
			// panel's range.
			view.moveCharaSelectStartPositionX(diffX);
		}

		@Override
		protected void up(VLStorySelectView view, IVLSurfaceViewObject obj, int startX, int startY) {
			// If up also arrives after a tap, the tap's result stands: 0 is above -329 and stays
			// open, and -658 stays closed.
			view.fixCharaSelect();
		}
	},
//	キャラアイコン：タップで選択、ドラッグはパネルへ
	CHARA_ICON {
		@Override
		protected void singleTapUp(VLStorySelectView view, IVLSurfaceViewObject obj) {
			// Objects that return this constant but are not VLCharaSelectIcon are ignored, so no
			// character ID is taken from them.
			if (obj instanceof VLCharaSelectIcon) {
				VLSound.SE_SELECT.start();
				view.selectChara(((VLCharaSelectIcon) obj).getCharaId());
			}
		}

		@Override
		protected void scroll(VLStorySelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			// Calls into CHARA_SELECT, so a drag that starts on an icon scrolls the list instead
			// of being lost.
			CHARA_SELECT.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLStorySelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			CHARA_SELECT.fling(view, obj, velocityX, velocityY);
		}
	},
//	ジャンルアイコン：タップで選択
	GENRE {
		@Override
		protected void singleTapUp(VLStorySelectView view, IVLSurfaceViewObject obj) {
			// The selected-genre frame is a subclass of VLStorySelectGenreIcon, but it returns no
			// action, so this check is reached only through real icons that carry GENRE.
			if (obj instanceof VLStorySelectGenreIcon) {
				VLSound.SE_SELECT.start();
				view.selectGenre(((VLStorySelectGenreIcon) obj).getGenreId());
			}
		}
	},
//	無料再生終了後のガイド：離すと終了
	GUIDE {
		@Override
		protected void up(VLStorySelectView view, IVLSurfaceViewObject obj, int startX, int startY) {
			// The guide closes when the finger lifts, whether or not the movement counted as a
			// tap.
			view.finishGuide();
		}
	};

	@Override
	public final void down(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		// Each bridge casts the view, so an action used with a view that is not a
		// VLStorySelectView throws ClassCastException.
		down(castView(view), obj);
	}

	/**
	 * The default overloads do nothing, which is why constants without an override ignore that
	 * gesture.
	 */
	protected void down(VLStorySelectView view, IVLSurfaceViewObject obj){}

	@Override
	public final void showPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		showPress(castView(view), obj);
	}

	protected void showPress(VLStorySelectView view, IVLSurfaceViewObject obj){}

	@Override
	public final void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
		scroll(castView(view), obj, diffX, diffY);
	}

	protected void scroll(VLStorySelectView view, IVLSurfaceViewObject obj, int diffX, int diffY){}

	@Override
	public final void fling(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
		fling(castView(view), obj, velocityX, velocityY);
	}

	protected void fling(VLStorySelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY){}

	@Override
	public final void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		singleTapUp(castView(view), obj);
	}

	protected void singleTapUp(VLStorySelectView view, IVLSurfaceViewObject obj){}

	@Override
	public final void longPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		longPress(castView(view), obj);
	}

	protected void longPress(VLStorySelectView view, IVLSurfaceViewObject obj){}

	@Override
	public final void up(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int startX, int startY) {
		up(castView(view), obj, startX, startY);
	}

	protected void up(VLStorySelectView view, IVLSurfaceViewObject obj, int startX, int startY){}

	private VLStorySelectView castView(AbstractVLSurfaceView view) {
		return (VLStorySelectView) view;
	}
}
