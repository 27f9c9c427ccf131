/*
 * Indexes bundle-select story entries by genre for lookup. The constructor stores the genre and
 * story-type maps, then builds one list per genre by testing every story entry against that
 * genre's isExtract rule. Only storyMap feeds the lists; genreMap is only read by getGenreDto. The
 * lists are built once, so keys added to storyMap after construction never show up in getList
 * results.
 */
package com.renralia.dto;

import com.renralia.define.VLBundleGenre;
import com.renralia.util.VLLogUtil;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * バンドルセレクト用DTO
 *
 */
public class VLBundleSelectDto {

    /** ジャンルDTO */
    Map<VLBundleGenre, VLBundleSelectGenreDto> genreMap;
    /** ストーリータイプDTO */
    Map<String, VLBundleSelectStoryDto> storyMap;
    /** リストDTO */
    Map<VLBundleGenre, List<VLBundleSelectStoryDto>> listMap;

    /**
     * コンストラクタ
     *
     * @param genreMap ジャンルDTO
     * @param storyMap ストーリータイプDTO
     */
    public VLBundleSelectDto(Map<VLBundleGenre, VLBundleSelectGenreDto> genreMap,
            Map<String, VLBundleSelectStoryDto> storyMap) {
        this.genreMap = genreMap;
        // storyMap must be assigned before createListMap runs, because createList reads
        // this.storyMap; swapping the order would leave every genre list empty.
        this.storyMap = storyMap;

        // リストマップ生成
        this.listMap = createListMap();
    }

    /**
     * ジャンルDTO取得
     *
     * @param genre ジャンル
     * @return ジャンルDTO
     */
    public VLBundleSelectGenreDto getGenreDto(VLBundleGenre genre) {
        if (this.genreMap == null) {
            return null;
        }
        return this.genreMap.get(genre);
    }

    /**
     * ストーリータイプDTO取得
     *
     * @param gstoryTypeId ストーリータイプID
     * @return ストーリータイプDTO
     */
    public VLBundleSelectStoryDto getStoryDto(String gstoryTypeId) {
        if (this.storyMap == null) {
            return null;
        }
        // A missing story type ID gives null, the same result as a null map, so callers cannot
        // tell the two cases apart.
        return this.storyMap.get(gstoryTypeId);
    }

    /**
     * リスト取得
     *
     * @param genre ジャンル
     * @return バンドルセレクトリスト
     */
    public List<VLBundleSelectStoryDto> getList(VLBundleGenre genre) {
        if (this.listMap == null) {
            return null;
        }
        // Only the seven genres put by createListMap have lists; any other genre value gives null.
        return this.listMap.get(genre);
    }

    /**
     * リストマップ生成
     *
     * @return リストマップ
     */
    private Map<VLBundleGenre, List<VLBundleSelectStoryDto>> createListMap() {
        // リストマップ生成
        Map<VLBundleGenre, List<VLBundleSelectStoryDto>> genreListMap =
                new EnumMap<>(VLBundleGenre.class);
        // 人気
        genreListMap.put(VLBundleGenre.POPULAR, createList(VLBundleGenre.POPULAR));
        // すべて
        genreListMap.put(VLBundleGenre.ALL, createList(VLBundleGenre.ALL));
        // サブジャンル1
        genreListMap.put(VLBundleGenre.SUB_GENRE_1, createList(VLBundleGenre.SUB_GENRE_1));
        // サブジャンル2
        genreListMap.put(VLBundleGenre.SUB_GENRE_2, createList(VLBundleGenre.SUB_GENRE_2));
        // サブジャンル3
        genreListMap.put(VLBundleGenre.SUB_GENRE_3, createList(VLBundleGenre.SUB_GENRE_3));
        // サブジャンル4
        genreListMap.put(VLBundleGenre.SUB_GENRE_4, createList(VLBundleGenre.SUB_GENRE_4));
        // 決済済み
        genreListMap.put(VLBundleGenre.PAYMENT, createList(VLBundleGenre.PAYMENT));

        return genreListMap;
    }


    /**
     * リスト生成
     *
     * @param genre ジャンル
     * @return バンドルセレクトリスト
     */
    private List<VLBundleSelectStoryDto> createList(VLBundleGenre genre) {
        VLLogUtil.logMethodStart();
        List<VLBundleSelectStoryDto> bundleList = new ArrayList<VLBundleSelectStoryDto>();

        // With a null storyMap each genre still gets an empty list rather than null, so getList
        // returns an empty list for those seven genres.
        if(this.storyMap != null){
            // List order follows the iteration order of the map passed in, since nothing here
            // sorts the entries.
            for (Map.Entry<String, VLBundleSelectStoryDto> entry : this.storyMap.entrySet()) {
                VLBundleSelectStoryDto bundleDto = entry.getValue();
                // Null values are skipped. The same DTO instance goes into the list of every genre
                // whose isExtract accepts it, so one story can appear under several genres.
                if (bundleDto != null && genre.isExtract(bundleDto)) {
                    VLLogUtil.logD("add bundleDto");
                    VLLogUtil.logD("genreId : ", bundleDto.getGenreId());
                    VLLogUtil.logD("gstoryTypeId : ", bundleDto.getGstoryTypeId());
                    bundleList.add(bundleDto);
                }
            }
            VLLogUtil.logMethodEnd();
            return bundleList;
        }else{
            return bundleList;
        }

    }
}
