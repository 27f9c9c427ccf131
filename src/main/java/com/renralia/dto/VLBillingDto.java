/*
 * Mutable holder for an item to buy: the story type id it belongs to, the item id and the product
 * number. All three are strings that stay null until set.
 */
package com.renralia.dto;

/**
 * 購入するアイテムの情報
 */
public class VLBillingDto {

	private String gstoryTypeId;
	private String itemId;
	private String productNumber;

	public String getGstoryTypeId() {
		return gstoryTypeId;
	}

	public void setGstoryTypeId(String gstoryTypeId) {
		this.gstoryTypeId = gstoryTypeId;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getProductNumber() {
		return productNumber;
	}

	public void setProductNumber(String productNumber) {
		this.productNumber = productNumber;
	}
}
