/*
 * Stand-in for Google Play billing's listener for a consumed purchase.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
