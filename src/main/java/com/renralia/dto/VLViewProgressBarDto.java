/*
 * Adds a progress value to the view state; setProgress stores any int as given.
 */
package com.renralia.dto;

/**
 * ProgressBarの状態
 */
public class VLViewProgressBarDto extends VLViewDto {

	/** 進捗(0-100) */
	private int progress;

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}
}
