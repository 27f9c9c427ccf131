/*
 * Runs one in-app purchase and then returns to the screen whose name is stored in VLBillingPref.
 * On the normal path, create picks the message language, resume connects IabHelper, and a
 * successful setup posts the start request to the server. The server's reply supplies
 * buy_temp_data and a purchase id for the store buy flow. onActivityResult, or an existing
 * purchase found by checkPurchasedItem, stores the purchase data and signature in VLBillingPref.
 * postFinishApi sends them with the temp data to the finish request, and billingBack returns to
 * the stored screen. When the app's debug charge-skip flag is set, create hands off to
 * VLBillingConfirmTask instead.
 */
package com.renralia.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.renralia.activity.task.VLBillingConfirmTask;
import com.renralia.application.VLKoiApp;
import com.renralia.billing.HttpPostHandler;
import com.renralia.billing.HttpPostTask;
import com.renralia.billing.IabHelper;
import com.renralia.billing.IabPurchase;
import com.renralia.billing.IabResult;
import com.renralia.define.VLBgm;
import com.renralia.define.VLCgi;
import com.renralia.define.VLView;
import com.renralia.dto.VLJSONObject;
import com.renralia.preference.VLBillingPref;
import com.renralia.preference.VLBundleSelectPref;
import com.renralia.preference.VLExtraSelectPref;
import com.renralia.preference.VLStorySelectPref;
import com.renralia.preference.VLUserPref;
import com.renralia.util.VLLogUtil;
import com.renralia.util.VLSecurityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VLBillingActivity extends AbstractVLActivity{

	/**
	 * Request code given to IabHelper.startBuyFlow and matched again in onActivityResult to
	 * recognise the purchase result.
	 */
	public static final int ACTION_CHARGE_REQUEST = 1;

	private ProgressDialog _progressDialog = null;
	private IabHelper _billingHelper = null;
	/**
	 * Becomes true only in the setup callback after a successful IabHelper setup; resume starts
	 * setup only while this and _responseFlag are both false.
	 */
	private boolean _setUpFlag;
	private boolean _responseFlag;

	/**
	 * These texts are filled by switchMessage on the non-debug path of create and are used by the
	 * progress dialog and the error dialogs.
	 */
	private String MESSAGE_CONNECTION = "";
	private String MESSAGE_ERROR = "";
	private String MESSAGE_PURCHASE_FAIL = "";
	private String MESSAGE_UNEXPECTED_ERROR = "";
	private String MESSAGE_PURCHASE_CANCEL = "";
	private String MESSAGE_PURCHASE_SUCCESS = "";
	private String MESSAGE_BOUGHT_SUCCESS = "";
	private String MESSAGE_CONFIRM = "";
	private String MESSAGE_RESUME_PROCESS = "";
	
	@Override
	protected int getLayoutId() {
		return 0;
	}

	@Override
	public VLBgm getBgm() {
		return VLBgm.NONE;
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		// With the debug skip flag set, the purchase flow is replaced by VLBillingConfirmTask, and
		// switchMessage is not called.
		if(VLKoiApp.getContext().isDebugChargeSkipFlag()) {
			new VLBillingConfirmTask(this).execute();
		}
		else {
			_setUpFlag = false;
			_responseFlag = false;
			switchMessage(this.getApplicationContext());
		}
	}

	@Override
	protected void resume() {
		// resume runs each time the activity comes to the foreground, including after the store
		// screen closes, so the flag check stops the helper from being set up again once setup has
		// succeeded.
		if(!_setUpFlag) {
			if(!_responseFlag) {
				setupBilling();
			}
		}
	}

	@Override
	public void destroy(){

		// dispose releases the helper's connection; clearing the field afterwards means a second
		// destroy skips the call.
		if (_billingHelper != null){
			_billingHelper.dispose();
		}
		_billingHelper = null;
	}

	/**
	 * Every exit from billing passes through here: error dialogs pass false, and a finish response
	 * with a positive give_status passes true.
	 */
	public void billingBack(boolean purchaseFlag) {
		VLLogUtil.logD("returnView : ", VLBillingPref.getReturnViewName());
		// The buy-after flags are set in the story, extra and bundle select preferences, so
		// whichever of those screens is shown next can tell that a purchase was made.
		if (purchaseFlag){
			VLStorySelectPref.setBuyAfterFlag(true);
			VLExtraSelectPref.setBuyAfterFlag(true);
			VLBundleSelectPref.setBuyAfterFlag(true);
		}

		// The return view name must be read before VLBillingPref.clear below, which resets the
		// stored billing values.
		VLView returnView = VLView.getActivityByName(VLBillingPref.getReturnViewName());
		startActivity(returnView);

		VLBillingPref.clear();

		finish();
	}

	private void setupBilling() {
		VLLogUtil.logMethodStart();

		// The spinner stays up while setup runs and is cancelled only on success; on failure,
		// billingBack finishes the activity instead.
		_progressDialog = new ProgressDialog(this);
		_progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		_progressDialog.setMessage(MESSAGE_CONNECTION);
		_progressDialog.show();

		// IabHelper生成
		_billingHelper = new IabHelper(this);
		_billingHelper.startSetup(
				new IabHelper.OnIabSetupFinishedListener() {
					public void onIabSetupFinished(IabResult result) {

						VLLogUtil.logMethodStart();

						// A failed setup returns to the stored screen at once, with no error
						// dialog.
						if (!result.isSuccess()) {
							billingBack(false);
						} else {
							_setUpFlag = true;
							_progressDialog.cancel();
							startBuyFlow();
							VLLogUtil.logMethodEnd();
						}
					}
				}
				);

		VLLogUtil.logMethodEnd();
	}

	private void startBuyFlow() {

		VLLogUtil.logMethodStart();

		postStartApi();

		VLLogUtil.logMethodEnd();
	}


	// 課金後処理
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		VLLogUtil.logMethodStart();
		super.onActivityResult(requestCode, resultCode, data);
		// The response code defaults to 0 when the extra is absent, so a missing code is handled
		// like code 0.
		int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
		// Code 0 with the charge request code stores and checks the purchase. Code 1 returns
		// through billingBack(false) with no dialog. Any other code shows the cancelled-purchase
		// error.
		if(responseCode == 0){
			if(ACTION_CHARGE_REQUEST == requestCode) {

				VLBillingPref.setPurchaseData(data.getStringExtra("INAPP_PURCHASE_DATA"));
				VLBillingPref.setSignatureData(data.getStringExtra("INAPP_DATA_SIGNATURE"));

				// Both values must be present and non-empty before the finish request is sent; for
				// example, a signature of "" has length 0 and leads to the cancelled-purchase
				// dialog.
				if(VLBillingPref.getPurchaseData() != null &&
						VLBillingPref.getSignatureData() != null &&
						(0 != VLBillingPref.getPurchaseData().length()) &&
						(0 != VLBillingPref.getSignatureData().length())
						){
					postFinishApi();
				}
				else{
					this.showErrorDialog(MESSAGE_ERROR, MESSAGE_PURCHASE_CANCEL);
				}
			}
		}
		else {
		if(responseCode == 1) {
			billingBack(false);
			}
			else {
				this.showErrorDialog(MESSAGE_ERROR, MESSAGE_PURCHASE_CANCEL);
			}
		}

		VLLogUtil.logMethodEnd();
	}

	// startAPIを呼び出し
	private void postStartApi() {

		VLLogUtil.logMethodStart();

		HttpPostHandler handler = new HttpPostHandler() {

			@Override
			public void onPostSuccess(String response) {
				VLLogUtil.logD("PostStartResuponse : ", response);
				// The response body is decoded by VLSecurityUtil before it is parsed as JSON, and
				// "result" is read as a string-encoded boolean.
				String returnJson = VLSecurityUtil.decode(response);

				VLJSONObject jsonObj = VLJSONObject.create(returnJson);

				boolean result = jsonObj.getStringToBoolean("result");
				if(!result) {
					showErrorDialog(MESSAGE_ERROR, MESSAGE_UNEXPECTED_ERROR + " ERROR:202");
				}
				else {
					// buy_temp_data is kept in VLBillingPref because postFinishApi sends it back
					// to the server; purchase_id is handed to the store buy flow.
					VLBillingPref.setBuyTempData( jsonObj.getString("buy_temp_data") );
					String purchaseId = jsonObj.getString("purchase_id");

					// When startBuyFlow returns 7, the held purchase of the same product is looked
					// up, stored and sent straight to the finish request. When it returns 6, the
					// failed-purchase dialog is shown. Any other value leaves the result to
					// onActivityResult.
					int buyResult = _billingHelper.startBuyFlow(VLBillingActivity.this, VLBillingPref.getProductNumber(), ACTION_CHARGE_REQUEST, purchaseId);

					if(buyResult==7){
						IabPurchase purchase = _billingHelper.checkPurchasedItem(VLBillingPref.getProductNumber());

						if(purchase!=null){
							VLLogUtil.logD(getApplicationContext(), "Purchase : " + purchase.getPurchaseData());
							VLBillingPref.setPurchaseData(purchase.getPurchaseData());
							VLBillingPref.setSignatureData(purchase.getSignatureData());
							postFinishApi();
						}
						else{
							showErrorDialog(MESSAGE_ERROR, MESSAGE_UNEXPECTED_ERROR);
						}
					}
					else if(buyResult==6){
						showErrorDialog(MESSAGE_ERROR, MESSAGE_PURCHASE_FAIL);
					}
				}
			}

			@Override
			public void onPostFailed(String response) {
				showErrorDialog(MESSAGE_ERROR, response);
			}
			
		};

		VLLogUtil.logD("getUrlStart : ", VLCgi.CONFIRM_RECEIPT_START.getUrl());

		HttpPostTask task = new HttpPostTask(this, VLCgi.CONFIRM_RECEIPT_START.getUrl(), handler, true);
		// The start request carries only the user's dlap_uid.
		task.addPostParam("dlap_uid", VLUserPref.getDlapUid());

		// 送信！
		task.execute();

		VLLogUtil.logMethodEnd();
	}

	private void postFinishApi() {

		VLLogUtil.logMethodStart();


		HttpPostHandler handler = new HttpPostHandler() {
			@Override
			public void onPostSuccess(String response) {
				
				VLLogUtil.logD("PostFinishResuponse : ", response);
				
				// The ad and remarketing billing reports are sent on every successful HTTP
				// response, before the JSON result is checked.
				VLKoiApp.adx().reportAdBillingCheck();
				VLKoiApp.remarketing().reportBilling();
				
				String returnJson = VLSecurityUtil.decode(response);

				VLJSONObject jsonObj = VLJSONObject.create(returnJson);
				int giveStatus;

				// A false result shows error 203, but give_status is still read afterwards, so a
				// second dialog may follow: a positive give_status calls billingBack(true), and
				// zero or less shows error 207.
				boolean result = jsonObj.getStringToBoolean("result");
				if(!result){
					showErrorDialog(MESSAGE_ERROR, MESSAGE_UNEXPECTED_ERROR + " ERROR:203");
				}

				giveStatus = jsonObj.getInt("give_status");

				if(giveStatus>0){
					VLLogUtil.logD("startConsumeFlow : " , giveStatus);

					billingBack(true);
				}
				else {
					showErrorDialog(MESSAGE_ERROR, MESSAGE_UNEXPECTED_ERROR + " ERROR:207");
				}
			}

			@Override
			public void onPostFailed(String response) {
				showErrorDialog(MESSAGE_ERROR, response);
			}
		};

		VLLogUtil.logD("getUrl : ", VLCgi.CONFIRM_RECEIPT_FINISH.getUrl());
		VLLogUtil.logD("purchase_data : ", VLBillingPref.getPurchaseData());
		VLLogUtil.logD("signature_data : ", VLBillingPref.getSignatureData());
		VLLogUtil.logD("buy_temp_data : ", VLBillingPref.getBuyTempData());

		// The finish request sends four values: the user id, the purchase data, the signature, and
		// the temp data received from the start request.
		HttpPostTask task = new HttpPostTask(this, VLCgi.CONFIRM_RECEIPT_FINISH.getUrl(), handler, true);
		task.addPostParam("dlap_uid", VLUserPref.getDlapUid());
		task.addPostParam("purchase_data", VLBillingPref.getPurchaseData());
		task.addPostParam("signature_data", VLBillingPref.getSignatureData());
		task.addPostParam("buy_temp_data", VLBillingPref.getBuyTempData());

		// 送信！
		task.execute();

		VLLogUtil.logMethodEnd();
	}

	/**
	 * The dialog cannot be cancelled, so OK is the only way out, and OK always returns through
	 * billingBack(false) without setting the buy-after flags.
	 */
	public void showErrorDialog(String title, String message) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(title);
		alertDialogBuilder.setMessage(message);
		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				billingBack(false);
			}
		});

		alertDialogBuilder.setCancelable(false);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Same layout as the error dialog, but OK returns through billingBack(true), so the select
	 * screens' buy-after flags are set.
	 */
	public void showSuccessDialog() {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle(MESSAGE_PURCHASE_SUCCESS);
		alertDialogBuilder.setMessage(MESSAGE_BOUGHT_SUCCESS);
		alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				billingBack(true);
			}
		});

		alertDialogBuilder.setCancelable(false);
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	private void switchMessage(Context context) {
		// In this regex the dot matches any character, so a package name ending in ".en", or in
		// any other character followed by "en", selects English; every other package name gets the
		// Japanese texts.
		Pattern p = Pattern.compile(".en$");
	    Matcher m = p.matcher(context.getPackageName());
	    if (m.find() == true){
	    	MESSAGE_CONNECTION = "Processing...";
	    	MESSAGE_ERROR = "Error";
	    	MESSAGE_PURCHASE_FAIL = "Failed to complete purchase.";
	    	MESSAGE_UNEXPECTED_ERROR = "An unexpected error has occurred.";
	    	MESSAGE_PURCHASE_CANCEL = "Purchase has been cancelled.";
	    	MESSAGE_PURCHASE_SUCCESS = "Purchase complete";
	    	MESSAGE_BOUGHT_SUCCESS = "Purchased.";
	    	MESSAGE_CONFIRM = "Confirming";
	    	MESSAGE_RESUME_PROCESS = "Restarting previously interrupted action.";
	    }
	    else {
	    	MESSAGE_CONNECTION = "処理中・・・";
	    	MESSAGE_ERROR = "エラー";
	    	MESSAGE_PURCHASE_FAIL = "購入処理が失敗しました";
	    	MESSAGE_UNEXPECTED_ERROR = "予期せぬエラーが発生しました。";
	    	MESSAGE_PURCHASE_CANCEL = "購入処理がキャンセルされました";
	    	MESSAGE_PURCHASE_SUCCESS = "購入成功";
	    	MESSAGE_BOUGHT_SUCCESS = "購入しました。";
	    	MESSAGE_CONFIRM = "確認";
	    	MESSAGE_RESUME_PROCESS = "前回中断した処理を再開します。";
	    }
	}
}
