/*
 * Draws the extra-story selection screen on a surface and turns its button presses into sounds,
 * preference writes and activity navigation. It builds a layered list of objects from preferences
 * and the activity's story data: the background, then either one tile set per story or one story's
 * detail controls, then edge shades, the back and home buttons and an optional guide overlay.
 * isDrawFlag compares cached copies of the detail flag and genre with the preferences and rebuilds
 * the list when either differs. The horizontal scroll offset is kept between limitX and 0.
 * Subclasses supply the drawable resource ids.
 */
package com.renralia.activity.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.renralia.activity.VLExtraSelectActivity;
import com.renralia.activity.dialog.VLCommonBillingDialog;
import com.renralia.activity.listener.VLCommonTouchGestureListener;
import com.renralia.activity.view.object.IVLSurfaceViewObject;
import com.renralia.activity.view.object.VLCommonHomeButton;
import com.renralia.activity.view.object.VLExtraSelectAlbumButton;
import com.renralia.activity.view.object.VLExtraSelectBackButton;
import com.renralia.activity.view.object.VLExtraSelectBackGround;
import com.renralia.activity.view.object.VLExtraSelectBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetail;
import com.renralia.activity.view.object.VLExtraSelectDetailBuyButton;
import com.renralia.activity.view.object.VLExtraSelectDetailFreeStoryButton;
import com.renralia.activity.view.object.VLExtraSelectDigest;
import com.renralia.activity.view.object.VLExtraSelectGuideBackGround;
import com.renralia.activity.view.object.VLExtraSelectIcon;
import com.renralia.activity.view.object.VLExtraSelectIconPaid;
import com.renralia.activity.view.object.VLExtraSelectObject;
import com.renralia.activity.view.object.VLExtraSelectRank;
import com.renralia.activity.view.object.VLExtraSelectShadeoff;
import com.renralia.define.VLCgi;
import com.renralia.define.VLExtraGenre;
import com.renralia.define.VLLanguage;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.dto.VLBillingDto;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class VLExtraSelectView extends AbstractVLSurfaceView {

	private VLExtraSelectActivity activity;

	private List<IVLSurfaceViewObject> drawList;

	/**
	 * Horizontal scroll offset of the story tiles, kept at or below 0; limitX is its most negative
	 * allowed value and is recomputed on each list build.
	 */
	private int startPositionX;
	private int limitX;

	/**
	 * detailFlag and selectGenre cache preference values so isDrawFlag can detect when they
	 * change.
	 */
	private boolean detailFlag;

	private VLExtraGenre selectGenre;

	/**
	 * Set by moveToHome; once true, isDrawFlag always returns false, so the list is no longer
	 * rebuilt.
	 */
	private boolean finishFlag;

	private IVLSurfaceViewObject extraSelectBg;
	private IVLSurfaceViewObject homeButton;
	private IVLSurfaceViewObject leftShadeoff;
	private IVLSurfaceViewObject rightShadeoff;

	public VLExtraSelectView(Context context) {
		super(context);
		// The cast throws ClassCastException if the view is inflated in any activity other than
		// VLExtraSelectActivity.
		this.activity = (VLExtraSelectActivity) context;
	}

	public VLExtraSelectView(Context context, AttributeSet attr) {
		super(context, attr);
		this.activity = (VLExtraSelectActivity) context;
	}

	@Override
	protected void created(SurfaceHolder holder) {
		VLLogUtil.logMethodStart(this);
		// initFieldObject must run first: initDrawList adds these fields to the list, and
		// createExtraStoryList reads leftShadeoff.getLeft() to compute limitX.
		initFieldObject();
		initDrawList();
		detailFlag = VLExtraSelectPref.isDetailFlag();
		// The restored offset is taken as stored and is not clamped against the limitX just
		// computed.
		startPositionX = VLExtraSelectPref.getStartPositionX();
		selectGenre = VLExtraSelectPref.getExtraGenre();
		setOnTouchListener(new VLCommonTouchGestureListener(activity, this));
		doDraw();
		VLLogUtil.logMethodEnd(this);
	}

	@Override
	protected void changed(SurfaceHolder holder, int format, int width, int height) {
		// do nothing
	}

	@Override
	protected void destroyed(SurfaceHolder holder) {
		// do nothing
	}

	@Override
	protected List<IVLSurfaceViewObject> getDrawList() {
		return drawList;
	}

	@Override
	protected boolean isDrawFlag() {
		boolean ret = false;
		if(finishFlag) {
			return ret;
		} else {
			// Both checks always run, so both cached values are refreshed in one call. For
			// example, if the genre preference changes, startPositionX resets to 0, ret becomes
			// true and the list is rebuilt once.
			if (VLExtraSelectPref.isDetailFlag() != detailFlag) {
				detailFlag = VLExtraSelectPref.isDetailFlag();
				ret = true;
			}
			if (VLExtraSelectPref.getExtraGenre() != selectGenre) {
				startPositionX = 0;
				selectGenre = VLExtraSelectPref.getExtraGenre();
				ret = true;
			}
			if(ret) {
				initDrawList();
			}
		}
		return ret;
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
	protected Rect getDrawRange() {
		// In detail mode the base class range is used; in list mode drawing is limited to the
		// background's rectangle.
		if (VLExtraSelectPref.isDetailFlag()) {
			return super.getDrawRange();

		} else {
			return extraSelectBg.getRect();
		}
	}

	public int getStartPositionX() {
		return startPositionX;
	}

	public void moveStartPositionX(int diffX) {

		// Example: with startPositionX -100 and limitX -500, a diffX of 150 gives 50, which is
		// clamped to 0. A diffX of -450 gives -550, which is clamped to -500.
		startPositionX += diffX;

		if (startPositionX >= 0) {
			startPositionX = 0;

		} else if (startPositionX < limitX) {
			startPositionX = limitX;
		}
		doDraw();
	}

	/**
	 * Does nothing when the buy flag is false. With the payment flag set, it opens the chapter
	 * page. Otherwise, Japanese users get an in-app billing dialog, and other users get the
	 * billing activity with the item details stored in preferences.
	 */
	public void pressBuyButton(VLExtraSelectStoryDto dto) {
		if (dto.isBuyFlag()) {
			VLSound.SE_SELECT.start();
			VLPlayPref.setGstoryTypeId(dto.getGstoryTypeId());
			if(dto.isPaymentFlag()) {
				VLUserPref.setMailRegisterSkipFlag(false);
				activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
			} else {
				if (VLLanguage.getLanguage() == VLLanguage.JAPANESE) {
					VLBillingDto billingDto = new VLBillingDto();
					billingDto.setGstoryTypeId(dto.getGstoryTypeId());
					billingDto.setItemId(dto.getItemId());
					billingDto.setProductNumber(dto.getProductNumber());
					new VLCommonBillingDialog(activity, billingDto, VLView.EXTRA_SELECT).show();
					doDraw();
				} else {
					VLBillingPref.setGstoryTypeId(dto.getGstoryTypeId());
					VLBillingPref.setItemId(dto.getItemId());
					VLBillingPref.setProductNumber(dto.getProductNumber());
					// Stores this screen's name so the billing screen has a view to return to.
					VLBillingPref.setReturnViewName(VLView.EXTRA_SELECT.getName());
					activity.startActivity(VLView.BILLING);
				}
			}
		}
	}

	public void pressAlbumButton(VLExtraSelectStoryDto dto) {
		VLSound.SE_SELECT.start();
		VLPlayPref.setAllGstoryTypeId(dto.getGstoryTypeId());
		activity.setWebViewUrl(VLCgi.VIEW_ALBUM.getUrlWithParam());
	}

	public void pressDetailButton(VLExtraSelectStoryDto dto) {
		VLSound.SE_SELECT.start();
		activity.dispDetail(dto.getGstoryTypeId());
	}

	public void pressBack() {
		VLSound.SE_RETURN.start();
		activity.dispList();
	}

	public void moveToHome() {
		// The flag is set before leaving so that isDrawFlag stops triggering rebuilds during the
		// transition.
		finishFlag = true;
		activity.startActivity(VLView.HOME);
	}

	public void pressFreeButton(VLExtraSelectStoryDto dto) {
		VLSound.SE_SELECT.start();
		VLPlayPref.setGstoryTypeId(dto.getGstoryTypeId());
		VLUserPref.setMailRegisterSkipFlag(false);
		activity.setWebViewUrl(VLCgi.VIEW_CHAPTER.getUrlWithParam());
	}

	public void finishGuide(){
		// Clearing the promotion flag makes createGuideDrawList return an empty list, so the
		// rebuilt list has no guide overlay.
		VLExtraSelectPref.setPromotionAfterFlag(false);
		initDrawList();
		doDraw();
	}

	private void initDrawList() {

		// A fresh list is filled and assigned only at the end, so getDrawList never returns a
		// half-built list. The add order fixes each object's position in that list.
		List<IVLSurfaceViewObject> drawList = new ArrayList<IVLSurfaceViewObject>();

		drawList.add(extraSelectBg);

		if (VLExtraSelectPref.isDetailFlag()) {
			drawList.addAll(createDetailObjectList());
		} else {
			drawList.addAll(createExtraStoryList());
		}

		drawList.add(leftShadeoff);
		drawList.add(rightShadeoff);

		// The back button exists only in detail mode, where pressBack returns to the list.
		if(VLExtraSelectPref.isDetailFlag()) {
			drawList.add(new VLExtraSelectBackButton(getButtonBackDrawable()));
		}

		drawList.add(homeButton);

		drawList.addAll(createGuideDrawList());

		this.drawList = drawList;
	}

	private void initFieldObject() {
		this.extraSelectBg = new VLExtraSelectBackGround();
		this.homeButton = new VLCommonHomeButton(getButtonHomeDrawable());
		this.leftShadeoff = VLExtraSelectShadeoff.createLeft(getImageShadeoffLeft());
		this.rightShadeoff = VLExtraSelectShadeoff.createRight(getImageShadeoffRight());
	}

	private List<IVLSurfaceViewObject> createExtraStoryList() {

		List<IVLSurfaceViewObject> drawList = new ArrayList<IVLSurfaceViewObject>();

		// Stories come from the activity's data for the genre currently held in preferences, not
		// from the cached selectGenre.
		List<VLExtraSelectStoryDto> storyList = activity.getExtraDto().getList(VLExtraSelectPref.getExtraGenre());
		int listCnt = 0;
		// listCnt gives each story its index, and every object of that story receives the same
		// index.
		for(VLExtraSelectStoryDto storyDto :  storyList) {
			VLLogUtil.logD("initDrawList : ", listCnt);
			drawList.addAll(createExtraStory(storyDto, listCnt));
			listCnt++;
		}

		int totalWidth = VLExtraSelectObject.getTotalWidth(storyList.size());

		// With two or more stories, limitX is the left shade's left edge minus the total tile
		// width. For example, a left edge of 40 and a total of 1000 give -960. With zero or one
		// story, limitX is 0 and the offset cannot move.
		if(storyList.size() > 1) {
			limitX = leftShadeoff.getLeft() - totalWidth;
		} else {
			limitX = 0;
		}

		VLLogUtil.logD("totalWidth : ", totalWidth);
		VLLogUtil.logD("limitX : ", limitX);

		return drawList;
	}

	private List<IVLSurfaceViewObject> createExtraStory(VLExtraSelectStoryDto dto, int number) {

		List<IVLSurfaceViewObject> drawList = new ArrayList<IVLSurfaceViewObject>();

		// A ranking badge is added only in the POPULAR genre.
		if(VLExtraSelectPref.getExtraGenre() == VLExtraGenre.POPULAR) {
			drawList.add(new VLExtraSelectRank(this, dto.getRankingImageFileName(), number));
		}

		drawList.add(new VLExtraSelectIcon(this, dto, dto.getStoryImageFileName(), number));
		drawList.add(new VLExtraSelectBuyButton(this, dto, getButtonReadDrawable(), number));
		drawList.add(new VLExtraSelectDigest(this, dto.getStoryDigestImageFileName(), number));
		drawList.add(new VLExtraSelectDetail(this, dto, number));
		// The paid icon and the album button are added only when the story's payment flag is set.
		if (dto.isPaymentFlag()) {
			drawList.add(new VLExtraSelectIconPaid(this, dto, getImageIconPaid(), number));
			drawList.add(new VLExtraSelectAlbumButton(this, dto, getButtonAlbumDrawable(), number));
		}

		return drawList;
	}

	private List<IVLSurfaceViewObject> createDetailObjectList()  {
		List<IVLSurfaceViewObject> drawList = new ArrayList<IVLSurfaceViewObject>();
		// The detail view shows the single story whose id is stored in preferences.
		VLExtraSelectStoryDto dto = activity.getExtraDto().getStoryDto(VLExtraSelectPref.getDetailStory());
		drawList.add(new VLExtraSelectDetailBuyButton(this, dto, getButtonReadDrawable()));
		// The free-story button appears only when free display is enabled and the payment flag is
		// clear.
		if (dto.isFreeDisplayFlag() && !dto.isPaymentFlag()) {
			drawList.add(new VLExtraSelectDetailFreeStoryButton(this, dto));
		}
		return drawList;
	}

	private List<IVLSurfaceViewObject> createGuideDrawList() {
		List<IVLSurfaceViewObject> guideDrawList = new ArrayList<IVLSurfaceViewObject>();
		if (VLExtraSelectPref.isPromotionAfterFlag()) {
			guideDrawList.add(new VLExtraSelectGuideBackGround(getImageGuideNextDrawable()));
		}
		return guideDrawList;
	}

	/**
	 * Returns 0 unless a subclass overrides it, and the guide background is built with that value.
	 */
	protected int getImageGuideNextDrawable() {
		return 0;
	}

	/**
	 * Each abstract getter returns the drawable resource id that the subclass uses for one image
	 * or button.
	 */
	protected abstract int getButtonHomeDrawable();

	protected abstract int getImageIconPaid();

	protected abstract int getButtonAlbumDrawable();

	protected abstract int getButtonReadDrawable();

	protected abstract int getButtonBackDrawable();

	protected abstract int getImageShadeoffLeft();

	protected abstract int getImageShadeoffRight();
}
