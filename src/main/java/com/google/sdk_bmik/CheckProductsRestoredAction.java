package com.google.sdk_bmik;

import app.billing.BillingManager;

/**
 * Restores purchases once, unless the restored flag for this preferences key is already true.
 */
public final class CheckProductsRestoredAction extends hb.i_2 implements nb.o_2 {
    public final BillingManager purchaseManager;

    public CheckProductsRestoredAction(BillingManager billingManager, fb.d_2 continuation) {
        super(2, continuation);
        this.purchaseManager = billingManager;
    }

    @Override
    public final fb.d_2 create(Object obj, fb.d_2 continuation) {
        return new CheckProductsRestoredAction(this.purchaseManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckProductsRestoredAction) create((xb.f0_2) obj, (fb.d_2) obj2)).invokeSuspend(bb.x_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ac.g_2.B0(obj);
        BillingPreferencesBase billingManager = this.purchaseManager;
        int flags = BillingManager.flags;
        // Key example: base "billing" gives "billing.products.restored.v2_6". A missing key counts
        // as false.
        if (!billingManager.loadBoolean(billingManager.getPreferencesBaseKey() + ".products.restored.v2_6", false)) {
            this.purchaseManager.restorePurchases(null);
            // TRUE means a restore was started and FALSE means it was skipped.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
