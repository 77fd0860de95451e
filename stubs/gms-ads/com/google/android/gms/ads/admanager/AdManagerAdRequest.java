// Stand-in for the Google Mobile Ads SDK, which is not served here: an Ad Manager ad
// request. No network reads it, so the builder keeps nothing.
package com.google.android.gms.ads.admanager;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;

public final class AdManagerAdRequest extends AdRequest {
    public static final class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
