/*
 * Mutable pair of a file name and an integer version for one download; the version is 0 until set.
 */
package com.renralia.dto;

/**
 * ダウンロードするファイルの情報
 */
public class VLDownloadFileDto {

	private String fileName;
	private int version;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
