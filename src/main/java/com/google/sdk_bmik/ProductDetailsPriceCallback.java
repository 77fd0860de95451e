/*
 * Billing callback built with an index and a BillingHelper. On success it casts the result to
 * SdkProductDetails and reads its price value; onError does nothing.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.billing.dto.SdkProductDetails;

import com.google.sdk_bmik.BillingHelper;
import app.billing.callback.BillingCallback;
import com.google.sdk_bmik.ProductDetailsCallback;

public final class ProductDetailsPriceCallback implements BillingCallback {
    public ProductDetailsCallback detailsCallback;
    public final int index;
    public final BillingHelper billingHelper;

    public ProductDetailsPriceCallback(int i, ProductDetailsCallback productDetailsCallback, BillingHelper billingHelper) {
        this.index = i;
        this.billingHelper = billingHelper;
    }

    public final void handleProductDetails(SdkProductDetails productDetails) {
        // A null product details result is skipped without any call.
        if (productDetails != null) {
            productDetails.getPriceValue();
        }
    }

    @Override
    public final void onError(String errorMessage) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // The success value must be an SdkProductDetails or null; any other type throws
        // ClassCastException here.
        handleProductDetails((SdkProductDetails) obj);
    }
}
