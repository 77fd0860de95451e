package billing

import com.meltato.android.sdk.billing.dto.SdkProductDetails

/** The product details callback (`app.billing.callback.BillingCallback`) for product details. */
typealias BillingCallback = app.billing.callback.BillingCallback<SdkProductDetails>
