/*
 * Asks for a mail address before play. Send trims the entered address and checks it with
 * Patterns.EMAIL_ADDRESS. A mismatch shows a dialog and stays on this screen; a match stores the
 * address and the checkbox state. Skip stores the skip flag instead. Both paths end in play, which
 * starts the play screen and finishes this one. The privacy button opens the policy page in the
 * internal web view over the screen.
 */
package com.renralia.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.renralia.activity.listener.AbstractVLOnClickListener;
import com.renralia.define.VLMessage;
import com.renralia.define.VLServer;
import com.renralia.define.VLSound;
import com.renralia.define.VLUrl;
import com.renralia.define.VLView;
import com.renralia.dto.VLInternalWebViewDto;
import com.renralia.dto.VLViewWebViewDto;
import com.renralia.preference.VLUserPref;
import com.renralia.preference.VLWebViewPref;

/**
 * メール登録画面. Send saves the address, skip declines; both continue to play. The privacy
 * policy opens over the screen.
 */
public abstract class VLMailActivity extends AbstractVLActivity {

	protected abstract int getCheckBoxId();
	protected abstract int getButtonMailSendId();
	protected abstract int getButtonMailSendDrawable();
	protected abstract int getButtonSkipId();
	protected abstract int getButtonSkipDrawable();
	protected abstract int getButtonPrivacyId();
	protected abstract int getButtonPrivacyDrawable();
	protected abstract int getInternalWebViewId();
	protected abstract int getWebViewId();
	protected abstract int getWebViewLoadingId();
	protected abstract int getButtonCloseId();
	protected abstract int getButtonCloseDrawable();
	protected abstract int getEditTextMailId();

	@Override
	protected void create(Bundle savedInstanceState) {
		setButton(getButtonMailSendId(), getButtonMailSendDrawable(), new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
			@Override
			protected void click(View v) {
				send();
			}
		});
		setButton(getButtonSkipId(), getButtonSkipDrawable(), new AbstractVLOnClickListener(this, VLSound.SE_RETURN) {
			@Override
			protected void click(View v) {
				// The skip flag is stored before leaving; the address is left untouched.
				VLUserPref.setMailRegisterSkipFlag(true);
				play();
			}
		});
		setButton(getButtonPrivacyId(), getButtonPrivacyDrawable(), new AbstractVLOnClickListener(this, VLSound.SE_SELECT) {
			@Override
			protected void click(View v) {
				// The page URL is the server base joined to the policy path, stored before the
				// flag change triggers the refresh that loads it.
				VLWebViewPref.setInternalWebViewUrl(VLServer.CROSSING_LICENSE.getUrl() + VLUrl.POLICY_VIEW_PRIVACY.getUrl());
				setInternalWebViewDisplayFlag(true);
			}
		});
	}

	@Override
	protected VLInternalWebViewDto getInternalWebViewDto() {
		return createInternalWebViewDto(getInternalWebViewId(), getWebViewId(), getWebViewLoadingId(), getButtonCloseId(),
				getButtonCloseDrawable());
	}

	private void setButton(int id, int drawable, View.OnClickListener listener) {
		ImageView button = (ImageView) findViewById(id);
		button.setImageResource(drawable);
		button.setOnClickListener(listener);
	}

	/**
	 * 送信: 不正なアドレスはメッセージ、正しければ保存してゲームへ.
	 */
	private void send() {
		// Trimmed first, so spaces around the address do not fail the match.
		String address = ((EditText) findViewById(getEditTextMailId())).getText().toString().trim();
		if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
			// OK has no listener, so it only closes the dialog and the user can correct the
			// address.
			new AlertDialog.Builder(this).setMessage(VLMessage.INCORRECT_MAIL_MSG.getString())
					.setPositiveButton(VLMessage.COMMON_OK.getString(), null).show();
			return;
		}
		// Only a matching address is stored, and the magazine flag is read from the checkbox at
		// the moment of sending.
		VLUserPref.setMailAddress(address);
		VLUserPref.setMailMagazineFlag(((CheckBox) findViewById(getCheckBoxId())).isChecked());
		play();
	}

	private void play() {
		this.startActivity(VLView.PLAY);
		// Finishing here means back from play does not return to this screen.
		this.finish();
	}
}
