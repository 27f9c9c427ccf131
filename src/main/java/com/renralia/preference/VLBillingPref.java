package com.renralia.preference;

/**
 * Access class of the purchase in progress to SharedPreference.<br>
 */
public class VLBillingPref {
    /** Constructor */
    private VLBillingPref(){}

    /** Removes every purchase entry. */
    public static void clear() {
        setGstoryTypeId(null);
        setItemId(null);
        setProductNumber(null);
        setReturnViewName(null);
        setPurchaseData(null);
        setSignatureData(null);
        setBuyTempData(null);
    }

    /** @return story type ID being bought ("" when none) */
    public static String getGstoryTypeId() {
        return VLPreferenceKey.BILLING_GSTORY_TYPE_ID.loadString("");
    }

    /** @param gstoryTypeId story type ID being bought */
    public static void setGstoryTypeId(String gstoryTypeId) {
        VLPreferenceKey.BILLING_GSTORY_TYPE_ID.save(gstoryTypeId);
    }

    /** @return item ID being bought ("" when none) */
    public static String getItemId() {
        return VLPreferenceKey.BILLING_ITEM_ID.loadString("");
    }

    /** @param itemId item ID being bought */
    public static void setItemId(String itemId) {
        VLPreferenceKey.BILLING_ITEM_ID.save(itemId);
    }

    /** @return product number (store SKU) being bought ("" when none) */
    public static String getProductNumber() {
        return VLPreferenceKey.BILLING_PRODUCT_NUMBER.loadString("");
    }

    /** @param productNumber product number (store SKU) being bought */
    public static void setProductNumber(String productNumber) {
        VLPreferenceKey.BILLING_PRODUCT_NUMBER.save(productNumber);
    }

    /** @return view name to return to (null when none) */
    public static String getReturnViewName() {
        return VLPreferenceKey.BILLING_RETURN_VIEW_NAME.loadString();
    }

    /** @param viewName view name to return to */
    public static void setReturnViewName(String viewName) {
        VLPreferenceKey.BILLING_RETURN_VIEW_NAME.save(viewName);
    }

    /** @return purchase data from the store (null when none) */
    public static String getPurchaseData() {
        return VLPreferenceKey.BILLING_PURCHASE_DATA.loadString();
    }

    /** @param purchaseData purchase data from the store */
    public static void setPurchaseData(String purchaseData) {
        VLPreferenceKey.BILLING_PURCHASE_DATA.save(purchaseData);
    }

    /** @return signature of the purchase data (null when none) */
    public static String getSignatureData() {
        return VLPreferenceKey.BILLING_SIGNATURE_DATA.loadString();
    }

    /** @param signatureData signature of the purchase data */
    public static void setSignatureData(String signatureData) {
        VLPreferenceKey.BILLING_SIGNATURE_DATA.save(signatureData);
    }

    /** @return data the start call issued ("" when none) */
    public static String getBuyTempData() {
        return VLPreferenceKey.BILLING_BUY_TEMP_DATA.loadString("");
    }

    /** @param buyTempData data the start call issued */
    public static void setBuyTempData(String buyTempData) {
        VLPreferenceKey.BILLING_BUY_TEMP_DATA.save(buyTempData);
    }
}
