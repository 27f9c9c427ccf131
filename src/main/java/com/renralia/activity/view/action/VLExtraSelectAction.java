/*
 * Routes touch gestures to VLExtraSelectView through one constant per touchable element. The
 * dispatcher calls the final methods with the general surface view, which are cast once and passed
 * to protected overloads that default to no action. Buttons and the detail panel forward drags and
 * flings to the background constant, so the list keeps scrolling whatever a drag starts on. Taps
 * pull the story from the touched object and pass it to the matching view method.
 */
package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLExtraSelectAlbumButton;
import com.renralia.activity.view.object.VLExtraSelectBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetail;
import com.renralia.activity.view.object.VLExtraSelectDetailBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLExtraSelectIcon;
import com.renralia.define.VLSound;

/**
 * エクストラのストーリー選択画面のアクション定義
 */
public enum VLExtraSelectAction implements IVLSurfaceViewAction{

	HOME_BUTTON {
		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			VLSound.SE_SELECT.start();
			view.moveToHome();
		}

		// Holding the home button repeats the tap path, so it also plays the select sound and
		// leaves for home.
		@Override
		protected void longPress(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			this.singleTapUp(view, obj);
		}
	},
	/**
	 * Only horizontal movement matters here: a scroll passes its x distance straight to
	 * moveStartPositionX and drops diffY.
	 */
	EXTRA_SELECT_BG {
		@Override
		protected void scroll(VLExtraSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			view.moveStartPositionX(diffX);
		}

		@Override
		protected void fling(VLExtraSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			// The fling speed divided by 100 and rounded becomes the first step, and later steps
			// shrink by 20 while the value keeps its sign. A velocity of 3000 gives 30, so the
			// start moves by 30 and then 10 (40 in all); -2500 gives -25 and moves by -25 and -5.
			int diffX = Math.round(velocityX / 100);
			if(diffX > 0) {
				while(diffX > 0) {
					view.moveStartPositionX(diffX);
					diffX-=20;
				}
			} else {
				while(diffX < 0) {
					view.moveStartPositionX(diffX);
					diffX+=20;
				}
			}
		}
	},

	EXTRA_BUY_BUTTON {
		// Calling the background's overload directly keeps the already cast view, so the list
		// scrolls the same as if the drag began on empty space.
		@Override
		protected void scroll(VLExtraSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			//ボタン用にimplement
			EXTRA_SELECT_BG.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLExtraSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			//ボタン用にimplement
			EXTRA_SELECT_BG.fling(view, obj, velocityX, velocityY);
		}

		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			// Only a VLExtraSelectBuyButton carries the story to buy; any other object, null
			// included, makes the tap do nothing.
			if(obj instanceof VLExtraSelectBuyButton)
			{
				view.pressBuyButton(((VLExtraSelectBuyButton)obj).getStoryDto());
			}
		}

	},
	EXTRA_DETAIL_BUY_BUTTON {
		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			if(obj instanceof VLExtraSelectDetailBuyButton)
			{
				view.pressBuyButton(((VLExtraSelectDetailBuyButton)obj).getStoryDto());
			}
		}
	},
//	アルバムを開くボタン用アクション
	EXTRA_ALBUM_BUTTON {
		@Override
		protected void scroll(VLExtraSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			//ボタン用にimplement
			EXTRA_SELECT_BG.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLExtraSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			//ボタン用にimplement
			EXTRA_SELECT_BG.fling(view, obj, velocityX, velocityY);
		}

		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			if(obj instanceof VLExtraSelectAlbumButton)
			{
				view.pressAlbumButton(((VLExtraSelectAlbumButton)obj).getStoryDto());
			}
		}
	},
//	詳細表示中アクション
	EXTRA_DETAIL {
		@Override
		protected void scroll(VLExtraSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			//ボタン用にimplement
			EXTRA_SELECT_BG.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLExtraSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			//ボタン用にimplement
			EXTRA_SELECT_BG.fling(view, obj, velocityX, velocityY);
		}

		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			// The panel and the icon inside it both open their own story through
			// pressDetailButton; other objects are ignored.
			if(obj instanceof VLExtraSelectDetail)
			{
				view.pressDetailButton(((VLExtraSelectDetail)obj).getStoryDto());
			}
			else if(obj instanceof VLExtraSelectIcon)
			{
				//アイコンの場合、アイコンのストーリーを開く
				view.pressDetailButton(((VLExtraSelectIcon)obj).getStoryDto());
			}
		}
	},
//	詳細表示中の戻るボタンアクション
	EXTRA_DETAIL_BACK_BUTTON {
		// Closing the detail uses the view's general pressBack, and no other constant here calls
		// it.
		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			view.pressBack();
		}
	},
//	エクストラの各詳細ストーリー（～通）の無料ボタンを押した時のアクション
	EXTRA_DETAIL_FREE_STORY_BUTTON {

		@Override
		protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj) {
			if(obj instanceof VLExtraSelectDetailFreeStoryButton)
			{
				view.pressFreeButton(((VLExtraSelectDetailFreeStoryButton)obj).getStoryDto());
			}
		}
	},
//	詳細表示中ガイド用アクション
	EXTRA_DETAIL_GUIDE {
		// The guide is closed on finger release, not on a tap, and the start coordinates are not
		// used.
		@Override
		protected void up(VLExtraSelectView view, IVLSurfaceViewObject obj, int startX, int startY) {
			view.finishGuide();
		}
	},;

	/**
	 * The final public methods guarantee that every gesture is cast before any constant sees it;
	 * add behaviour by overriding the protected overloads.
	 */
	@Override
	public final void down(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		down(castView(view), obj);
	}

	protected void down(VLExtraSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void showPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		showPress(castView(view), obj);
	}

	protected void showPress(VLExtraSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
		scroll(castView(view), obj , diffX, diffY);
	}

	protected void scroll(VLExtraSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY){}


	@Override
	public final void fling(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
		fling(castView(view), obj, velocityX, velocityY);
	}

	protected void fling(VLExtraSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY){}


	@Override
	public final void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		singleTapUp(castView(view), obj);
	}

	protected void singleTapUp(VLExtraSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void longPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		longPress(castView(view), obj);
	}

	protected void longPress(VLExtraSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void up(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int startX, int startY) {
		up(castView(view), obj, startX, startY);
	}

	protected void up(VLExtraSelectView view, IVLSurfaceViewObject obj, int startX, int startY){}

	/**
	 * Passing a view that is not a VLExtraSelectView raises ClassCastException here, so these
	 * actions must only be attached to that screen.
	 */
	private VLExtraSelectView castView(AbstractVLSurfaceView view) {
		return (VLExtraSelectView)view;
	}
}
