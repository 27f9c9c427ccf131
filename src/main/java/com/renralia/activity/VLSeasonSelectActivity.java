/*
 * Builds a horizontally scrolling row of season image buttons from a map of season id to image
 * file name passed to setSeasonMap. Tapping a season stores its id in both the story-select and
 * play preferences and opens the story select screen. create wires the left and right scroll
 * buttons before starting VLSeasonSelectCreateTask, so scrolling works even while the row is still
 * empty.
 */
package com.renralia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.activity.task.VLSeasonSelectCreateTask;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLPlayPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.util.VLImageUtil;

import java.util.Map;

/**
 * Season select screen. The layout has no id getters, so the app's R ids are used directly.
 * A tap on a season image opens the story select screen for that season.
 */
public abstract class VLSeasonSelectActivity extends AbstractVLActivity {

	@Override
	protected void create(Bundle savedInstanceState) {
		setScrollButton(R.id.buttonLeft, -1);
		setScrollButton(R.id.buttonRight, 1);
		new VLSeasonSelectCreateTask(this).execute();
	}

	/**
	 * 取得したシーズン一覧(シーズンID→画像ファイル名)をボタンとして並べる.
	 * @param seasonMap シーズン一覧
	 */
	public void setSeasonMap(Map<String, String> seasonMap) {
		ViewGroup seasonList = (ViewGroup) findViewById(R.id.season);
		// Clearing the row first makes a second call replace the buttons rather than append
		// duplicates; new buttons follow the map's iteration order.
		seasonList.removeAllViews();
		for (final Map.Entry<String, String> season : seasonMap.entrySet()) {
			ImageButton button = new ImageButton(this);
			button.setImageBitmap(VLImageUtil.getBitmap(season.getValue()));
			button.setBackgroundColor(Color.TRANSPARENT);
			// The season id doubles as the button's content description.
			button.setContentDescription(season.getKey());
			button.setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
				@Override
				protected void click(View v) {
					selectSeason(season.getKey());
				}
			});
			seasonList.addView(button);
		}
		refresh();
	}

	/**
	 * シーズンを決定してストーリー選択画面へ遷移する.
	 * @param seasonId シーズンID
	 */
	public void selectSeason(String seasonId) {
		VLStorySelectPref.setSeasonId(seasonId);
		// Both preferences get the same id: story select reads its own copy on create, and the
		// play copy is what gets sent with requests.
		VLPlayPref.setSeasonId(seasonId);
		startActivity(VLView.STORY_SELECT);
	}

	// 左右ボタン: 表示幅の半分ずつスクロール
	private void setScrollButton(int id, final int direction) {
		findViewById(id).setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
			@Override
			protected void click(View v) {
				View scroll = findViewById(R.id.season_select_scroll);
				// A direction of -1 scrolls left and 1 scrolls right by half the scroll view's
				// width; for example, a 720 px view moves 360 px per tap, and odd widths truncate
				// toward zero.
				scroll.scrollBy(direction * scroll.getWidth() / 2, 0);
			}
		});
	}
}
