/*
 * Turns the bundle-story CGI response into a VLBundleSelectDto. getCgi names the endpoint, and
 * read maps the response's genre and story objects into two maps using createGenreDto and
 * createStoryDto. Each genre it accepts is also written to VLBundleSelectPref, so parsing a
 * response updates the stored genre IDs as a side effect.
 */
package com.renralia.dao;

import com.renralia.define.VLBundleGenre;
import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLBundleSelectDto;
import com.renralia.dto.VLBundleSelectGenreDto;
import com.renralia.dto.VLBundleSelectStoryDto;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLBundleSelectPref;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VLGetBundleSelectDao extends AbstractVLCgiDao<VLBundleSelectDto> {

    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_GET_BUNDLE_STORY;
    }

    @Override
    protected VLBundleSelectDto read(VLJSONObject data) {

        // A null response gives null rather than an empty DTO, so callers have to check for null
        // before using the result.
        if (data != null) {
            // ジャンル
            Map<VLBundleGenre, VLBundleSelectGenreDto> genreMap = new EnumMap<VLBundleGenre, VLBundleSelectGenreDto>(
                    VLBundleGenre.class);

            VLJSONObject genreList = data.getJSONObject(VLCgiParam.GENRE);
            List<String> genreKeyList = genreList.getKeyList();
            {
                // Genres are matched to enum values by their position in the key list, not by the
                // ID the server sends. The first key goes to sub-genre 1, the second to sub-genre
                // 2, and so on. With a limit of 3 and five keys, keys one to three fill sub-genres
                // 1 to 3, then i becomes 4 and the loop stops, so the remaining keys are dropped.
                int i = 1;
                int limit = VLBundleGenre.getSubGenreSize();

                for (String genreKey : genreKeyList) {
                    VLBundleGenre genre = VLBundleGenre.getSubGenre(i);
                    VLJSONObject genreData = genreList.getJSONObject(genreKey);
                    // The loop ends at the first position with no matching sub-genre or no genre
                    // object, so any later keys are skipped even if they are valid.
                    if (genre == null || genreData == null) {
                        break;
                    }
                    VLBundleSelectGenreDto genreDto = createGenreDto(genreData);
                    genreMap.put(genre, genreDto);

                    // CGIアクセスで取得したdatabaseGenreIdを設定
                    VLBundleSelectPref.setBundleGenreId(genre, genreDto.getGenreId());

                    i++;
                    if (i > limit) {
                        break;
                    }
                }
            }

            // 各ストーリー
            Map<String, VLBundleSelectStoryDto> storyMap = new LinkedHashMap<String, VLBundleSelectStoryDto>();

            VLJSONObject storyList = data.getJSONObject(VLCgiParam.STORY);
            List<String> storyKeyList = storyList.getKeyList();
            for (String storyKey : storyKeyList) {
                VLJSONObject story = storyList.getJSONObject(storyKey);
                VLBundleSelectStoryDto storyDto = createStoryDto(story);
                // Stories are keyed by gstory type ID. A repeated ID replaces the earlier DTO, but
                // it keeps its first position because LinkedHashMap keeps the original insertion
                // order.
                storyMap.put(storyDto.getGstoryTypeId(), storyDto);
            }

            return new VLBundleSelectDto(genreMap, storyMap);
        } else {
            return null;
        }
    }

    private VLBundleSelectGenreDto createGenreDto(VLJSONObject json) {
        VLBundleSelectGenreDto genreDto = new VLBundleSelectGenreDto();

        // This genre ID is the value the read loop stores in VLBundleSelectPref for the matched
        // sub-genre.
        genreDto.setGenreId(json.getString(VLCgiParam.GENRE_ID));
        genreDto.setImageFileName(json.getString(VLCgiParam.GENRE_IMAGE_FILE_NAME));

        return genreDto;
    }

    private VLBundleSelectStoryDto createStoryDto(VLJSONObject json) {
        VLBundleSelectStoryDto storyDto = new VLBundleSelectStoryDto();

        // read uses this value as the story map key, so entries that share it overwrite one
        // another.
        storyDto.setGstoryTypeId(json.getString(VLCgiParam.GSTORY_TYPE_ID));
        storyDto.setProductNumber(json.getString(VLCgiParam.PRODUCT_NUMBER));
        storyDto.setItemId(json.getString(VLCgiParam.ITEM_ID));
        storyDto.setGenreId(json.getString(VLCgiParam.GENRE_ID));
        storyDto.setBuyFlag(json.getStringToBoolean(VLCgiParam.BUY_FLAG));

        storyDto.setStoryImageFileName(json.getString(VLCgiParam.STORY_IMAGE_FILE_NAME));
        storyDto.setStoryDigestImageFileName(json.getString(VLCgiParam.STORY_INTRODUCTION_IMAGE_FILE_NAME));

        storyDto.setBuyButtonImageFileName(json.getString(VLCgiParam.STORY_BUY_IMAGE_FILE_NAME));
        storyDto.setPaymentFlag(json.getStringToBoolean(VLCgiParam.PAYMENT_FLAG));
        storyDto.setPaymentSubFlag(json.getStringToBoolean(VLCgiParam.PAYMENT_SUB_FLAG));

        // セール
        storyDto.setSaleFlag(json.getStringToBoolean(VLCgiParam.SALE_FLAG));
        return storyDto;
    }

}
