/*
 * Runs a terms-of-use consent flow as a full-screen dialog that the user cannot cancel. The flow
 * has a check screen with two tick boxes, web views for the license and the privacy policy, and an
 * agreement screen and a disagreement screen. Each button dismisses the current instance and shows
 * a new instance of this class with another type through callDialog, always under the same tag and
 * on the same FragmentManager. The static tick flags decide whether the agree button works.
 * Confirming the agreement starts the registration tasks and calls VLinkManager.accessVLinkAPI.
 */
package com.renralia.activity.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renralia.activity.VLTopActivity;
import com.renralia.activity.task.VLDeviceRegisterExTask;
import com.renralia.activity.task.VLPopupPolicyRegistTask;
import com.renralia.activity.task.VLVidRegisterTask;
import com.renralia.application.VLKoiApp;
import com.renralia.define.VLServer;
import com.renralia.define.VLUrl;
import com.renralia.g.snjit.en.R;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLTextScaleSizeUtil;
import com.renralia.vlink.sdk.VLinkManager;

public class VLAppliPolicyDialog extends DialogFragment {
	/**
	 * 利用規約同意確認ダイアログの種類
	 */
	public static final int FU_DIALOG_POLICY_CHECK = 500;
	/**
	 * These four codes are private, so only callDialog within this class can open those screens;
	 * outside code can start only at FU_DIALOG_POLICY_CHECK.
	 */
	private static final int FU_DIALOG_POLICY_VIEW_LICENSE = 501;
	private static final int FU_DIALOG_POLICY_AGREEMENT = 502;
	private static final int FU_DIALOG_POLICY_DISAGREEMENT = 503;
	private static final int FU_DIALOG_POLICY_VIEW_PRIVACY_POLICY = 504;
	
	private static final String POLICY_DIALOG = "policy_dialog";
	private static final String DIALOG_TYPE = "dialog_type";
	
	private ImageButton termsCheckBox;
	private ImageButton privacyPolicyCheckBox;
	/**
	 * The tick flags are static, so all instances share them. Tick states therefore survive the
	 * trip to the license or privacy screen and back to a new check dialog.
	 */
	private static boolean tempTermsFlag = false;
	private static boolean tempPrivacyPolicyFlag = false;
	
	private VLTopActivity activity;
	/**
	 * A value not among the five codes, such as this default 0, matches no branch in
	 * onCreateDialog and leaves the dialog with no content view and no listeners.
	 */
	private int dialogType = 0;
	FragmentManager fragmentManager;
	
	/**
	 * The system re-creates a shown dialog with this constructor, after a configuration change or a
	 * process restore. onCreateDialog then takes the rest from the activity and the arguments.
	 */
	public VLAppliPolicyDialog() {
	}
	
