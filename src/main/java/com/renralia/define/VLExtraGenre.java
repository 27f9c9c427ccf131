/*
 * Genre tabs of the extra-story list; each constant is both a filter (isExtract) and a Comparator
 * over story DTOs. POPULAR keeps ranked stories and sorts them by rank. ALL keeps every story,
 * PAYMENT keeps paid ones, and the four sub-genres keep stories whose genre id equals the id saved
 * in VLExtraSelectPref for that tab; all of these sort by sort number.
 */
package com.renralia.define;

import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.preference.VLExtraSelectPref;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * 特別編の一覧に表示させるストーリー(ジャンル)
 * 人気はランキング順、それ以外は表示順(sort_number)の昇順
 */
public enum VLExtraGenre implements Comparator<VLExtraSelectStoryDto> {
	/** 人気 */
	POPULAR,
	/** すべて */
	ALL,
	/** サブジャンル1 */
	SUB_GENRE_1,
	/** サブジャンル2 */
	SUB_GENRE_2,
	/** サブジャンル3 */
	SUB_GENRE_3,
	/** サブジャンル4 */
	SUB_GENRE_4,
	/** 購入済み */
	PAYMENT;

	private static List<VLExtraGenre> subGenreList = Arrays.asList(SUB_GENRE_1, SUB_GENRE_2, SUB_GENRE_3, SUB_GENRE_4);

	/**
	 * サブジャンルのジャンルを取得
	 * @param key 1始まりの番号
	 * @return ジャンル(範囲外はnull)
	 */
	public static VLExtraGenre getSubGenre(int key) {
		// Maps 1-based keys onto the sub-genre list: 2 gives SUB_GENRE_2, while 0 or 5 give null.
		return (key >= 1 && subGenreList.size() >= key) ? subGenreList.get(key - 1) : null;
	}

	/**
	 * サブジャンルのキーを取得(サブジャンル以外は0)
	 */
	public static int getSubGenreKey(VLExtraGenre genre) {
		// indexOf gives -1 for a genre that is not a sub-genre, so it maps to 0, while SUB_GENRE_1
		// maps to 1.
		return subGenreList.indexOf(genre) + 1;
	}

	public static int getSubGenreSize() {
		return subGenreList.size();
	}

	/**
	 * 一覧を取得する際の抽出条件
	 * @param dto 絞込み対象
	 * @return 対象を表示させる場合はtrue
	 */
	public boolean isExtract(VLExtraSelectStoryDto dto) {
		switch (this) {
		case POPULAR:
			return dto.isRankingFlag();
		case ALL:
			return true;
		case PAYMENT:
			return dto.isPaymentFlag();
		default:
			// The saved id is the receiver of equals, so a null saved id throws
			// NullPointerException.
			return VLExtraSelectPref.getExtraGenreId(this).equals(dto.getGenreId());
		}
	}

	@Override
	public int compare(VLExtraSelectStoryDto o1, VLExtraSelectStoryDto o2) {
		return getSortKey(o1) - getSortKey(o2);
	}

	/** 並び替えに使用する値(なければ0) */
	private int getSortKey(VLExtraSelectStoryDto dto) {
		String key = (this == POPULAR) ? dto.getRank() : dto.getSort();
		// A missing rank or sort counts as 0 and sorts first; a non-numeric value throws
		// NumberFormatException out of the sort.
		return (key == null) ? 0 : Integer.parseInt(key);
	}
}
