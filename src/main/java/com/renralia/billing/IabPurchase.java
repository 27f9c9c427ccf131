package com.renralia.billing;

/**
 * One purchase Google Play holds for this app: the purchase JSON and its signature, both as Play
 * returned them, so the finish API can verify them.
 */
public class IabPurchase {

	private final String purchaseData;
	private final String signatureData;

	public IabPurchase(String purchaseData, String signatureData) {
		this.purchaseData = purchaseData;
		this.signatureData = signatureData;
	}

	public String getPurchaseData() {
		return purchaseData;
	}

	public String getSignatureData() {
		return signatureData;
	}
}
