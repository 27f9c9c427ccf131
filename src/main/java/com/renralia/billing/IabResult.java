package com.renralia.billing;

/**
 * Outcome of one call to Google Play billing: the v3 response code and a readable message.
 */
public class IabResult {

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	/**
	 * @return true only for response code 0 (BILLING_RESPONSE_RESULT_OK)
	 */
	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	public String getMessage() {
		return message;
	}

	@Override
	public String toString() {
		return "IabResult: " + response + " " + message;
	}
}
