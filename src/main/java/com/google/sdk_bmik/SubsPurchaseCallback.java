/*
 * Billing query listener that, whatever the outcome of the step it listens to, queries
 * subscriptions of type subs for the manager's mLstSubscriptionIds. The follow-up reports to the
 * success listener if that step succeeded and to the failure listener otherwise.
 */
package com.google.sdk_bmik;

import app.billing.BillingManager;

public final class SubsPurchaseCallback implements BillingQueryListener {
    public final BillingManager billingManager;
    public final BillingQueryListener subsSuccessCallback;
    public final BillingQueryListener subsFailureCallback;

    public SubsPurchaseCallback(BillingManager billingManager, SubsSuccessListener subsSuccessListener, SubsFailureListener subsFailureListener) {
        this.billingManager = billingManager;
        this.subsSuccessCallback = subsSuccessListener;
        this.subsFailureCallback = subsFailureListener;
    }

    @Override
    public final void onSuccess() {
        BillingManager billingManager = this.billingManager;
        billingManager.querySubscription("subs", billingManager.mLstSubscriptionIds, this.subsSuccessCallback);
    }

    @Override
    public final void onFailure(int code) {
        // The failure code is not used; it only chooses which listener receives the follow-up
        // query.
        BillingManager billingManager = this.billingManager;
        billingManager.querySubscription("subs", billingManager.mLstSubscriptionIds, this.subsFailureCallback);
    }
}
