/*
 * Reports a Play Store subscription purchase to Adjust once product details arrive. onSuccess
 * reads price and currency from the SdkProductDetails it receives. It reads the order id,
 * signature and purchase token from the PurchaseInfo given at construction, using 0 or an empty
 * string for anything null. It then sets the purchase time and calls
 * Adjust.trackPlayStoreSubscription. onError does nothing, so no event is sent when the details
 * lookup fails.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.meltato.android.sdk.billing.dto.PurchaseData;
import com.meltato.android.sdk.billing.dto.PurchaseInfo;
import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import java.util.Date;

import app.billing.callback.BillingCallback;

public final class PurchaseTrackingCallback implements BillingCallback {
    public final String productId;
    public final PurchaseInfo purchaseInfo;

    public PurchaseTrackingCallback(String productId, PurchaseInfo purchaseInfo) {
        this.productId = productId;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result is accepted and yields price 0 and an empty currency.
        SdkProductDetails details = (SdkProductDetails) result;
        long purchaseTime = 0L;
        long price = details != null ? details.getPriceLong() : 0L;
        String currency;
        if (details == null || (currency = details.getCurrency()) == null) {
            currency = "";
        }
        PurchaseData orderData;
        String orderId;
        // Example: a purchaseInfo whose purchase data is null gives an empty orderId. The purchase
        // data is read again separately for the token and for the time.
        if (this.purchaseInfo == null || (orderData = this.purchaseInfo.getPurchaseData()) == null
                || (orderId = orderData.getOrderId()) == null) {
            orderId = "";
        }
        String signature;
        // The signature comes straight from purchaseInfo, not from its purchase data.
        if (this.purchaseInfo == null || (signature = this.purchaseInfo.getSignature()) == null) {
            signature = "";
        }
        PurchaseData tokenData;
        String purchaseToken;
        if (this.purchaseInfo == null || (tokenData = this.purchaseInfo.getPurchaseData()) == null
                || (purchaseToken = tokenData.getPurchaseToken()) == null) {
            purchaseToken = "";
        }

        AdjustPlayStoreSubscription subscription = new AdjustPlayStoreSubscription(price, currency,
                this.productId, orderId, signature, purchaseToken);
        // The purchase time stays 0 unless purchaseInfo, its data and the date are all non-null.
        // getTime() gives milliseconds since the epoch.
        if (this.purchaseInfo != null) {
            PurchaseData timeData = this.purchaseInfo.getPurchaseData();
            if (timeData != null) {
                Date date = timeData.getPurchaseTime();
                if (date != null) {
                    purchaseTime = date.getTime();
                }
            }
        }

        subscription.setPurchaseTime(purchaseTime);
        // Called on every success, even when all fields fell back to defaults.
        Adjust.trackPlayStoreSubscription(subscription);
    }

    /**
     * Errors are dropped: nothing is tracked, logged or rethrown.
     */
    @Override
    public final void onError(String message) {
    }
}
