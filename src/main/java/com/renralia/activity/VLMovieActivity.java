package com.renralia.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.renralia.define.VLView;

/**
 * OP動画画面. Plays the opening movie; its end, an error or a tap moves to the title.
 */
public abstract class VLMovieActivity extends AbstractVLActivity {

	/**
	 * 再生する動画 (raw リソース).
	 * @return リソース
	 */
	protected abstract int getMovieRaw();

	/**
	 * 動画を再生する VideoView.
	 * @return ID
	 */
	protected abstract int getMovieId();

	/** True once the move to the title has started, so it happens only once. */
	private boolean moved = false;

	@Override
	protected void create(Bundle savedInstanceState) {
		VideoView videoView = (VideoView) findViewById(getMovieId());
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + getMovieRaw()));
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				moveTop();
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// An unplayable movie must not keep the user from the title.
				moveTop();
				return true;
			}
		});
		videoView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// タップでスキップ
				if (event.getAction() == MotionEvent.ACTION_UP) {
					moveTop();
				}
				return true;
			}
		});
	}

	@Override
	protected void resume() {
		if (!moved) {
			((VideoView) findViewById(getMovieId())).start();
		}
	}

	/**
	 * トップ画面へ遷移.
	 */
	private void moveTop() {
		if (moved) {
			return;
		}
		moved = true;
		((VideoView) findViewById(getMovieId())).stopPlayback();
		this.startActivity(VLView.TOP);
		this.finish();
	}
}
