/*
 * Turns the download-list CGI response into a list of VLDownloadFileDto. Every top-level key of
 * the response is one file entry, and each entry is read for its name and version.
 */
package com.renralia.dao;

import com.renralia.define.VLCgi;
import com.renralia.define.VLCgiParam;
import com.renralia.dto.VLDownloadFileDto;
import com.renralia.dto.VLJSONObject;

import java.util.ArrayList;
import java.util.List;

public class VLGetDownloadListDao extends AbstractVLCgiDao<List<VLDownloadFileDto>> {

    @Override
    protected VLCgi getCgi() {
        return VLCgi.APPLI_GET_DOWNLOAD_LIST;
    }

    @Override
    protected List<VLDownloadFileDto> read(VLJSONObject data) {
        List<VLDownloadFileDto> downloadList = null;

        // A null response gives null. A response with no keys gives an empty list.
        if (data == null) {
            return null;
        } else {
            downloadList = new ArrayList<VLDownloadFileDto>();

            List<String> keyList = data.getKeyList();
            // The list follows the order returned by getKeyList, with one DTO per key and no
            // filtering.
            for (String key : keyList) {
                VLJSONObject downloadData = data.getJSONObject(key);
                downloadList.add(createDownloadDto(downloadData));
            }
            return downloadList;
        }

    }

    private VLDownloadFileDto createDownloadDto(VLJSONObject downloadData) {
        VLDownloadFileDto downloadDto = new VLDownloadFileDto();
        downloadDto.setFileName(downloadData.getString(VLCgiParam.FIRST_DL_FILE_NAME));
        // The version is read with getInt, unlike the name, so it can be compared as a number.
        downloadDto.setVersion(downloadData.getInt(VLCgiParam.FIRST_DL_DATA_VERSION));
        return downloadDto;
    }

}
