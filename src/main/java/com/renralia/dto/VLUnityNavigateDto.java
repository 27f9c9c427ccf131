/*
 * Carries the navigation data taken back from Unity: the next season and story type, a view name,
 * a movie file name, a scenario ID, and several outcome flags. It is a plain holder with one
 * getter and setter per field and no logic or checks. Strings start as null and flags as false, so
 * a reader must treat null as not given and false as not reported.
 */
package com.renralia.dto;

/**
 * Unityから戻った時の遷移データ
 */
public class VLUnityNavigateDto {

	private String nextSeasonId;
	/**
	 * Spelled with a capital G, unlike gstoryTypeId elsewhere, so the accessors are
	 * getNextGStoryTypeId and setNextGStoryTypeId.
	 */
	private String nextGStoryTypeId;
	private String viewName;
	private String movieFileName;
	private String scenarioId;
	/**
	 * All flags default to false, so a setter only needs to be called for a condition that holds.
	 */
	private boolean clearFlag;
	private boolean freePlayEndFlag;
	private boolean nextFreePlayFlag;
	private boolean bannerReleaseFlag;
	private boolean oneEndClearFlag;
	private boolean albumImageReleaseFlag;

	public String getNextSeasonId() {
		return nextSeasonId;
	}

	public void setNextSeasonId(String nextSeasonId) {
		this.nextSeasonId = nextSeasonId;
	}

	public String getNextGStoryTypeId() {
		return nextGStoryTypeId;
	}

	public void setNextGStoryTypeId(String nextGStoryTypeId) {
		this.nextGStoryTypeId = nextGStoryTypeId;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getMovieFileName() {
		return movieFileName;
	}

	public void setMovieFileName(String movieFileName) {
		this.movieFileName = movieFileName;
	}

	public String getScenarioId() {
		return scenarioId;
	}

	public void setScenarioId(String scenarioId) {
		this.scenarioId = scenarioId;
	}

	public boolean isClearFlag() {
		return clearFlag;
	}

	public void setClearFlag(boolean clearFlag) {
		this.clearFlag = clearFlag;
	}

	public boolean isFreePlayEndFlag() {
		return freePlayEndFlag;
	}

	public void setFreePlayEndFlag(boolean freePlayEndFlag) {
		this.freePlayEndFlag = freePlayEndFlag;
	}

	public boolean isNextFreePlayFlag() {
		return nextFreePlayFlag;
	}

	public void setNextFreePlayFlag(boolean nextFreePlayFlag) {
		this.nextFreePlayFlag = nextFreePlayFlag;
	}

	public boolean isBannerReleaseFlag() {
		return bannerReleaseFlag;
	}

	public void setBannerReleaseFlag(boolean bannerReleaseFlag) {
		this.bannerReleaseFlag = bannerReleaseFlag;
	}

	public boolean isOneEndClearFlag() {
		return oneEndClearFlag;
	}

	public void setOneEndClearFlag(boolean oneEndClearFlag) {
		this.oneEndClearFlag = oneEndClearFlag;
	}

	public boolean isAlbumImageReleaseFlag() {
		return albumImageReleaseFlag;
	}

	public void setAlbumImageReleaseFlag(boolean albumImageReleaseFlag) {
		this.albumImageReleaseFlag = albumImageReleaseFlag;
	}
}
