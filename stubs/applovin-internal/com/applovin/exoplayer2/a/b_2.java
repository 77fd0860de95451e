// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): its analytics listener, with the
// event time a_2; no player runs here, so none is made.
package com.applovin.exoplayer2.a;

public class b_2 {
    public static class a_2 {
    }
}
