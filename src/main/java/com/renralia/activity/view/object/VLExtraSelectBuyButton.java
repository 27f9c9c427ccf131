/*
 * Defines the buy button under one extra-story entry, whose image and button state follow the
 * entry's purchase flags. When the story is paid it uses the resource id; otherwise it uses the
 * dto's buy-button file, grayed out when it is not buyable. Placement comes from
 * VLExtraSelectObject with padding 3.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.util.VLImageUtil;

/**
 * エキスト選択の購入ボタン
 */
public class VLExtraSelectBuyButton extends VLExtraSelectObject {

	/** y */
	private static final int Y = 348;

	/** 幅 */
	private static final int WIDTH = 167;

	/** 高さ */
	private static final int HEIGHT = 53;

	/** x移動量 */
	private static final int PADDING_X = 3;

	/** リソース */
	private int drawable;

	/** VLExtraSelectStoryDto */
	private VLExtraSelectStoryDto storyDto;

	/**
	 * @param view VLExtraSelectView
	 * @param storyDto 1エキスト分のデータ
	 * @param drawable リソース
	 * @param number エキスト一覧でこのオブジェクトの位置
	 */
	public VLExtraSelectBuyButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable, int number) {
		super(view, number);
		this.storyDto = storyDto;
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		// Only one image source is active at a time: the resource id when the payment flag is set,
		// and the dto file name otherwise.
		return storyDto.isPaymentFlag() ? this.drawable : 0;
	}

	@Override
	public String getFileName() {
		return storyDto.isPaymentFlag() ? null : storyDto.getBuyButtonImageFileName();
	}

	/**
	 * 購入できない状態ならグレーアウトする
	 */
	@Override
	public Bitmap getBitmap() {

		Bitmap bitmap = super.getBitmap();

		// Bitmapが取得できず、購入済みでも購入可能でもない場合
		if (bitmap == null && !storyDto.isPaymentFlag() && !storyDto.isBuyFlag()) {
			// This runs only with the payment flag off, so getFileName here returns the dto's
			// buy-button file name.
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

	/**
	 * 購入可能な場合のみ選択できる
	 */
	@Override
	public boolean isButton() {
		// Button state follows the buy flag alone, so a paid entry whose buy flag is off is not a
		// button.
		return storyDto.isBuyFlag();
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_BUY_BUTTON;
	}

	@Override
	protected int getPaddingX() {
		return PADDING_X;
	}

	/**
	 * 1エキスト分のデータ
	 * @return 1エキスト分のデータ
	 */
	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
