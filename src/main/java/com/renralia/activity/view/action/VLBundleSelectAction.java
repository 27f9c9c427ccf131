/*
 * Maps each touch gesture on the bundle selection screen to a screen operation, with one constant
 * per kind of touchable element. The gesture dispatcher calls the public final methods with the
 * general surface view. Each one casts it to VLBundleSelectView and forwards to a protected
 * overload of the same name, which does nothing unless a constant overrides it. Buttons and the
 * detail panel reuse the background's scroll and fling, so a drag that starts on them still moves
 * the list. Taps read the story carried by the touched object and hand it to the view.
 */
package com.renralia.activity.view.action;

import com.renralia.activity.view.AbstractVLSurfaceView;
import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLBundleSelectAlbumButton;
import com.renralia.activity.view.object.VLBundleSelectBuyButton;
import com.renralia.activity.view.object.VLBundleSelectDetail;
import com.renralia.activity.view.object.VLBundleSelectDetailBuyButton;
import com.renralia.activity.view.object.VLBundleSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLBundleSelectIcon;
import com.renralia.define.VLSound;

public enum VLBundleSelectAction implements IVLSurfaceViewAction{

	HOME_BUTTON {
		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			VLSound.SE_SELECT.start();
			view.moveToHome();
		}

		// Holding the button counts as a tap, so it also plays the select sound and leaves for
		// home.
		@Override
		protected void longPress(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			this.singleTapUp(view, obj);
		}
	},
	BUNDLE_BACK_BUTTON {
		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			view.pressBack();
		}
	},
	/**
	 * Dragging the empty background shifts the list's horizontal start position by the drag
	 * distance as given; the vertical part is ignored.
	 */
	BUNDLE_SELECT_BG {
		@Override
		protected void scroll(VLBundleSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			view.moveStartPositionX(diffX);
		}

		@Override
		protected void fling(VLBundleSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			// Velocity is divided by 100 and rounded, then applied as a run of steps, each 20
			// smaller than the last, until the next step would reach zero or change sign. For
			// example 4500 gives 45, so the start moves by 45, 25 and 5 (75 in all), while -4500
			// moves by -45, -25 and -5, and 1234 gives 12 and a single step.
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

	BUNDLE_BUY_BUTTON {
		// The view is already a VLBundleSelectView, so this call resolves to the background's
		// protected overload and is not cast again.
		@Override
		protected void scroll(VLBundleSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			//ボタン用にimplement
			BUNDLE_SELECT_BG.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLBundleSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			//ボタン用にimplement
			BUNDLE_SELECT_BG.fling(view, obj, velocityX, velocityY);
		}

		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			// A tap whose object is not a VLBundleSelectBuyButton, null included, is ignored; the
			// other story-carrying buttons use the same guard.
			if(obj instanceof VLBundleSelectBuyButton)
			{
				view.pressBuyButton(((VLBundleSelectBuyButton)obj).getStoryDto());
			}
		}

	},
	BUNDLE_DETAIL_BUY_BUTTON {
		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			if(obj instanceof VLBundleSelectDetailBuyButton)
			{
				view.pressBuyButton(((VLBundleSelectDetailBuyButton)obj).getStoryDto());
			}
		}
	},
//	アルバムを開くボタン用アクション
	BUNDLE_ALBUM_BUTTON {
		@Override
		protected void scroll(VLBundleSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			//ボタン用にimplement
			BUNDLE_SELECT_BG.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLBundleSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			//ボタン用にimplement
			BUNDLE_SELECT_BG.fling(view, obj, velocityX, velocityY);
		}

		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			if(obj instanceof VLBundleSelectAlbumButton)
			{
				view.pressAlbumButton(((VLBundleSelectAlbumButton)obj).getStoryDto());
			}
		}
	},
//	詳細表示中アクション
	BUNDLE_DETAIL {
		@Override
		protected void scroll(VLBundleSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
			//ボタン用にimplement
			BUNDLE_SELECT_BG.scroll(view, obj, diffX, diffY);
		}

		@Override
		protected void fling(VLBundleSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
			//ボタン用にimplement
			BUNDLE_SELECT_BG.fling(view, obj, velocityX, velocityY);
		}

		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			// The detail panel and its icon both open the story they carry through
			// pressDetailButton; any other object falls through with no effect.
			if(obj instanceof VLBundleSelectDetail)
			{
				view.pressDetailButton(((VLBundleSelectDetail)obj).getStoryDto());
			}
			else if(obj instanceof VLBundleSelectIcon)
			{
				//アイコンの場合、アイコンのストーリーを開く
				view.pressDetailButton(((VLBundleSelectIcon)obj).getStoryDto());
			}
		}
	},
//	詳細表示中の戻るボタンアクション
	BUNDLE_DETAIL_BACK_BUTTON {
		// Unlike BUNDLE_BACK_BUTTON, which calls pressBack, this calls pressBundleBack and never
		// looks at the touched object.
		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			view.pressBundleBack();
		}
	},
//	バンドルの各詳細ストーリー（～通）の無料ボタンを押した時のアクション
	BUNDLE_DETAIL_FREE_STORY_BUTTON {

		@Override
		protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj) {
			if(obj instanceof VLBundleSelectDetailFreeStoryButton)
			{
				view.pressFreeButton(((VLBundleSelectDetailFreeStoryButton)obj).getStoryDto());
			}
		}
	},
//	詳細表示中ガイド用アクション
	BUNDLE_DETAIL_GUIDE {
		// Acting on release rather than on a tap ends the guide whenever a finger lifts from it;
		// the start coordinates are not used.
		@Override
		protected void up(VLBundleSelectView view, IVLSurfaceViewObject obj, int startX, int startY) {
			view.finishGuide();
		}
	},;

	/**
	 * The public methods are final so no constant can skip the cast; change behaviour by
	 * overriding the protected overload instead.
	 */
	@Override
	public final void down(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		down(castView(view), obj);
	}

	protected void down(VLBundleSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void showPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		showPress(castView(view), obj);
	}

	protected void showPress(VLBundleSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void scroll(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int diffX, int diffY) {
		scroll(castView(view), obj , diffX, diffY);
	}

	protected void scroll(VLBundleSelectView view, IVLSurfaceViewObject obj, int diffX, int diffY){}


	@Override
	public final void fling(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, float velocityX, float velocityY) {
		fling(castView(view), obj, velocityX, velocityY);
	}

	protected void fling(VLBundleSelectView view, IVLSurfaceViewObject obj, float velocityX, float velocityY){}


	@Override
	public final void singleTapUp(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		singleTapUp(castView(view), obj);
	}

	protected void singleTapUp(VLBundleSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void longPress(AbstractVLSurfaceView view, IVLSurfaceViewObject obj) {
		longPress(castView(view), obj);
	}

	protected void longPress(VLBundleSelectView view, IVLSurfaceViewObject obj){}


	@Override
	public final void up(AbstractVLSurfaceView view, IVLSurfaceViewObject obj, int startX, int startY) {
		up(castView(view), obj, startX, startY);
	}

	protected void up(VLBundleSelectView view, IVLSurfaceViewObject obj, int startX, int startY){}

	/**
	 * A ClassCastException is raised if the dispatcher passes any other surface view, so these
	 * actions only work when attached to a VLBundleSelectView.
	 */
	private VLBundleSelectView castView(AbstractVLSurfaceView view) {
		return (VLBundleSelectView)view;
	}
}
