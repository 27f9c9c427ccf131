package com.renralia.dto;

/**
 * TextViewの状態
 */
public class VLViewTextDto extends VLViewDto {

	/** null leaves the text unchanged. */
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
