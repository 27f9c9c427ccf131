/*
 * An overlay for a locked character's icon. It copies the icon's position through the
 * VLCharaSelectIcon copy constructor and draws a fixed resource instead of the icon's own image.
 */
package com.renralia.activity.view.object;

import com.renralia.activity.view.action.IVLSurfaceViewAction;

/**
 * 未開放キャラのアイコンに被せるComing Soon画像
 */
public class VLCharaSelectComingSoonIcon extends VLCharaSelectIcon {

	/** Coming Soonのリソース */
	private int comingSoonDrawable;

	/**
	 * コンストラクタ
	 * @param comingSoonDrawable Coming Soonのリソース
	 * @param icon 被せる先のアイコン(位置を引き継ぐ)
	 */
	public VLCharaSelectComingSoonIcon(int comingSoonDrawable, VLCharaSelectIcon icon) {
		// The target icon's data and position come from its copy constructor, so the overlay lines
		// up with it.
		super(icon);
		this.comingSoonDrawable = comingSoonDrawable;
	}

	@Override
	public int getDrawable() {
		return comingSoonDrawable;
	}

	@Override
	public String getFileName() {
		// null means the resource above is drawn instead of any downloaded file.
		return null;
	}

	@Override
	public IVLSurfaceViewAction getAction() {
		// Returns no action even though the overlay sits over an icon.
		return null;
	}
}
