/*
 * Builds the character icons of the story select screen as touchable surface objects.
 * createIconList makes one icon per character dto, uses the list index as its grid slot, and adds
 * a coming-soon object right after any entry whose display flag is off. Each icon splits its slot
 * into a column and row of a three-wide grid. getLeft and getTop add that cell offset to the start
 * position they read from the shared view on every call.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.activity.view.action.IVLSurfaceViewAction;
import com.renralia.activity.view.action.VLStorySelectAction;
import com.renralia.dto.VLStorySelectCharaDto;

import java.util.ArrayList;
import java.util.List;

/**
 * キャラセレクトのアイコン系クラス
 */
public class VLCharaSelectIcon extends AbstractVLSurfaceViewObject {

	/** x */
	private static final int X = 98;

	/** y */
	private static final int Y = 67;

	/** x移動量 */
	private static final int MARGIN_X = 10;

	/** y移動量 */
	private static final int MARGIN_Y = 3;

	/** 幅 */
	private static final int WIDTH = 166;

	/** 高さ */
	private static final int HEIGHT = 166;


	/** VLStorySelectView */
	private VLStorySelectView view;

	/** キャラ1件分のdto */
	private VLStorySelectCharaDto charaDto;

	/** 左からの位置 */
	private int column;

	/** 上からの位置 */
	private int row;

	/**
	 * VLCharaSelectIcon
	 * @param view VLStorySelectView
	 * @param charaDto キャラ1件分のdto
	 * @param number 並んでいる場所の位置
	 */
	private VLCharaSelectIcon(VLStorySelectView view, VLStorySelectCharaDto charaDto, int number) {
		this.view = view;
		this.charaDto = charaDto;
		// 1行に3つずつ並べる
		this.column = number % 3;
		// Index 4 gives column 1 and row 1, and index 2 gives column 2 and row 0.
		this.row = number / 3;
	}

	/**
	 * コンストラクタ
	 * 既存アイコンのデータを引き継ぐ
	 * @param icon このクラス
	 */
	protected VLCharaSelectIcon(VLCharaSelectIcon icon) {
		// The view and dto references are shared, not copied, so the new object sits in the same
		// grid cell and reads the same dto.
		this.view = icon.view;
		this.charaDto = icon.charaDto;
		this.column = icon.column;
		this.row = icon.row;
	}

	/**
	 * VLCharaSelectIconを生成
	 * @param view VLStorySelectView
	 * @param charaList VLStorySelectCharaDtoのリスト
	 * @param comingSoonDrawable coming soonのリソース
	 * @return VLCharaSelectIconのリスト
	 */
	public static List<VLCharaSelectIcon> createIconList(VLStorySelectView view, List<VLStorySelectCharaDto> charaList, int comingSoonDrawable) {

		List<VLCharaSelectIcon> iconList = new ArrayList<VLCharaSelectIcon>();

		for (int i = 0; i < charaList.size(); i++) {

			VLStorySelectCharaDto charaDto = charaList.get(i);

			VLCharaSelectIcon charaIcon = new VLCharaSelectIcon(view, charaDto, i);

			iconList.add(charaIcon);

			// 未開放ならComing Soonボタンも追加
			if (!charaDto.isDisplayFlag()) {
				// The slot comes from the loop index, so hidden entries still take their grid
				// place, and the returned list can be longer than charaList.
				iconList.add(new VLCharaSelectComingSoonIcon(comingSoonDrawable, charaIcon));
			}
		}

		return iconList;
	}

	@Override
	public int getDrawable() {
		// Returns 0 as the resource id, and getFileName supplies the dto's button image name
		// instead.
		return 0;
	}

	@Override
	public String getFileName() {
		return charaDto.getButtonImageName();
	}

	@Override
	public int getLeft() {
		// Column 2 gives startX + 98 + 2 * 176, which is startX + 450.
		return view.getCharaSelectStartPositionX() + X + (column * (WIDTH + MARGIN_X));
	}

	@Override
	public int getTop() {
		return view.getCharaIconStartPositionY() + Y + (row * (HEIGHT + MARGIN_Y));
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
	 * フラグが非表示でタッチ無効
	 * @return true[タッチOK]false[タッチNG]
	 */
	@Override
	public boolean isTouch(int x, int y) {
		// A hidden character is never touchable, whatever the coordinates.
		return charaDto.isDisplayFlag() ? super.isTouch(x, y) : false;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		return VLStorySelectAction.CHARA_ICON;
	}

	/**
	 * キャラIDを返す
	 * @return キャラID
	 */
	public String getCharaId() {
		return charaDto.getCharaId();
	}
}
