/*
 * Turns the season-list reply into a map from each season's season_id to its image file name. The
 * children of the season object are visited in getKeyList order, and LinkedHashMap keeps that
 * insertion order.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLJSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the season list CGI: season id → season image file name, in response order.
 */
public class VLGetSeasonListDao extends AbstractVLCgiDao<Map<String, String>> {

	@Override
	protected VLCgi getCgi() {
		return VLCgi.APPLI_GET_SEASON_LIST;
	}

	@Override
	protected Map<String, String> read(VLJSONObject data) {
		// No data object gives null, while data without a season object gives an empty map.
		if (data == null) {
			return null;
		}
		Map<String, String> seasonMap = new LinkedHashMap<String, String>();
		VLJSONObject seasonList = data.getJSONObject(VLCgiParam.SEASON);
		if (seasonList != null) {
			for (String key : seasonList.getKeyList()) {
				VLJSONObject season = seasonList.getJSONObject(key);
				if (season != null) {
					// Children that are not objects are skipped; a repeated season id keeps its
					// first position but takes the last file name.
					seasonMap.put(season.getString(VLCgiParam.SEASON_ID),
							season.getString(VLCgiParam.SEASON_IMAGE_FILE_NAME));
				}
			}
		}
		return seasonMap;
	}
}
