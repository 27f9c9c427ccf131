/*
 * Builds the tabs of the bundle-purchase story list. Each constant is both a filter, through
 * isExtract, and a Comparator that orders the kept stories. compare reads a string sort key from
 * each story, parses it to an int and applies the constant's ascending or descending SortType.
 * POPULAR keeps ranked stories in ascending rank order. The other constants sort by story type id,
 * highest first, and the four sub-genre constants match against a genre id saved in preferences
 * for that constant. Static helpers look constants up by name and map the 1-based sub-genre keys 1
 * to 4 to their constants and back.
 */
package com.renralia.define;

import com.renralia.dto.VLBundleSelectStoryDto;
import com.renralia.preference.VLBundleSelectPref;

import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * まとめ購入の一覧に表示させるストーリー
 * 
 */
public enum VLBundleGenre implements Comparator<VLBundleSelectStoryDto> {
	/** 人気 */
	POPULAR(SortType.ASC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			// Only stories with the ranking flag set appear under this tab.
			return bundleDto.isRankingFlag();
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			// The rank is parsed as an int in compare, so it must be numeric or null; a null rank
			// counts as 0.
			return bundleDto.getRank();
		}
	},
	/** すべて */
	ALL(SortType.DESC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			// Every story passes, so this tab only reorders the list.
			return true;
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			return bundleDto.getGstoryTypeId();
		}
	},
	/** サブジャンル1 */
	SUB_GENRE_1(SortType.DESC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			// Compares with the genre id stored in VLBundleSelectPref for this constant; the four
			// sub-genre constants differ only in which stored id this lookup returns.
			return VLBundleSelectPref.getBundleGenreId(this).equals(bundleDto.getGenreId());
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			return bundleDto.getGstoryTypeId();
		}
	},
	/** サブジャンル2 */
	SUB_GENRE_2(SortType.DESC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			return VLBundleSelectPref.getBundleGenreId(this).equals(bundleDto.getGenreId());
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			return bundleDto.getGstoryTypeId();
		}
	},
	/** サブジャンル3 */
	SUB_GENRE_3(SortType.DESC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			return VLBundleSelectPref.getBundleGenreId(this).equals(bundleDto.getGenreId());
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			return bundleDto.getGstoryTypeId();
		}
	},
	/** サブジャンル4 */
	SUB_GENRE_4(SortType.DESC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			return VLBundleSelectPref.getBundleGenreId(this).equals(bundleDto.getGenreId());
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			return bundleDto.getGstoryTypeId();
		}
	},
	/** まとめ購入済み */
	PAYMENT(SortType.DESC) {
		@Override
		public boolean isExtract(VLBundleSelectStoryDto bundleDto) {
			// Keeps only stories whose payment flag is set.
			return bundleDto.isPaymentFlag();
		}

		@Override
		protected String getSortKey(VLBundleSelectStoryDto bundleDto) {
			return bundleDto.getGstoryTypeId();
		}
	};

	/**
	 * ストーリーを並び替える際のソートタイプ
	 */
	private static enum SortType {
		/** 昇順 */
		ASC {
			@Override
			protected int compare(int i1, int i2) {
				// Ascending: the result is negative when i1 is smaller, e.g. 2 and 5 give -3, so 2
				// sorts first.
				return i1 - i2;
			}
		},
		/** 降順 */
		DESC {
			@Override
			protected int compare(int i1, int i2) {
				// Operands are swapped so larger keys come first, e.g. 2 and 5 give 3, placing 5
				// before 2.
				return i2 - i1;
			}
		};

		protected abstract int compare(int i1, int i2);
	}

	/**
	 * Keyed by each constant's Enum.name(), filled once by the static block below.
	 */
	private static Map<String, VLBundleGenre> map = new LinkedHashMap<String, VLBundleGenre>();
	private static List<VLBundleGenre> subGenreList;

	static {
		// EnumSet.allOf iterates in declaration order, so the map keeps that order.
		for (VLBundleGenre genre : EnumSet.allOf(VLBundleGenre.class)) {
			map.put(genre.name(), genre);
		}
		// A constant's position in this list plus one is its external sub-genre key: SUB_GENRE_1
		// is 1 and SUB_GENRE_4 is 4.
		subGenreList = Arrays.asList(SUB_GENRE_1, SUB_GENRE_2, SUB_GENRE_3, SUB_GENRE_4);
	}

	/** ソートタイプ */
	private SortType sortType;

	private VLBundleGenre(SortType sortType) {
		this.sortType = sortType;
	}

	/**
	 * ジャンル名から列挙型を取得
	 */
	public static VLBundleGenre getGenreByName(String key) {
		// Expects the exact constant name, such as "POPULAR"; any other key returns null.
		return map.get(key);
	}

	/**
	 * サブジャンルのジャンルを取得
	 */
	public static VLBundleGenre getSubGenre(int key) {
		// Keys outside 1 to 4 return null, e.g. 0 or 5 give null, while 3 gives SUB_GENRE_3.
		return (key >= 1 && subGenreList.size() >= key) ? subGenreList.get(key - 1) : null;
	}

	/**
	 * サブジャンルのキーを取得
	 */
	public static int getSubGenreKey(VLBundleGenre genre) {
		// Constants outside the list make indexOf return -1, so POPULAR, ALL and PAYMENT give 0,
		// which getSubGenre turns back into null.
		return subGenreList.indexOf(genre) + 1;
	}

	public static int getSubGenreSize() {
		return subGenreList.size();
	}

	/**
	 * 各クラスで一覧を取得する際の抽出条件
	 * 
	 * @param bundleDto 絞込み対象
	 * @return 対象を表示させる場合はtrue、しない場合はfalse
	 */
	public abstract boolean isExtract(VLBundleSelectStoryDto bundleDto);

	/**
	 * ソートに使用するキーを取得する
	 * 
	 * @param bundleDto 並び替え対象
	 * @return 並び替えに使用する値
	 */
	protected abstract String getSortKey(VLBundleSelectStoryDto bundleDto);

	/**
	 * 各クラスで使用するソートタイプを提供
	 * 
	 * @return 使用するソートタイプ
	 */
	protected SortType getSortType() {
		return sortType;
	}

	@Override
	public int compare(VLBundleSelectStoryDto o1, VLBundleSelectStoryDto o2) {
		int i1 = 0;
		int i2 = 0;
		// Each call asks the overriding constant for its key, so the same compare serves every
		// tab.
		String s1 = getSortKey(o1);
		String s2 = getSortKey(o2);

		// A null key counts as 0, while a non-numeric key makes Integer.parseInt throw
		// NumberFormatException.
		if (s1 != null) {
			i1 = Integer.parseInt(s1);
		}
		if (s2 != null) {
			i2 = Integer.parseInt(s2);
		}

		// E.g. POPULAR with ranks "3" and "1" gives 3 - 1 = 2, so the story ranked 1 comes first.
		return getSortType().compare(i1, i2);
	}
}
