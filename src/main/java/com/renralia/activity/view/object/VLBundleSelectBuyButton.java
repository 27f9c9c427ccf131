/*
 * Per-column buy button for a story in the bundle strip, 167x53 at top 348 with a 3-pixel inset
 * into its column. Two flags on the story drive its image and tap behaviour. isPaymentFlag selects
 * the drawable resource and forces a grayed bitmap, while isBuyFlag decides whether the object
 * counts as a button. The story is exposed so the BUNDLE_BUY_BUTTON handler knows which story was
 * tapped.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;

import com.renralia.activity.view.VLBundleSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLBundleSelectAction;
import com.renralia.dto.VLBundleSelectStoryDto;
import com.renralia.util.VLImageUtil;

public class VLBundleSelectBuyButton extends VLBundleSelectObject {

	private int drawable;
	private VLBundleSelectStoryDto storyDto;

	private static final int WIDTH = 167;
	private static final int HEIGHT = 53;
	private static final int Y = 348;

	private static final int PADDING_X = 3;

	public VLBundleSelectBuyButton(VLBundleSelectView view, VLBundleSelectStoryDto storyDto, int drawable, int number) {
		super(view, number);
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
		// The base bitmap is replaced in two cases. With no payment flag, no buy flag and nothing
		// loaded, the file image is grayed. With the payment flag set, the grayed file image is
		// used whatever the base returned. The payment check runs second, so it wins when both
		// could apply.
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
		return VLBundleSelectAction.BUNDLE_BUY_BUTTON;
	}

	@Override
	public boolean isButton() {
		return this.storyDto.isBuyFlag();
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	public VLBundleSelectStoryDto getStoryDto() {
		return this.storyDto;
	}

}
