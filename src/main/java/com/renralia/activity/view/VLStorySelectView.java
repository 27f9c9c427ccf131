/*
 * Draws the story selection screen: a genre bar across the bottom and a character panel that
 * slides in from the left. Touch handlers in VLStorySelectAction call its public methods, which
 * update the panel X, the icon scroll Y or the selection in the activity, and then rebuild the
 * draw list and redraw. isDrawFlag compares a state string of DTO presence, character, genre and
 * guide flag with the one saved at the last rebuild, so changes made elsewhere are picked up as
 * well. The list is built in full before being assigned, so a draw sees either the old list or the
 * new one.
 */
package com.renralia.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.renralia.activity.VLStorySelectActivity;
import com.renralia.activity.listener.VLCommonTouchGestureListener;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCharaSelectBackGround;
import com.renralia.activity.view.object.VLCharaSelectBackGroundTitle;
import com.renralia.activity.view.object.VLCharaSelectGrayLayer;
import com.renralia.activity.view.object.VLCharaSelectGuideBackGround;
import com.renralia.activity.view.object.VLCharaSelectIcon;
import com.renralia.activity.view.object.VLCharaSelectTab;
import com.renralia.activity.view.object.VLStorySelectGenreBar;
import com.renralia.activity.view.object.VLStorySelectGenreFrame;
import com.renralia.activity.view.object.VLStorySelectGenreIcon;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.dto.VLStorySelectGenreDto;
import com.renralia.preference.VLStorySelectPref;

import java.util.ArrayList;
import java.util.List;

/**
 * ストーリー選択画面サーフェイスビュー(ジャンルバーと引き出し式のキャラセレクトパネル)
 */
public abstract class VLStorySelectView extends AbstractVLSurfaceView {
	/** パネルを閉じた時のX(タブだけが左端に見える) */
	private static final int CLOSE_X = -658;
	/** アイコン1行の高さ(166 + 3) */
	private static final int ICON_ROW_HEIGHT = 169;
	/** アイコンが見える高さ(67〜450) */
	private static final int ICON_AREA_HEIGHT = 383;

	/**
	 * The constructors cast the context, so this view can only be created inside a
	 * VLStorySelectActivity; any other context throws ClassCastException.
	 */
	private VLStorySelectActivity activity;
	/**
	 * Replaced as a whole by initDrawList rather than edited in place. volatile makes the new list
	 * visible to whichever thread reads it through getDrawList.
	 */
	private volatile List<IVLSurfaceViewObject> drawList;
	/**
	 * The panel starts closed, with only the tab showing.
	 */
	private int charaSelectStartPositionX = CLOSE_X;
	/**
	 * Vertical scroll offset of the character icons, kept between limitY and 0 by
	 * moveCharaIconStartPositionY.
	 */
	private int charaIconStartPositionY;
	/**
	 * Most negative allowed icon offset, recomputed on every rebuild from the character count.
	 */
	private int limitY;
	/** 描画中のキャラ/ジャンル/ガイドの状態 */
	private String drawState;

	public VLStorySelectView(Context context) {
		super(context);
		this.activity = (VLStorySelectActivity) context;
	}

