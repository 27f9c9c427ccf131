/*
 * Turns the story-select CGI response into a VLStorySelectDto holding characters, genres, stories
 * and an optional lead-movie banner. read handles each section in turn, and the create methods
 * copy one JSON entry each into its DTO. The first character parsed also has its ID saved in
 * VLStorySelectPref as the prologue character, guarded by an instance field, so that side effect
 * depends on how often the same instance is used.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLBannerDto;
import com.renralia.dto.VLJSONObject;
import com.renralia.dto.VLStorySelectCharaDto;
import com.renralia.dto.VLStorySelectDto;
import com.renralia.dto.VLStorySelectGenreDto;
import com.renralia.dto.VLStorySelectStoryDto;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.util.VLLogUtil;

import java.util.List;

public class VLGetStorySelectDao extends AbstractVLCgiDao<VLStorySelectDto> {

    /**
     * Set once the first character's ID has been saved. It is never reset, so later reads on the
     * same instance do not update the saved prologue character.
     */
    private boolean isSetPrologueCharaID = false;

    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_GET_STORY_SELECT;
    }

    @Override
    protected VLStorySelectDto read(VLJSONObject data) {
        // A null response gives null. Otherwise the sections are read in the order character,
        // genre, story, then banner.
        if (data != null) {

            VLLogUtil.logD("keyList : ", data.getKeyList());
            VLStorySelectDto roadmapDto = new VLStorySelectDto();

            // 各キャラ
            VLJSONObject charaList = data.getJSONObject(VLCgiParam.CHARA);
            List<String> charaKeyList = charaList.getKeyList();
            // Characters are added in key-list order. The order matters because only the first one
            // becomes the prologue character.
            for (String charaKey : charaKeyList) {
                VLJSONObject chara = charaList.getJSONObject(charaKey);
                roadmapDto.addCharaList(createCharaDto(chara));
            }
            // 各ジャンル
            VLJSONObject genreList = data.getJSONObject(VLCgiParam.GENRE);
            List<String> genreKeyList = genreList.getKeyList();
            // Genres are appended to a list as they come, with no mapping to an enum by position,
            // unlike the bundle and extra DAOs.
            for (String genreKey : genreKeyList) {
                VLJSONObject genre = genreList.getJSONObject(genreKey);
                roadmapDto.addGenreList(createGenreDto(genre));
            }
            // 各ストーリー
            VLJSONObject storyList = data.getJSONObject(VLCgiParam.STORY);
            List<String> storyKeyList = storyList.getKeyList();
            // Each story goes through putStoryMap, which decides how the story is keyed.
            for (String storyKey : storyKeyList) {
                VLJSONObject story = storyList.getJSONObject(storyKey);
                roadmapDto.putStoryMap(createStoryDto(story));
            }

            // バナー：LEAD_MOVIE
            VLJSONObject bannerList = data.getJSONObject(VLCgiParam.BANNER);
            // The banner section is the only one checked for null, so a response without it still
            // gives a DTO, with no banner set.
            if (bannerList != null) {

                VLLogUtil.logD("bannerKeyList : ", bannerList.getKeyList());

                roadmapDto.setBannerDto(createBannerDto(bannerList));
            }

            return roadmapDto;
        } else {
            return null;
        }
    }

    private VLStorySelectCharaDto createCharaDto(VLJSONObject chara) {
        VLStorySelectCharaDto charaDto = new VLStorySelectCharaDto();
        // The same season character ID is read again below to save the prologue character.
        charaDto.setCharaId(chara.getString(VLCgiParam.SEASON_CHARA_ID));

        // 序章に使うcharaIDを最初のキャラで一度だけ保存
        if (!isSetPrologueCharaID) {
            VLStorySelectPref.setPrologueCharaId(chara.getString(VLCgiParam.SEASON_CHARA_ID));
            isSetPrologueCharaID = true;
        }

        charaDto.setButtonImageName(chara.getString(VLCgiParam.CHARA_IMAGE_FILE_NAME));
        charaDto.setCharaImageName(chara.getString(VLCgiParam.ROADMAP_CHARA_IMAGE_FILE_NAME));
        charaDto.setDisplayFlag(chara.getStringToBoolean(VLCgiParam.DISPLAY_FLAG));
        return charaDto;
    }

    private VLStorySelectGenreDto createGenreDto(VLJSONObject genre) {

        VLStorySelectGenreDto genreDto = new VLStorySelectGenreDto();

        genreDto.setGenreId(genre.getString(VLCgiParam.GENRE_ID));
        genreDto.setImageName(genre.getString(VLCgiParam.GENRE_IMAGE_FILE_NAME));
        // The prologue flag and scenario ID are read separately, so a genre can carry a scenario
        // ID even when its flag is false.
        genreDto.setPrologueFlag(genre.getStringToBoolean(VLCgiParam.PROLOGUE_FLAG));
        genreDto.setPrologueScenarioId(genre.getString(VLCgiParam.PROLOGUE_SCENARIO_ID));

        return genreDto;
    }

    private VLStorySelectStoryDto createStoryDto(VLJSONObject story) {
        VLStorySelectStoryDto storyDto = new VLStorySelectStoryDto();

        // A story is linked to its character and genre through these IDs, which match the IDs read
        // in createCharaDto and createGenreDto.
        storyDto.setCharaId(story.getString(VLCgiParam.SEASON_CHARA_ID));
        storyDto.setGenreId(story.getString(VLCgiParam.GENRE_ID));
        storyDto.setGstoryTypeId(story.getString(VLCgiParam.GSTORY_TYPE_ID));
        storyDto.setCharaInfoImageFileName(story.getString(VLCgiParam.STORY_INTRODUCTION_IMAGE_FILE_NAME));
        storyDto.setDisplayFlag(story.getStringToBoolean(VLCgiParam.DISPLAY_FLAG));

        // 無料表示
        storyDto.setFreeButtonImageFileName(story.getString(VLCgiParam.STORY_FREE_IMAGE_FILE_NAME));
        storyDto.setFreeFlag(story.getStringToBoolean(VLCgiParam.FREE_DISPLAY_FLAG));
        storyDto.setBuyButtonImageFileName(story
                .getString(VLCgiParam.STORY_BUY_IMAGE_FILE_NAME));
        storyDto.setBuyFlag(story.getStringToBoolean(VLCgiParam.BUY_FLAG));
        storyDto.setPaymentFlag(story.getStringToBoolean(VLCgiParam.PAYMENT_FLAG));
        storyDto.setItemId(story.getString(VLCgiParam.ITEM_ID));
        storyDto.setProductNumber(story.getString(VLCgiParam.PRODUCT_NUMBER));
        // The fields starting with "end" hold a second purchasable item for the same story, the
        // epilogue, with its own product number, item ID, flags and button image.
        storyDto.setEndProductNumber(story.getString(VLCgiParam.END_PRODUCT_NUMBER));

        // エピローグのフラグ類
        storyDto.setEndDisplayFlag(story.getStringToBoolean(VLCgiParam.END_DISPLAY_FLAG));

        storyDto.setEndPaymentFlag(story.getStringToBoolean(VLCgiParam.END_PAYMENT_FLAG));
        // エピローグの購入で使用するID
        storyDto.setEndItemId(story.getString(VLCgiParam.END_ITEM_ID));
        // エピローグの購入フラグ
        storyDto.setEndBuyFlag(story.getStringToBoolean(VLCgiParam.END_BUY_FLAG));
        // エピローグの購入ボタンのイメージファイル名
        storyDto.setEndBuyImageFileName(story
                .getString(VLCgiParam.END_BUY_IMAGE_FILE_NAME));

        // Tips表示フラグ
        storyDto.setTipsDisplayFlag(story.getStringToBoolean(VLCgiParam.TIPS_DISPLAY_FLAG));

        // セール
        storyDto.setSaleFlag(story.getStringToBoolean(VLCgiParam.SALE_FLAG));
        // エピローグのセール
        storyDto.setEndSaleFlag(story.getStringToBoolean(VLCgiParam.END_SALE_FLAG));
        return storyDto;
    }

    // バナー：LEAD_MOVIE
    private VLBannerDto createBannerDto(VLJSONObject banner) {
        VLBannerDto bannerDto = new VLBannerDto();
        // Only the lead-movie image path, URL and text are read from the banner object.
        bannerDto.setLeadImgPath(banner.getString(VLCgiParam.LEAD_MOVIE_IMG_PATH));
        bannerDto.setLeadUrl(banner.getString(VLCgiParam.LEAD_MOVIE_URL));
        bannerDto.setLeadTxt(banner.getString(VLCgiParam.LEAD_MOVIE_TEXT));
        return bannerDto;
    }

}
