/*
 * Holds the story select screen's data: characters and genres in the order they were added,
 * stories keyed by story type ID in insertion order, and an optional banner. Every lookup matches
 * only non-null IDs with equals, so a null query finds nothing, and the first match wins when IDs
 * repeat. findCharaId and findGenreId resolve a preferred ID against these lists and fall back to
 * the first entry. The getters return the internal lists themselves, so changes a caller makes to
 * them show up here.
 */
package com.renralia.dto;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ストーリーセレクト画面DTO(キャラクター、ジャンル、ストーリー、バナー)
 */
public class VLStorySelectDto {
    /** キャラクター(レスポンス順) */
    private final List<VLStorySelectCharaDto> charaList = new ArrayList<VLStorySelectCharaDto>();
    /** ジャンル(レスポンス順) */
    private final List<VLStorySelectGenreDto> genreList = new ArrayList<VLStorySelectGenreDto>();
    /** ストーリー(キー:ストーリータイプID) */
    private final Map<String, VLStorySelectStoryDto> storyMap = new LinkedHashMap<String, VLStorySelectStoryDto>();
    /** LEAD_MOVIEバナー(無い場合null) */
    private VLBannerDto bannerDto;

    public void addCharaList(VLStorySelectCharaDto charaDto) {
        charaList.add(charaDto);
    }

    public List<VLStorySelectCharaDto> getCharaList() {
        return charaList;
    }

    public void addGenreList(VLStorySelectGenreDto genreDto) {
        genreList.add(genreDto);
    }

    public List<VLStorySelectGenreDto> getGenreList() {
        return genreList;
    }

    public void putStoryMap(VLStorySelectStoryDto storyDto) {
        // put replaces an earlier story with the same type ID, and the LinkedHashMap keeps that
        // entry's original position; a story with a null type ID is stored, but
        // getStoryDto(String) never returns it because a null query short-circuits to null.
        storyMap.put(storyDto.getGstoryTypeId(), storyDto);
    }

    /**
     * ストーリータイプIDからストーリーを取得する
     * @return 無い場合null
     */
    public VLStorySelectStoryDto getStoryDto(String gstoryTypeId) {
        return gstoryTypeId == null ? null : storyMap.get(gstoryTypeId);
    }

    /**
     * キャラクターとジャンルが一致するストーリーを取得する
     * @return 無い場合null
     */
    public VLStorySelectStoryDto getStoryDto(String charaId, String genreId) {
        // Scans in insertion order and returns the first story whose character and genre both
        // match; e.g. A(c1,g1) then B(c1,g2) queried with ("c1","g2") skips A and returns B.
        for (VLStorySelectStoryDto storyDto : storyMap.values()) {
            if (storyDto.getCharaId() != null && storyDto.getCharaId().equals(charaId)
                    && storyDto.getGenreId() != null && storyDto.getGenreId().equals(genreId)) {
                return storyDto;
            }
        }
        return null;
    }

    /**
     * キャラクターを取得する
     * @return 無い場合null
     */
    public VLStorySelectCharaDto getCharaDto(String charaId) {
        for (VLStorySelectCharaDto charaDto : charaList) {
            if (charaDto.getCharaId() != null && charaDto.getCharaId().equals(charaId)) {
                return charaDto;
            }
        }
        return null;
    }

    /**
     * ジャンルを取得する
     * @return 無い場合null
     */
    public VLStorySelectGenreDto getGenreDto(String genreId) {
        for (VLStorySelectGenreDto genreDto : genreList) {
            if (genreDto.getGenreId() != null && genreDto.getGenreId().equals(genreId)) {
                return genreDto;
            }
        }
        return null;
    }

    /**
     * 候補のうち存在する最初のキャラクターID、無ければ先頭のキャラクターIDを返す
     */
    public String findCharaId(String... candidates) {
        // Candidates are tried left to right, and a null candidate never resolves; e.g. with
        // characters [1,2], findCharaId("9","2") returns "2" and findCharaId("9") falls back to
        // "1".
        for (String charaId : candidates) {
            if (getCharaDto(charaId) != null) {
                return charaId;
            }
        }
        // Returns null only when no character was added, or when the first character's own ID is
        // null.
        return charaList.isEmpty() ? null : charaList.get(0).getCharaId();
    }

    /**
     * 候補のうち存在する最初のジャンルID、無ければ先頭のジャンルIDを返す
     */
    public String findGenreId(String... candidates) {
        // Same resolution as findCharaId, applied to genres.
        for (String genreId : candidates) {
            if (getGenreDto(genreId) != null) {
                return genreId;
            }
        }
        return genreList.isEmpty() ? null : genreList.get(0).getGenreId();
    }

    public VLBannerDto getBannerDto() {
        return bannerDto;
    }

    public void setBannerDto(VLBannerDto bannerDto) {
        this.bannerDto = bannerDto;
    }
}