	public VLStorySelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (VLStorySelectActivity) context;
	}

	@Override
	protected void created(SurfaceHolder holder) {
		// The list is built before the touch listener is set and before the first draw, so both
		// see the objects and drawState is set.
		initDrawList();
		setOnTouchListener(new VLCommonTouchGestureListener(activity, this));
		doDraw();
	}

	@Override
	protected void changed(SurfaceHolder holder, int format, int width, int height) {
		return;
	}

	@Override
	protected void destroyed(SurfaceHolder holder) {
		return;
	}

	@Override
	public boolean isTouchBlock() {
		return false;
	}

	@Override
	public boolean isWait() {
		return false;
	}

	@Override
	protected List<IVLSurfaceViewObject> getDrawList() {
		return drawList;
	}

	/**
	 * 選択中のキャラ・ジャンルかガイド表示が変わった時だけ描画リストを作り直す
	 */
	@Override
	protected boolean isDrawFlag() {
		// drawState is null until the first initDrawList, so a check made before then always
		// rebuilds.
		if (getState().equals(drawState)) {
			return false;
		}
		initDrawList();
		return true;
	}

	/**
	 * キャラセレクトパネルの左端X(オブジェクトから参照)
	 * @return 0[開]〜-658[閉]
	 */
	public int getCharaSelectStartPositionX() {
		return charaSelectStartPositionX;
	}

	/**
	 * キャラアイコンの縦スクロール量(オブジェクトから参照)
	 * @return limitY〜0
	 */
	public int getCharaIconStartPositionY() {
		return charaIconStartPositionY;
	}

	/**
	 * パネルを開閉する
	 */
	public void toggleCharaSelect() {
		// Anything other than fully open (0) opens the panel, so a panel left halfway by a drag
		// opens fully on a tap.
		setCharaSelectStartPositionX(charaSelectStartPositionX == 0 ? CLOSE_X : 0);
	}

	/**
	 * パネルを指に合わせて動かす
	 * @param diff 移動量X
	 */
	public void moveCharaSelectStartPositionX(int diff) {
		// Clamped to the range from -658 to 0. For example, X=-100 with diff -600 gives -700,
		// which is held at -658.
		setCharaSelectStartPositionX(Math.max(CLOSE_X, Math.min(0, charaSelectStartPositionX + diff)));
	}

	/**
	 * 指を離した時、近い方(開/閉)へ寄せる
	 */
	public void fixCharaSelect() {
		// The midpoint is -329. A release at -300 opens the panel to 0, and a release at -400
		// closes it to -658.
		setCharaSelectStartPositionX(charaSelectStartPositionX > CLOSE_X / 2 ? 0 : CLOSE_X);
	}

	/**
	 * アイコンを縦スクロールする
	 * @param diff 移動量Y
	 */
	public void moveCharaIconStartPositionY(int diff) {
		// Only a redraw happens here, with no rebuild, because the icon objects read the offset
		// from this view while drawing.
		charaIconStartPositionY = Math.max(limitY, Math.min(0, charaIconStartPositionY + diff));
		doDraw();
	}

	/**
	 * フリックを20ずつ減速するスクロールに変える
	 * @param velocityY 速度(px/s)
	 */
	public void flingCharaIcon(float velocityY) {
		// The velocity is divided by 100, then each step moves by that amount and shrinks it by 20
		// toward zero. For example, 5000 px/s gives steps of 50, 30 and 10, a total of 90. A value
		// of -4500 gives steps of -45, -25 and -5. All steps run in this call, each followed by
		// its own redraw.
		int diff = Math.round(velocityY / 100);
		while (diff != 0) {
			moveCharaIconStartPositionY(diff);
			diff = diff > 0 ? Math.max(0, diff - 20) : Math.min(0, diff + 20);
		}
	}

	/**
	 * キャラを選択してパネルを閉じる
	 * @param charaId キャラID
	 */
	public void selectChara(String charaId) {
		activity.selectChara(charaId);
		// The activity is told first, so the rebuild triggered by closing the panel already sees
		// the new character ID.
		setCharaSelectStartPositionX(CLOSE_X);
	}

	/**
	 * ジャンルを選択する
	 * @param genreId ジャンルID
	 */
	public void selectGenre(String genreId) {
		activity.selectGenre(genreId);
		// The rebuild moves the frame to the newly selected genre's icon.
		initDrawList();
		doDraw();
	}

	/**
	 * 無料再生終了後のガイドを閉じる
	 */
	public void finishGuide() {
		// The flag is cleared before the rebuild, so the guide overlay is left out of the new
		// list.
		VLStorySelectPref.setPromotionAfterFlag(false);
		initDrawList();
		doDraw();
	}

	private void setCharaSelectStartPositionX(int x) {
		charaSelectStartPositionX = x;
		// 開いている間だけグレーレイヤーを敷くため作り直す
		initDrawList();
		doDraw();
	}

	private String getState() {
		// Gives a value such as "true/c1/g2/false". Any change in DTO presence, character ID,
		// genre ID or guide flag makes it differ from drawState.
		return (activity.getStorySelectDto() != null) + "/" + activity.getCharaId() + "/" + activity.getGenreId()
				+ "/" + VLStorySelectPref.isPromotionAfterFlag();
	}

	/**
	 * 描画リストを初期化する(並び順=描画順、逆順=タッチ順)
	 */
	private void initDrawList() {
		// The state is recorded before the objects are built, so it matches what this list shows.
		drawState = getState();
		List<IVLSurfaceViewObject> newList = new ArrayList<IVLSurfaceViewObject>();
		VLStorySelectDto dto = activity.getStorySelectDto();
		// With no DTO yet the list is left empty, and nothing is drawn or touchable.
		if (dto != null) {
			newList.add(new VLStorySelectGenreBar(getImageGenreBarDrawable()));
			List<VLStorySelectGenreDto> genreList = dto.getGenreList();
			for (int i = 0; i < genreList.size(); i++) {
				VLStorySelectGenreIcon icon = new VLStorySelectGenreIcon(genreList.get(i), i);
				newList.add(icon);
				// A frame is added right after the icon whose ID matches the activity's genre, so
				// the frame is drawn on top of it. Icons with a null ID never get one.
				if (icon.getGenreId() != null && icon.getGenreId().equals(activity.getGenreId())) {
					newList.add(new VLStorySelectGenreFrame(this, icon));
				}
			}
			// The layer sits above the genre bar and below the panel, so while the panel is even
			// partly open it covers the genre area.
			if (charaSelectStartPositionX > CLOSE_X) {
				newList.add(new VLCharaSelectGrayLayer(getImageGrayLayer()));
			}
			newList.add(new VLCharaSelectBackGround(this, getImageCharaSelectBackGroundDrawable()));
			newList.addAll(VLCharaSelectIcon.createIconList(this, dto.getCharaList(), getImageCharaSelectComingSoonDrawable()));
			newList.add(new VLCharaSelectBackGroundTitle(this, getImageCharaSelectBackGroundTitleDrawable()));
			newList.add(new VLCharaSelectTab(this, getImageCharaSelectTabDrawable()));
			// Icons are laid out in rows of three, and the row count is rounded up. For example, 7
			// characters make 3 rows of 169, which is 507; 383 minus 507 gives -124. Four
			// characters make 2 rows, 338, so limitY is 0 and there is no scrolling.
			limitY = Math.min(0, ICON_AREA_HEIGHT - ((dto.getCharaList().size() + 2) / 3) * ICON_ROW_HEIGHT);
			if (VLStorySelectPref.isPromotionAfterFlag()) {
				// Added last, so it is drawn above everything else and is the first object checked
				// for a touch.
				newList.add(new VLCharaSelectGuideBackGround(VLStorySelectPref.isNextFreePlayFlag()
						? getImageGuideNextFreeDrawable() : getImageGuideNextDrawable()));
			}
		}
		drawList = newList;
	}

	/** グレーレイヤー */
	protected abstract int getImageGrayLayer();
	/** キャラセレクトのタブ */
	protected abstract int getImageCharaSelectTabDrawable();
	/** キャラセレクトの背景 */
	protected abstract int getImageCharaSelectBackGroundDrawable();
	/** キャラセレクトの背景タイトル */
	protected abstract int getImageCharaSelectBackGroundTitleDrawable();
	/** キャラセレクトの前景 */
	protected abstract int getImageCharaSelectForeGroundDrawable();
	/** 未開放キャラのComing Soon */
	protected abstract int getImageCharaSelectComingSoonDrawable();
	/** ジャンルバー */
	protected abstract int getImageGenreBarDrawable();
	/** 選択中ジャンルの枠(VLStorySelectGenreFrameから参照) */
	public abstract int getImageGenreFrameDrawable();
	/** チュートリアル：キャラ */
	protected abstract int getImageTutorialCharaDrawable();
	/** チュートリアル：ジャンル */
	protected abstract int getImageTutorialGenreDrawable();
	/** チュートリアル：キャラ変更 */
	protected abstract int getImageTutorialCharaChangeDrawable();
	/** チュートリアルの矢印 */
	protected abstract int getObjectArrowDrawable();
	/** チュートリアルの指 */
	protected abstract int getObjectFingerDrawable();
	/** チュートリアルのスキップボタン */
	protected abstract int getButtonSkipDrawable();
	/** 無料再生終了後のガイド */
	protected abstract int getImageGuideNextDrawable();
	/** 無料再生終了後のガイド(次も無料) */
	protected abstract int getImageGuideNextFreeDrawable();
}
