/*
 * Turns the extra-story CGI response into a VLExtraSelectDto holding a genre map and a story map.
 * getCgi names the endpoint, and read walks the genre and story objects, building each DTO through
 * createGenreDto or createStoryDto. Each accepted genre's ID is also saved in VLExtraSelectPref as
 * a side effect of parsing.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.define.VLExtraGenre;
import com.renralia.dto.VLExtraSelectDto;
import com.renralia.dto.VLExtraSelectGenreDto;
import com.renralia.dto.VLExtraSelectStoryDto;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLExtraSelectPref;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VLGetExtraSelectDao extends AbstractVLCgiDao<VLExtraSelectDto> {

    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_GET_EXTRA_STORY;
    }

    @Override
    protected VLExtraSelectDto read(VLJSONObject data) {

        // A null response gives null rather than an empty DTO.
        if (data != null) {

            // ジャンル
            Map<VLExtraGenre, VLExtraSelectGenreDto> genreMap = new EnumMap<VLExtraGenre, VLExtraSelectGenreDto>(
                    VLExtraGenre.class);

            VLJSONObject genreList = data.getJSONObject(VLCgiParam.GENRE);
            List<String> genreKeyList = genreList.getKeyList();
            {
                // Genres are matched to VLExtraGenre sub-genres by their position, starting at 1,
                // not by the server's genre ID. For example, with a limit of 2 and four keys, the
                // first two keys fill sub-genres 1 and 2, then i reaches 3 and the loop breaks.
                int i = 1;
                int limit = VLExtraGenre.getSubGenreSize();


                for (String genreKey : genreKeyList) {
                    VLExtraGenre genre = VLExtraGenre.getSubGenre(i);
                    VLJSONObject genreData = genreList.getJSONObject(genreKey);
                    // The loop stops at the first position that has no sub-genre or no genre
                    // object, and every key after it is ignored.
                    if (genre == null || genreData == null) {
                        break;
                    }
                    VLExtraSelectGenreDto genreDto = createGenreDto(genreData);
                    genreMap.put(genre, genreDto);

                    // CGIアクセスで取得したdatabaseGenreIdを設定
                    VLExtraSelectPref.setExtraGenreId(genre, genreDto.getGenreId());

                    i++;
                    if (i > limit) {
                        break;
                    }
                }
            }

            // 各ストーリー
            Map<String, VLExtraSelectStoryDto> storyMap = new LinkedHashMap<String, VLExtraSelectStoryDto>();

            VLJSONObject storyList = data.getJSONObject(VLCgiParam.STORY);
            List<String> storyKeyList = storyList.getKeyList();
            for (String storyKey : storyKeyList) {
                VLJSONObject story = storyList.getJSONObject(storyKey);
                VLExtraSelectStoryDto storyDto = createStoryDto(story);
                // Stories are keyed by gstory type ID. A duplicate ID replaces the stored DTO but
                // keeps the first insertion position in the LinkedHashMap.
                storyMap.put(storyDto.getGstoryTypeId(), storyDto);
            }

            return new VLExtraSelectDto(genreMap, storyMap);
        } else {
            return null;
        }
    }

    private VLExtraSelectGenreDto createGenreDto(VLJSONObject json) {
        VLExtraSelectGenreDto genreDto = new VLExtraSelectGenreDto();

        // The read loop saves this genre ID in VLExtraSelectPref for the sub-genre found at this
        // position.
        genreDto.setGenreId(json.getString(VLCgiParam.GENRE_ID));
        genreDto.setImageFileName(json.getString(VLCgiParam.GENRE_IMAGE_FILE_NAME));

        return genreDto;
    }

    private VLExtraSelectStoryDto createStoryDto(VLJSONObject json) {
        VLExtraSelectStoryDto storyDto = new VLExtraSelectStoryDto();

        // This value becomes the story map key in read.
        storyDto.setGstoryTypeId(json.getString(VLCgiParam.GSTORY_TYPE_ID));
        storyDto.setStoryImageFileName(json.getString(VLCgiParam.STORY_IMAGE_FILE_NAME));
        storyDto.setStoryDigestImageFileName(json.getString(VLCgiParam.STORY_INTRODUCTION_IMAGE_FILE_NAME));

        // The ranking image name comes from the display-mark field, not from a ranking-specific
        // field.
        storyDto.setRankingImageFileName(json.getString(VLCgiParam.DISPLAY_MARK_FILE_NAME));

        storyDto.setBuyButtonImageFileName(json.getString(VLCgiParam.STORY_BUY_IMAGE_FILE_NAME));
        storyDto.setBuyFlag(json.getStringToBoolean(VLCgiParam.BUY_FLAG));
        storyDto.setPaymentFlag(json.getStringToBoolean(VLCgiParam.PAYMENT_FLAG));
        storyDto.setItemId(json.getString(VLCgiParam.ITEM_ID));
        storyDto.setProductNumber(json.getString(VLCgiParam.PRODUCT_NUMBER));
        // Sort number and ranking order are kept as strings, and no sorting is done here. The map
        // keeps the order of the response keys.
        storyDto.setSort(json.getString(VLCgiParam.SORT_NUMBER));
        storyDto.setRank(json.getString(VLCgiParam.RANKING_SORT));
        storyDto.setRankingFlag(json.getStringToBoolean(VLCgiParam.RANKING_FLAG));
        storyDto.setGenreId(json.getString(VLCgiParam.GENRE_ID));
        // 無料表示
        storyDto.setFreeDisplayFlag(json.getStringToBoolean(VLCgiParam.FREE_DISPLAY_FLAG));
        storyDto.setFreeButtonImageFileName(json.getString(VLCgiParam.STORY_FREE_IMAGE_FILE_NAME));

        // セール
        storyDto.setSaleFlag(json.getStringToBoolean(VLCgiParam.SALE_FLAG));

        return storyDto;
    }

}
