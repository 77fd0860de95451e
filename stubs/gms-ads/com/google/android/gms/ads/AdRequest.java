// Stand-in for the Google Mobile Ads SDK, which is not served here: an ad request. No
// network reads it, so the builder keeps nothing.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
