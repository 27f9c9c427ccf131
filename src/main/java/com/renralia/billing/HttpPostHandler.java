package com.renralia.billing;

/**
 * Receives the outcome of an HttpPostTask. Both methods run on the main thread.
 */
public interface HttpPostHandler {

	/**
	 * @param response raw response body (HTTP 200), not decoded
	 */
	void onPostSuccess(String response);

	/**
	 * @param message a message the user can read
	 */
	void onPostFailed(String message);
}