	/**
	 * Only the type goes into the arguments bundle; the activity and the fragment manager are held
	 * in fields and are lost if the system re-creates the fragment.
	 */
	public VLAppliPolicyDialog(VLTopActivity activity,int dialogType, FragmentManager fragmentManager) {
		this.activity = activity;
		this.dialogType = dialogType;
		this.fragmentManager = fragmentManager;
		Bundle arguments = new Bundle();
		arguments.putInt(DIALOG_TYPE, dialogType);
		setArguments(arguments);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// A null activity means the instance came from the no-argument constructor, so all three
		// fields are rebuilt from the host activity and the saved arguments.
		if (activity == null) {
			activity = (VLTopActivity) getActivity();
			dialogType = getArguments().getInt(DIALOG_TYPE);
			fragmentManager = getFragmentManager();
		}
		Dialog dialog = new Dialog(getActivity());
		// requestFeature must run before setContentView below, or the window throws an
		// AndroidRuntimeException.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (dialogType == FU_DIALOG_POLICY_CHECK) {
			dialog.setContentView(R.layout.view_dl_popup_policy_check);
			policyCheckDialogClickListener(dialog);
		} else if (dialogType == FU_DIALOG_POLICY_VIEW_LICENSE) {
			dialog.setContentView(R.layout.view_dl_popup_policy_license);
			policyLicenseDialogClickListener(dialog);
			
			WebView webView = new WebView(getActivity());
			webView = (WebView) dialog.findViewById(R.id.webView_policy);
			// The page address is the license server base with the license path appended; the
			// privacy branch appends the privacy path to the same base.
			String licenseURL = VLServer.CROSSING_LICENSE.getUrl();
			licenseURL += VLUrl.POLICY_VIEW_LICENSE.getUrl();
			webView.loadUrl(licenseURL);
		} else if (dialogType == FU_DIALOG_POLICY_AGREEMENT) {
			dialog.setContentView(R.layout.view_dl_popup_policy_agreement);
			policyAgreementDialogClickListener(dialog);
			
			TextView dialogText = (TextView) dialog.findViewById(R.id.textView_agreement);
			// The 12 sp base size passes through getUnscaledSize before it is applied in sp units;
			// the disagreement branch does the same.
			float fontSize = 12;
			fontSize = VLTextScaleSizeUtil.getUnscaledSize(activity.getApplicationContext(), fontSize);
			dialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		} else if (dialogType == FU_DIALOG_POLICY_DISAGREEMENT) {
			dialog.setContentView(R.layout.view_dl_popup_policy_disagreement);
			policyDisagreementDialogClickListener(dialog);
			
			TextView dialogText = (TextView) dialog.findViewById(R.id.textView_disagreement);
			float fontSize = 12;
			fontSize = VLTextScaleSizeUtil.getUnscaledSize(activity.getApplicationContext(), fontSize);
			dialogText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
		} else if (dialogType == FU_DIALOG_POLICY_VIEW_PRIVACY_POLICY) {
			// The privacy view reuses the license layout and its close listener, so closing either
			// page returns to a fresh check dialog.
			dialog.setContentView(R.layout.view_dl_popup_policy_license);
			policyLicenseDialogClickListener(dialog);
			
			WebView webView = new WebView(getActivity());
			webView = (WebView) dialog.findViewById(R.id.webView_policy);
			String privacyPolicyURL = VLServer.CROSSING_LICENSE.getUrl();
			privacyPolicyURL += VLUrl.POLICY_VIEW_PRIVACY.getUrl();
			webView.loadUrl(privacyPolicyURL);
		}		
		// The transparent background removes the default dialog frame, so only the layout itself
		// is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// With cancel disabled, neither the back key nor a touch outside closes the dialog; the
		// user can leave a screen only through its buttons.
		setCancelable(false);
		return dialog;
	}
		
	/**
	 * Runs after onCreateDialog has built the dialog, so getDialog() is not null here; it
	 * stretches the window to the full display width and height in pixels.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Dialog dialog = getDialog();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();  
		DisplayMetrics dm = getResources().getDisplayMetrics();  
		lp.width = dm.widthPixels;
		lp.height = dm.heightPixels;        
		dialog.getWindow().setAttributes(lp);       	
	}
	/**
	 * Each navigation button dismisses this instance before it shows the next one, so only one
	 * policy dialog is on screen at a time.
	 */
	private void policyCheckDialogClickListener(final Dialog dialog) {
		dialog.findViewById(R.id.imgButton_policyButton).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				dismiss();
				callDialog(FU_DIALOG_POLICY_VIEW_LICENSE);
			}
		});
		dialog.findViewById(R.id.imgButton_privacyPolicyButton).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				dismiss();
				callDialog(FU_DIALOG_POLICY_VIEW_PRIVACY_POLICY);
			}
		});
		dialog.findViewById(R.id.imgButton_agreeButton).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				dismiss();
				callDialog(FU_DIALOG_POLICY_AGREEMENT);
			}
		});
		
		termsCheckBox = (ImageButton) dialog.findViewById(R.id.imgButton_termsCheckBox); 
		// Draws the stored flag on opening, because the flags may already be set from an earlier
		// visit; the same call also sets the agree button state.
		setCheckBoxCheckedImage(dialog, termsCheckBox, tempTermsFlag);
		termsCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flips the shared flag first, so the redraw and the agree-button check both see
				// the new value.
				tempTermsFlag = !tempTermsFlag;
				setCheckBoxCheckedImage(dialog, v, tempTermsFlag);
			}
		});
		
		privacyPolicyCheckBox = (ImageButton) dialog.findViewById(R.id.imgButton_privacyPolicyCheckBox);
		setCheckBoxCheckedImage(dialog, privacyPolicyCheckBox, tempPrivacyPolicyFlag);
		privacyPolicyCheckBox.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				tempPrivacyPolicyFlag = !tempPrivacyPolicyFlag;
				setCheckBoxCheckedImage(dialog, v, tempPrivacyPolicyFlag);
			}
		});
	}
	private void policyLicenseDialogClickListener(final Dialog dialog) {
		dialog.findViewById(R.id.imgButton_closeButton).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				dismiss();
				callDialog(FU_DIALOG_POLICY_CHECK);
			}
		});
	}
	/**
	 * On OK the dialog closes and no further policy dialog follows; the registration task, the
	 * VLink call with platform id, contents id and user id, and two more tasks then start in that
	 * order.
	 */
	private void policyAgreementDialogClickListener(final Dialog dialog) {
		dialog.findViewById(R.id.imgButton_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				dismiss();
				new VLPopupPolicyRegistTask(activity).execute();
				VLinkManager.accessVLinkAPI(activity, 
						VLKoiApp.getContext().getPlatformId(), 
						VLKoiApp.getContext().getContentsId(), 
						VLUserPref.getDlapUid());
				
				new VLVidRegisterTask(activity).execute();
				new VLDeviceRegisterExTask(activity).execute();
			}
		});
	}
	/**
	 * Acknowledging the disagreement sends the user back to a new check dialog.
	 */
	private void policyDisagreementDialogClickListener(final Dialog dialog) {
		dialog.findViewById(R.id.imgButton_ok).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				dismiss();
				callDialog(FU_DIALOG_POLICY_CHECK);
			}
		});
	}
	
	/**
	 * Each new instance gets this instance's activity and fragment manager. A type outside the
	 * five codes shows nothing, and a null argument throws NullPointerException when it is unboxed
	 * for the switch.
	 */
	protected void callDialog(Integer dialogType) {
		switch (dialogType) {
		case FU_DIALOG_POLICY_CHECK:
			//利用規約同意確認ダイアログ
			VLAppliPolicyDialog dialog = new VLAppliPolicyDialog(activity, FU_DIALOG_POLICY_CHECK, fragmentManager);
			dialog.show(fragmentManager, POLICY_DIALOG);
			break;
		case FU_DIALOG_POLICY_VIEW_LICENSE:
			//利用規約表示ダイアログ
			VLAppliPolicyDialog licenseDialog = new VLAppliPolicyDialog(activity, FU_DIALOG_POLICY_VIEW_LICENSE, fragmentManager);
			licenseDialog.show(fragmentManager, POLICY_DIALOG);
			break;
		case FU_DIALOG_POLICY_AGREEMENT:
			//利用規約同意時ダイアログ
			VLAppliPolicyDialog agreeDialog = new VLAppliPolicyDialog(activity, FU_DIALOG_POLICY_AGREEMENT, fragmentManager);
			agreeDialog.show(fragmentManager, POLICY_DIALOG);
			break;
		case FU_DIALOG_POLICY_DISAGREEMENT:
			//利用規約不同意時ダイアログ
			VLAppliPolicyDialog disagreeDialog = new VLAppliPolicyDialog(activity, FU_DIALOG_POLICY_DISAGREEMENT, fragmentManager);
			disagreeDialog.show(fragmentManager, POLICY_DIALOG);
			break;
		case FU_DIALOG_POLICY_VIEW_PRIVACY_POLICY:
			//プライバシーポリシー表示ダイアログ
			VLAppliPolicyDialog privacyPolicyDialog = new VLAppliPolicyDialog(activity, FU_DIALOG_POLICY_VIEW_PRIVACY_POLICY, fragmentManager);
			privacyPolicyDialog.show(fragmentManager, POLICY_DIALOG);
			break;
		}
	}
	
	/**
	 * Draws v as ticked or empty from flag, then enables the agree button only when both static
	 * flags are true. For example, terms true and privacy false leaves the agree button
	 * unclickable and dimmed. A null v changes nothing, not even the agree button.
	 */
	private void setCheckBoxCheckedImage(Dialog dialog, View v, boolean flag) {
		if (v != null) {
			if(flag) {
				((ImageButton)v).setImageResource(R.drawable.button_check);
			} else {
				((ImageButton)v).setImageResource(R.drawable.button_box);
			}
			if(tempTermsFlag && tempPrivacyPolicyFlag) {
				dialog.findViewById(R.id.imgButton_agreeButton).setClickable(true);
				ImageView agreeButton = (ImageView) dialog.findViewById(R.id.imgButton_agreeButton);
				agreeButton.clearColorFilter();
			} else {
				dialog.findViewById(R.id.imgButton_agreeButton).setClickable(false);
				ImageView agreeButton = (ImageView) dialog.findViewById(R.id.imgButton_agreeButton);
				// A MULTIPLY filter with grey 127 scales each colour channel by 127/255, about
				// half, so white 255 becomes 127 and the button looks greyed out.
				agreeButton.setColorFilter(Color.argb(255, 127, 127, 127), PorterDuff.Mode.MULTIPLY);
			}
		}
	}
}
