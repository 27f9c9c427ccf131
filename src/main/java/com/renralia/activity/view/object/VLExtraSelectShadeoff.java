package com.renralia.activity.view.object;

/**
 * エキスト選択の左右の影
 */
public class VLExtraSelectShadeoff extends AbstractVLSurfaceViewObject {

	/**
	 * 影の位置種類
	 */
	private enum ShadeoffType {

		/** RIGHT */
		RIGHT(778),

		/** LEFT */
		LEFT(175);

		/** x */
		private int x;

		/**
		 * ShadeoffType
		 * @param x x位置
		 */
		private ShadeoffType(int x) {
			// Fixed left edge for this side. RIGHT spans 778 to 802 and LEFT spans 175 to 199.
			this.x = x;
		}
	}

	/** y */
	private static final int Y = 0;

	/** 幅 */
	private static final int WIDTH = 24;

	/** 高さ */
	private static final int HEIGHT = 450;

	/** リソース */
	private int drawable;

	/** 影の位置種類 */
	private ShadeoffType type;

	/**
	 * VLExtraSelectShadeoff
	 * @param drawable リソース
	 * @param type 影の位置種類
	 */
	private VLExtraSelectShadeoff(int drawable, ShadeoffType type) {
		this.drawable = drawable;
		// The type decides only the horizontal place; y, width and height are the same for both
		// sides.
		this.type = type;
	}

	/**
	 * 右の影を表示する
	 * @param drawable リソース
	 * @return VLExtraSelectShadeoff
	 */
	public static VLExtraSelectShadeoff createRight(int drawable) {
		// The constructor is private, so a shadow can only be made for one of these two sides.
		return new VLExtraSelectShadeoff(drawable, ShadeoffType.RIGHT);
	}

	/**
	 * 左の影を表示する
	 * @param drawable リソース
	 * @return VLExtraSelectShadeoff
	 */
	public static VLExtraSelectShadeoff createLeft(int drawable) {
		return new VLExtraSelectShadeoff(drawable, ShadeoffType.LEFT);
	}

	@Override
	public int getDrawable() {
		return drawable;
	}

	@Override
	public String getFileName() {
		return null;
	}

	@Override
	public int getLeft() {
		// Not offset by any view start position.
		return this.type.x;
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
		return true;
	}
}
