package kr.co.zenderex.MatDoSa_GG.Network;

/**
 * Result of HttpNetwork.sendData, delivered on the main thread.
 */
public interface OnHttpConnectionFinishedListener {
	// The response body of an HTTP 200
	void onSuccess(String response);

	void onFail(String errMsg);
}
