// Stand-in for Google Play Billing's SkuDetails (library not served here): a SKU's store listing,
// read from its JSON ({"productId", "type", "price", ...}).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String mOriginalJson;
    private final JSONObject mJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mOriginalJson = jsonSkuDetails;
        mJson = new JSONObject(jsonSkuDetails);
    }

    public String getSku() {
        return mJson.optString("productId");
    }

    public String getPrice() {
        return mJson.optString("price");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + mOriginalJson;
    }
}
