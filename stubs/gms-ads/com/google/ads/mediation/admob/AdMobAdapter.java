// Stand-in for the Google Mobile Ads SDK, which is not served here: the AdMob mediation
// adapter class, which the code names only as the key of a request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
