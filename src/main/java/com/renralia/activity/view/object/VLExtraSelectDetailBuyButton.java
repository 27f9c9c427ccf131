/*
 * Defines the buy button of the extra detail view, a 172 by 58 image at a fixed 497, 385, which
 * reports EXTRA_DETAIL_BUY_BUTTON. When the story is paid it uses the resource id passed in.
 * Otherwise it uses the dto's buy-button file, which getBitmap grays out when the story is neither
 * paid nor buyable.
 */
package com.renralia.activity.view.object;

import android.graphics.Bitmap;

import com.renralia.activity.view.VLExtraSelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLExtraSelectAction;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.util.VLImageUtil;

/**
 * エキスト詳細の購入ボタン
 */
public class VLExtraSelectDetailBuyButton extends AbstractVLSurfaceViewObject {

	/** x */
	private static final int X = 497;

	/** y */
	private static final int Y = 385;

	/** 幅 */
	private static final int WIDTH = 172;

	/** 高さ */
	private static final int HEIGHT = 58;

	/** リソース */
	private int drawable;

	/** VLExtraSelectStoryDto */
	private VLExtraSelectStoryDto storyDto;

	/**
	 * @param view VLExtraSelectView
	 * @param storyDto 1エキスト分のデータ
	 * @param drawable リソース
	 */
	public VLExtraSelectDetailBuyButton(VLExtraSelectView view, VLExtraSelectStoryDto storyDto, int drawable) {
		this.storyDto = storyDto;
		this.drawable = drawable;
	}

	@Override
	public int getDrawable() {
		// Only one image source is active: the resource id when paid, and the dto file name
		// otherwise.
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
			// This runs only with payment off, so getFileName gives the dto's buy-button file.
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

	/**
	 * ボタン判定
	 */
	@Override
	public boolean isButton() {
		// Unlike the list buy button, this stays a button even when the dto's buy flag is off.
		return true;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLExtraSelectAction.EXTRA_DETAIL_BUY_BUTTON;
	}

	/**
	 * 1エキスト分のデータ
	 * @return 1エキスト分のデータ
	 */
	public VLExtraSelectStoryDto getStoryDto() {
		return storyDto;
	}
}
