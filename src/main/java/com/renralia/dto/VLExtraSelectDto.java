/*
 * Holds the extra-story select screen data: genre info by tab, stories by story type id, and one
 * prebuilt list per tab. The constructor runs every VLExtraGenre over all stories once, filtering
 * with isExtract and sorting with the genre itself as the Comparator. Later getList calls do no
 * work and reflect the stories and saved genre ids as they were at construction.
 */
package com.renralia.dto;

import com.renralia.define.VLExtraGenre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 特別編セレクト画面用DTO
 * ジャンル毎の一覧は生成時に抽出・並び替えして保持する
 */
public class VLExtraSelectDto {

    private Map<VLExtraGenre, VLExtraSelectGenreDto> genreMap;
    private Map<String, VLExtraSelectStoryDto> storyMap;
    private Map<VLExtraGenre, List<VLExtraSelectStoryDto>> listMap =
            new EnumMap<VLExtraGenre, List<VLExtraSelectStoryDto>>(VLExtraGenre.class);

    public VLExtraSelectDto(Map<VLExtraGenre, VLExtraSelectGenreDto> genreMap,
            Map<String, VLExtraSelectStoryDto> storyMap) {
        this.genreMap = genreMap;
        this.storyMap = storyMap;
        for (VLExtraGenre genre : VLExtraGenre.values()) {
            List<VLExtraSelectStoryDto> list = new ArrayList<VLExtraSelectStoryDto>();
            for (VLExtraSelectStoryDto dto : storyMap.values()) {
                // Null entries are skipped, so isExtract and the comparator never receive null.
                if (dto != null && genre.isExtract(dto)) {
                    list.add(dto);
                }
            }
            Collections.sort(list, genre);
            // Every genre gets a list, possibly empty, so getList returns null only for a null
            // genre.
            listMap.put(genre, list);
        }
    }

    /** @return ジャンル情報(サーバーから届かなかったジャンルはnull) */
    public VLExtraSelectGenreDto getGenreDto(VLExtraGenre genre) {
        return genreMap.get(genre);
    }

    public VLExtraSelectStoryDto getStoryDto(String gstoryTypeId) {
        return storyMap.get(gstoryTypeId);
    }

    /** @return ジャンルの一覧(該当なしは空) */
    public List<VLExtraSelectStoryDto> getList(VLExtraGenre genre) {
        return listMap.get(genre);
    }
}
