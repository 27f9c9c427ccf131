/*
 * On yes, opens the URL with an ACTION_VIEW intent so the system picks the app; no only closes the
 * dialog.
 */
package com.renralia.activity.dialog;

import android.content.Intent;
import android.net.Uri;

import com.renralia.activity.AbstractVLActivity;
import com.renralia.define.VLMessage;
import com.renralia.define.VLServer;
import com.renralia.define.VLUrl;

/**
 * 外部Webサイト遷移確認ダイアログ. 肯定でブラウザを開く.
 */
public class VLCommonWebSiteDialog extends AbstractVLDialog {

	/** 開くURL */
	private String url;

	public VLCommonWebSiteDialog(AbstractVLActivity activity, String url) {
		super(activity);
		this.url = url;
	}

	/**
	 * A VLUrl is a path on the crossing server.
	 */
	public VLCommonWebSiteDialog(AbstractVLActivity activity, VLUrl url) {
		// The server URL and the VLUrl path are joined with no separator, so one of them must
		// supply the slash.
		this(activity, VLServer.CROSSING_LICENSE.getUrl() + url.getUrl());
	}

	@Override
	protected VLMessage getMessage() {
		return VLMessage.EXPRESSION_WEBSITE_MSG;
	}

	@Override
	protected VLMessage getOK() {
		return VLMessage.COMMON_YES;
	}

	@Override
	protected VLMessage getNG() {
		return VLMessage.COMMON_NO;
	}

	/**
	 * 肯定ボタンクリック時: ブラウザでURLを開く.
	 */
	@Override
	protected void clickPositive() {
		// The URL is parsed exactly as given, so its scheme decides which app opens it.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
