/*
 * Buy button on the detail layer, fixed at (497, 385) with size 172x58 instead of following a
 * strip column. It uses the same image rules as the strip's buy button: the payment flag selects
 * the drawable and a grayed bitmap. When nothing is loaded for a story with neither payment nor
 * buy flag, the grayed file image is used. Unlike the strip button it always counts as a button,
 * reporting BUNDLE_DETAIL_BUY_BUTTON.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.dto.VLBundleSelectStoryDto;
import com.renralia.util.VLImageUtil;

public class VLBundleSelectDetailBuyButton extends AbstractVLSurfaceViewObject {

	private int drawable;
	private VLBundleSelectStoryDto storyDto;

	/**
	 * Shares the row at top 385 with the free-story button at x 301. Both are 172 wide, so this
	 * one starts 24 pixels after that one ends (301+172 = 473, and 497-473 = 24).
	 */
	private static final int X = 497;
	private static final int Y = 385;
	private static final int WIDTH = 172;
	private static final int HEIGHT = 58;

	public VLBundleSelectDetailBuyButton(VLBundleSelectView view, VLBundleSelectStoryDto storyDto, int drawable) {
		this.storyDto = storyDto;
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		return storyDto.isPaymentFlag() ? drawable : 0;
	}

	@Override
	public String getFileName() {
		return storyDto.isPaymentFlag() ? storyDto.getBuyButtonImageFileName() : storyDto.getBuyButtonImageFileName();
	}

	@Override
	public Bitmap getBitmap() {
		Bitmap bitmap = super.getBitmap();
		// Grayed-out image when nothing was loaded and the story can't be bought
		if(bitmap == null && !storyDto.isPaymentFlag() && !storyDto.isBuyFlag()){
			bitmap = VLImageUtil.getGrayoutButtonBitmap(VLImageUtil.getBitmap(getFileName()));
		}
		// Always grayed out while the payment flag is set
		if(storyDto.isPaymentFlag()){
			bitmap = VLImageUtil.getGrayoutButtonBitmap(VLImageUtil.getBitmap(getFileName()));
		}
		return bitmap;
	}

	@Override
	public int getLeft() {
		return X;
	}

	@Override
	public int getTop() {
		return Y;
	}

	@Override
	public int getWidth() {
		return WIDTH;
	}

	@Override
	public int getHeight() {
		return HEIGHT;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLBundleSelectAction.BUNDLE_DETAIL_BUY_BUTTON;
	}

	@Override
	public boolean isButton() {
		return true;
	}

	public VLBundleSelectStoryDto getStoryDto() {
		return this.storyDto;
	}

}
