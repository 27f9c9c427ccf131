/*
 * Draws the bundle selection screen from a list of surface objects built from the activity's
 * bundle DTO and from VLBundleSelectPref, which holds the detail mode, genre, detail story and
 * guide flag. The base view's timer calls isDrawFlag on each tick, and this view redraws only when
 * the preference detail flag or genre differs from its own copies, rebuilding the list first.
 * Scrolling, closing the guide and some presses draw at once instead. The public press and move
 * methods play a sound, save choices to preferences and open a web view, dialog or other screen
 * through the activity. Subclasses supply the drawable ids.
 */
package com.renralia.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.renralia.activity.VLBundleSelectActivity;
import com.renralia.activity.dialog.VLCommonBillingDialog;
import com.renralia.activity.dialog.VLCommonBundleAttentionDialog;
import com.renralia.activity.listener.VLCommonTouchGestureListener;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLBundleSelectBackButton;
import com.renralia.activity.view.object.VLBundleSelectBackGround;
import com.renralia.activity.view.object.VLBundleSelectBuyButton;
import com.renralia.activity.view.object.VLBundleSelectDetail;
import com.renralia.activity.view.object.VLBundleSelectDetailBuyButton;
import com.renralia.activity.view.object.VLBundleSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLBundleSelectDigest;
import com.renralia.activity.view.object.VLBundleSelectGuideBackGround;
import com.renralia.activity.view.object.VLBundleSelectIcon;
import com.renralia.activity.view.object.VLBundleSelectIconPaid;
import com.renralia.activity.view.object.VLBundleSelectObject;
import com.renralia.activity.view.object.VLBundleSelectRank;
import com.renralia.activity.view.object.VLBundleSelectShadeoff;
import com.renralia.activity.view.object.VLCommonBundleBackButton;
import com.renralia.activity.view.object.VLCommonBundleHomeButton;
import com.renralia.define.VLBundleGenre;
import com.renralia.define.VLCgi;
import com.renralia.define.VLLanguage;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLBillingDto;
import com.renralia.dto.VLBundleSelectStoryDto;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * バンドル選択画面サーフェイスビュー
 */
public abstract class VLBundleSelectView extends AbstractVLSurfaceView{
	/**
	 * Detail mode as this view last saw it; isDrawFlag compares it with the preference on each
	 * tick to spot a switch.
	 */
	private boolean detailFlag;
	/**
	 * Horizontal scroll offset of the story columns, exposed through getStartPositionX and kept
	 * between limitX and 0.
	 */
	private int startPositionX;
	/**
	 * Lowest offset allowed, recomputed each time the story list is built; it is 0 when the list
	 * cannot scroll.
	 */
	private int limitX;
	private IVLSurfaceViewObject bundleSelectBg ;
	private IVLSurfaceViewObject homeButton;
	private IVLSurfaceViewObject leftShadeoff;
	private IVLSurfaceViewObject rightShadeoff;
	/**
	 * Built as a local list and assigned whole by initDrawList, so a draw already walking the old
	 * list is not changed under it.
	 */
	private List<IVLSurfaceViewObject> drawList;
	/**
	 * Genre as this view last saw it; a different genre in the preferences triggers a rebuild and
	 * resets the offset.
	 */
	private VLBundleGenre selectGenre;
	private VLBundleSelectActivity activity;
	/**
	 * Set by moveToHome; once it is true, isDrawFlag always returns false, so timer ticks stop
	 * redrawing.
	 */
	private boolean finishFlag;
	
	public VLBundleSelectView(Context context) {
		super(context);
		this.activity = (VLBundleSelectActivity)context;
	}

