/*
 * Supplies VLStorySelectView with its images: a gray layer, the character list tab, background,
 * title and foreground, the coming-soon character art, and the genre bar and frame. The remaining
 * overrides give the tutorial guide art, arrow, finger, skip button and two next backgrounds. No
 * state is kept, and each method returns one fixed drawable from R.
 */
package com.renralia.g.snjit.en.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import com.renralia.activity.view.VLStorySelectView;
import com.renralia.g.snjit.en.R;

public class StorySelectView extends VLStorySelectView {

	/**
	 * The two-argument form used by Android layout inflation, so the view can be placed in an XML
	 * layout.
	 */
	public StorySelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int getImageGrayLayer() {
		return R.drawable.bg_select_graylayer;
	}

	@Override
	protected int getImageCharaSelectTabDrawable() {
		return R.drawable.object_select_tablist;
	}

	@Override
	protected int getImageCharaSelectBackGroundDrawable() {
		return R.drawable.object_select_listbg;
	}

	@Override
	protected int getImageCharaSelectBackGroundTitleDrawable() {
		return R.drawable.object_select_listbg_title;
	}

	@Override
	protected int getImageCharaSelectForeGroundDrawable() {
		return R.drawable.object_select_charafield;
	}

	@Override
	protected int getImageCharaSelectComingSoonDrawable() {
		return R.drawable.object_select_chara_cs;
	}

	@Override
	protected int getImageGenreBarDrawable() {
		return R.drawable.object_select_mapbg;
	}

	@Override
	public int getImageGenreFrameDrawable() {
		return R.drawable.object_select_frame;
	}

	/**
	 * The three tutorial images cover the character, genre and list-change steps; the arrow and
	 * finger drawables below belong to the same guide.
	 */
	@Override
	protected int getImageTutorialCharaDrawable() {
		return R.drawable.guide_select_chara;
	}

	@Override
	protected int getImageTutorialGenreDrawable() {
		return R.drawable.guide_select_genre;
	}

	@Override
	protected int getImageTutorialCharaChangeDrawable() {
		return R.drawable.guide_select_list;
	}

	@Override
	protected int getObjectArrowDrawable() {
		return R.drawable.guide_select_arrow;
	}

	@Override
	protected int getObjectFingerDrawable() {
		return R.drawable.guide_select_finger;
	}

	@Override
	protected int getButtonSkipDrawable() {
		return R.drawable.button_guide_skip;
	}

	/**
	 * bg_next and bg_next_free are separate guide backgrounds, while BundleSelectView and
	 * ExtraSelectView return bg_selects4_next_free for their single next drawable.
	 */
	@Override
	protected int getImageGuideNextDrawable() {
		return R.drawable.bg_next;
	}

	@Override
	protected int getImageGuideNextFreeDrawable() {
		return R.drawable.bg_next_free;
	}
}
