/*
 * Turns the AdConfig in config into an AdMob request builder that carries that config's request
 * agent and a one-entry extras bundle for AdMobAdapter.
 */
package app.ads2;

import android.os.Bundle;

import ads.AdConfig;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    public AdConfig config;

    /**
     * Assign config before calling this; the caller finishes the request with build().
     */
    public final AdRequest.Builder buildRequest() {
        final AdRequest.Builder builder = new AdRequest.Builder();
        final AdConfig config = this.config;
        final AdRequest.Builder requestBuilder = builder.setRequestAgent(config.requestAgent);
        config.getClass();
        final Bundle bundle = new Bundle();
        bundle.putString("query_info_type", "requester_type_5");
        return requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, bundle);
    }
}
