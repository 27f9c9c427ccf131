/*
 * Describes one view by its int id and the visibility to apply on a screen update; a new instance
 * is visible with id 0.
 */
package com.renralia.dto;

import android.view.View;

/**
 * 画面更新時に適用するViewの状態
 */
public class VLViewDto {

	private int id;
	private int visibility = View.VISIBLE;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getVisibility() {
		return visibility;
	}

	/** 表示する */
	public void visible() {
		this.visibility = View.VISIBLE;
	}

	/** 非表示にする */
	public void invisible() {
		// INVISIBLE hides the view but keeps its layout space.
		this.visibility = View.INVISIBLE;
	}
}
