// Stand-in for the Google Mobile Ads SDK, which is not served here: what a loaded ad
// says about the network that served it.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    public ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
