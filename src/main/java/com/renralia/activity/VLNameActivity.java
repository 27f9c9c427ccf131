/*
 * Collects a first and last name from two text fields and checks both when the OK image is tapped.
 * A failed check shows a message dialog and leaves the screen open. A passing check saves both
 * names to the user preferences, reports the registration and replaces this screen with the play
 * screen. Subclasses supply the view ids and the OK drawable, which create binds to the OK image.
 */
package com.renralia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLMessage;
import com.renralia.define.VLSound;
import com.renralia.define.VLView;
import com.renralia.preference.VLUserPref;

/**
 * 名前登録画面. OK checks and saves both names, then continues to play.
 */
public abstract class VLNameActivity extends AbstractVLActivity {

	protected abstract int getEditTextFirstNameId();
	protected abstract int getEditTextLastNameId();
	protected abstract int getButtonOKId();
	protected abstract int getButtonOKDrawable();

	/** 禁止文字 (characters the story text and the server parameters must not carry). */
	private static final String FORBIDDEN_CHARS = "<>&\"'\\/%;";

	@Override
	protected void create(Bundle savedInstanceState) {
		ImageView ok = (ImageView) findViewById(getButtonOKId());
		ok.setImageResource(getButtonOKDrawable());
		ok.setOnClickListener(new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
			@Override
			protected void click(View v) {
				register();
			}
		});
	}

	/**
	 * 名前登録: 未入力・禁止文字ならメッセージ、正しければ保存してゲームへ.
	 */
	private void register() {
		// Both names are trimmed first, so a field holding only spaces becomes empty and fails
		// isValid; the trimmed value is what gets saved.
		String firstName = ((EditText) findViewById(getEditTextFirstNameId())).getText().toString().trim();
		String lastName = ((EditText) findViewById(getEditTextLastNameId())).getText().toString().trim();
		// Either name failing rejects the pair, so nothing is saved until both pass.
		if (!isValid(firstName) || !isValid(lastName)) {
			new AlertDialog.Builder(this).setMessage(VLMessage.INCORRECT_NAME_ERROR_MSG.getString())
					.setPositiveButton(VLMessage.COMMON_OK.getString(), null).show();
			return;
		}
		VLUserPref.setFirstName(firstName);
		VLUserPref.setLastName(lastName);
		VLKoiApp.remarketing().reportNameRegister();
		this.startActivity(VLView.PLAY);
		this.finish();
	}

	/**
	 * Rejects an empty name and any name holding a control character or one of FORBIDDEN_CHARS;
	 * for example "Ann" passes, while "A&n" fails at index 1.
	 */
	private static boolean isValid(String name) {
		if (name.length() == 0) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (Character.isISOControl(c) || FORBIDDEN_CHARS.indexOf(c) >= 0) {
				return false;
			}
		}
		return true;
	}
}