	public VLBundleSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (VLBundleSelectActivity)context;
	}
	
	/**
	 * サーフェイス生成時処理
	 * @param holder サーフェイスホルダー
	 */
	@Override
	protected void created(SurfaceHolder holder) {
		VLLogUtil.logMethodStart(this);
		// The fixed objects must exist before initDrawList runs, because it adds them and reads
		// the left shade-off's position to compute limitX.
		initFieldObject();
		initDrawList();
		// Restores detail mode, genre and scroll offset from preferences, so the first tick keeps
		// the restored offset.
		this.detailFlag = VLBundleSelectPref.isDetailFlag();
		this.startPositionX = VLBundleSelectPref.getStartPositionX();
		this.selectGenre = VLBundleSelectPref.getBundleGenre();
		
		// Touches are hooked up only after the draw list exists, since touch lookup walks that
		// list.
		setOnTouchListener(new VLCommonTouchGestureListener(activity, this));
		// Drawn once directly: the copies above now match the preferences, so isDrawFlag reports
		// no change and the timer would not draw the first frame.
		doDraw();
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
	protected void changed(SurfaceHolder holder, int format, int width, int height) {
		return;
	}

	/**
	 * サーフェイス破棄時処理
	 * @param holder サーフェイスホルダー
	 */
	@Override
	protected void destroyed(SurfaceHolder holder) {
		return;
	}

	/**
	 * タッチを無視するかどうかを取得する
	 * @return 無視する場合trueを返す
	 */
	@Override
	public boolean isTouchBlock() {
		return false;
	}

	/**
	 * 描画処理中、タッチイベントを無視するかを取得する
	 * @return 無視する場合trueを返す
	 */
	@Override
	public boolean isWait() {
		return false;
	}

	/**
	 * 描画リスト
	 * @return 描画リスト
	 */
	@Override
	protected List<IVLSurfaceViewObject> getDrawList() {
		return drawList;
	}

	/**
	 * 再描画を行うかどうかを返す
	 * @return 再描画を行う場合、trueを返す
	 */
	@Override
	protected boolean isDrawFlag() {
		if( finishFlag ) {
			return false;
		}

		boolean drawFlag = false;
		// Both checks run in the same tick, so both stored copies catch up before the single
		// rebuild.
		if(VLBundleSelectPref.isDetailFlag() != detailFlag) {
			detailFlag = VLBundleSelectPref.isDetailFlag();
			drawFlag = true;
		}
		if (VLBundleSelectPref.getBundleGenre() != selectGenre) {
			// A new genre starts its columns from the left edge.
			startPositionX = 0;
			selectGenre = VLBundleSelectPref.getBundleGenre();
			drawFlag = true;
		}
		if (drawFlag) {
			// The list is rebuilt before returning true, so the draw that follows shows the new
			// mode or genre.
			initDrawList();
			return true;
		}
		return false;
	}
	
	/**
	 * 描画範囲を取得する
	 * @return 描画範囲(null不可)
	 */
	@Override
	protected Rect getDrawRange() {
		// In the base class this range both clips drawing and filters touches. Detail mode uses
		// the 800 by 450 default and list mode uses the background's rectangle, so initFieldObject
		// must have run first.
		if(VLBundleSelectPref.isDetailFlag()) {
			return super.getDrawRange();
		} else {
			return bundleSelectBg.getRect();
		}
	}

	/**
	 * スタートポジションX
	 * @return スタートポジションX
	 */
	public int getStartPositionX() {
		return startPositionX;
	}
	
	/**
	 * スタートポジションXを移動する
	 * @param diff 座標X
	 */
	public void moveStartPositionX(int diff) {
		// Clamped to the range limitX to 0: with limitX at -600, an offset of -550 moved by -100
		// becomes -600, and an offset of -20 moved by +50 becomes 0.
		startPositionX = startPositionX + diff;
		if (startPositionX >= 0) {
			startPositionX = 0;
		} else if (startPositionX < limitX) {
			startPositionX = limitX;
		}
		// Redrawn at once, because the timer redraws only on a mode or genre change.
		doDraw();
	}
	
	/**
	 * 購入ボタン押下処理
	 * @param storyDto ストーリーDTO
	 */
	public void pressBuyButton(VLBundleSelectStoryDto storyDto) {
		// Does nothing unless the story is buyable; a paid one opens its chapter view below.
		if(!storyDto.isBuyFlag()) {
			return;
		}
		// 決定音
		VLSound.SE_SELECT.start();
		// The story type and genre are saved before the branch, whichever path is taken.
		VLPlayPref.setGstoryTypeId(storyDto.getGstoryTypeId());
		VLBundleSelectPref.setBundleGenreId(VLBundleGenre.ALL, storyDto.getGenreId());
		// A story already paid for goes straight to its chapter web view, with the mail-register
		// skip flag cleared.
		if(storyDto.isPaymentFlag()) {
			VLUserPref.setMailRegisterSkipFlag(false);
			activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
		} else {
			// In Japanese, an unpaid story opens the billing dialog with the story's type, item
			// and product number, and the view is redrawn under the dialog.
			if (VLLanguage.getLanguage() == VLLanguage.JAPANESE) {
				VLBillingDto billingDto = new VLBillingDto();
				billingDto.setGstoryTypeId(storyDto.getGstoryTypeId());
				billingDto.setItemId(storyDto.getItemId());
				billingDto.setProductNumber(storyDto.getProductNumber());
				new VLCommonBillingDialog(activity, billingDto, VLView.BUNDLE_SELECT).show();
				doDraw();
			} else {
				// In other languages the attention dialog opens when the sub flag is set.
				// Otherwise the billing details, with BUNDLE_SELECT as the return view, go to
				// VLBillingPref before the billing screen starts.
				if (storyDto.isPaymentSubFlag()) {
					new VLCommonBundleAttentionDialog(activity, storyDto,
							VLView.BUNDLE_SELECT).show();
				} else {
					VLBillingPref.setGstoryTypeId(storyDto.getGstoryTypeId());
					VLBillingPref.setItemId(storyDto.getItemId());
					VLBillingPref.setProductNumber(storyDto.getProductNumber());
					VLBillingPref.setReturnViewName(VLView.BUNDLE_SELECT.getName());
					activity.startActivity(VLView.BILLING);
				}
			}
		}
	}
	
	/**
	 * アルバムボタン押下処理
	 * @param storyDto ストーリーDTO
	 */
	public void pressAlbumButton(VLBundleSelectStoryDto storyDto) {
		// 決定音
		VLSound.SE_SELECT.start();
		VLPlayPref.setAllGstoryTypeId(storyDto.getGstoryTypeId());
		activity.setWebViewUrl(VLCgi.VIEW_ALBUM.getUrlWithParam());
	}
	
	/**
	 * 詳細ボタン押下処理
	 * @param storyDto ストーリーDTO
	 */
	public void pressDetailButton(VLBundleSelectStoryDto storyDto) {
		// 決定音
		VLSound.SE_SELECT.start();
		activity.dispDetail(storyDto.getGstoryTypeId());
	}

	/**
	 * 戻るボタン押下処理
	 */
	public void pressBack() {
		// 戻る音
		VLSound.SE_RETURN.start();
		VLStorySelectPref.setSeasonId(VLStorySelectPref.getSeasonId());
		VLStorySelectPref.setGstoryTypeId(VLStorySelectPref.getGstoryTypeId());
		activity.startActivity(VLView.STORY_SELECT);
	}

	/**
	 * バンドル戻るボタン押下処理
	 */
	public void pressBundleBack() {
		// 戻る音
		VLSound.SE_RETURN.start();
		activity.dispList();
	}

	/**
	 * ホームに戻る
	 */
	public void moveToHome() {
		// Redrawing stops before the home screen starts, so the timer does not draw this view
		// while it is leaving.
		finishFlag = true;
		activity.startActivity(VLView.HOME);
	}

	/**
	 * 無料話ボタン押下処理
	 * @param storyDto ストーリーDTO
	 */
	public void pressFreeButton(VLBundleSelectStoryDto storyDto) {
		// 決定音
		VLSound.SE_SELECT.start();
		VLPlayPref.setGstoryTypeId(storyDto.getGstoryTypeId());
		VLUserPref.setMailRegisterSkipFlag(false);
		activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
	}

	/**
	 * チュートリアル終了処理
	 */
	public void finishGuide() {
		// With the promotion flag cleared, createGuideDrawList adds no guide background, so
		// rebuilding and drawing removes the guide at once.
		VLBundleSelectPref.setPromotionAfterFlag(false);
		initDrawList();
		doDraw();
	}

	/**
	 * 描画リストを初期化する
	 */
	private void initDrawList() {
		// List order is both paint order and touch priority. doDraw paints from the start of the
		// list, so later items cover earlier ones, and getTouchObject searches from the end. The
		// background goes first and the guide last, on top of everything.
		List<IVLSurfaceViewObject> newList = new ArrayList<IVLSurfaceViewObject>();
		newList.add(bundleSelectBg);
		if(VLBundleSelectPref.isDetailFlag()) {
			newList.addAll(createDetailObjectList());
		} else {
			newList.addAll(createBundleStoryList());
		}
		newList.add(leftShadeoff);
		newList.add(rightShadeoff);
		if(VLBundleSelectPref.isDetailFlag()) {
			// Detail mode and list mode use different back-button objects with the same drawable.
			newList.add(new VLBundleSelectBackButton(getButtonBackDrawable()));
		} else {
			newList.add(new VLCommonBundleBackButton(getButtonBackDrawable()));
		}
		newList.add(homeButton);
		newList.addAll(createGuideDrawList());
		drawList = newList;
	}

	/**
	 * フィールドオブジェクト初期化
	 */
	private void initFieldObject() {
		bundleSelectBg = new VLBundleSelectBackGround();
		homeButton = new VLCommonBundleHomeButton(getButtonHomeDrawable());
		leftShadeoff = VLBundleSelectShadeoff.createLeft(getImageShadeoffLeft());
		rightShadeoff = VLBundleSelectShadeoff.createRight(getImageShadeoffRight());
	}

	/**
	 * バンドルストーリーリストを生成する
	 * @return 生成したリスト
	 */
	private List<IVLSurfaceViewObject> createBundleStoryList() {
		List<IVLSurfaceViewObject> newList = new ArrayList<IVLSurfaceViewObject>();
		int count = 0;
		// Each story adds its column's objects, and count is the column number passed to each of
		// those objects.
		List<VLBundleSelectStoryDto> bundleStoryList = activity.getBundleDto().getList(VLBundleSelectPref.getBundleGenre());
		for (VLBundleSelectStoryDto dto : bundleStoryList) {
			VLLogUtil.logD("initDrawList : " ,count);
			newList.addAll(createBundleStory(dto, count));
			count++;
		}
		int totalWidth = VLBundleSelectObject.getTotalWidth(bundleStoryList.size() - 2);
		// With two stories or fewer limitX is 0, which keeps the offset at 0.
		if (bundleStoryList.size() > 2) {
			// Example: if the left shade-off starts at 40 and getTotalWidth(3) gives 900 for five
			// stories, limitX is -860.
			limitX = (leftShadeoff.getLeft() - totalWidth);
		} else {
			limitX = 0;
		}

		VLLogUtil.logD("totalWidth : ", totalWidth);
		VLLogUtil.logD("limitX : ", limitX);
		return newList;
	}

	/**
	 * バンドルストーリー項目リストを作成する
	 * @param storyDto バンドルストーリーDTO
	 * @param number 列番号
	 * @return バンドルストーリー項目リスト
	 */
	private List<IVLSurfaceViewObject> createBundleStory(VLBundleSelectStoryDto storyDto, int number) {
		List<IVLSurfaceViewObject> newList = new ArrayList<IVLSurfaceViewObject>();
		// The rank badge appears only in the popular genre.
		if(VLBundleSelectPref.getBundleGenre() == VLBundleGenre.POPULAR) {
			newList.add(new VLBundleSelectRank(this, storyDto.getRankingImageFileName(), number));
		}
		newList.add(new VLBundleSelectIcon(this, storyDto, storyDto.getStoryImageFileName(), number));
		newList.add(new VLBundleSelectBuyButton(this ,storyDto, getButtonReadDrawable(), number));
		newList.add(new VLBundleSelectDigest(this, storyDto.getStoryDigestImageFileName(), number));
		newList.add(new VLBundleSelectDetail(this, storyDto, number));
		// The paid icon is added last in its column, so it paints over the story icon and touch
		// lookup finds it first.
		if (storyDto.isPaymentFlag()) {
			newList.add(new VLBundleSelectIconPaid(this ,storyDto, getImageIconPaid(), number));
		}
		return newList;
	}

	/**
	 * 詳細項目リストを作成する
	 * @return 詳細項目リスト
	 */
	private List<IVLSurfaceViewObject> createDetailObjectList() {
		List<IVLSurfaceViewObject> newList = new ArrayList<IVLSurfaceViewObject>();
		// The detail story id comes from preferences and is looked up in the activity's bundle
		// DTO.
		VLBundleSelectStoryDto storyDto = activity.getBundleDto().getStoryDto(VLBundleSelectPref.getDetailStory());
		newList.add(new VLBundleSelectDetailBuyButton(this, storyDto, getButtonReadDrawable()));
		// The free-story button appears only when free display is on and the story is not paid.
		if(storyDto.isFreeDisplayFlag() && !storyDto.isPaymentFlag()) {
			newList.add(new VLBundleSelectDetailFreeStoryButton(this, storyDto));
		}
		return newList;
	}

	/**
	 * ガイド項目リストを作成する
	 * @return ガイド項目リスト
	 */
	private List<IVLSurfaceViewObject> createGuideDrawList() {
		List<IVLSurfaceViewObject> newList = new ArrayList<IVLSurfaceViewObject>();
		// The guide background is added while the promotion-after flag is set; finishGuide clears
		// that flag.
		if(VLBundleSelectPref.isPromotionAfterFlag()) {
			newList.add(new VLBundleSelectGuideBackGround(getImageGuideNextDrawable()));
		}
		return newList;
	}

	/**
	 * 次へのガイド画像を取得する
	 * @return 次へのガイド画像
	 */
	protected int getImageGuideNextDrawable() {
		return 0;
	}

	/**
	 * 左シェードオフ画像を取得する
	 * @return 左シェードオフ画像
	 */
	protected abstract int getImageShadeoffLeft();
	
	/**
	 * 右シェードオフ画像を取得する
	 * @return 右シェードオフ画像
	 */
	protected abstract int getImageShadeoffRight();

	/**
	 * ホームボタン画像
	 * @return ホームボタン
	 */
	protected abstract int getButtonHomeDrawable();
	
	/**
	 * 戻るボタン画像
	 * @return 戻るボタン画像
	 */
	protected abstract int getButtonBackDrawable();
	
	/**
	 * ポイントのみ画像
	 * @return ポイントのみ画像
	 */
	protected abstract int getImageIconPaid();
	
	/**
	 * アルバムボタン画像
	 * @return アルバムボタン画像
	 */
	protected abstract int getButtonAlbumDrawable();
	
	/**
	 * 「全話」の表示
	 * @return 「全話」の表示
	 */
	protected abstract int getButtonReadDrawable();
}
