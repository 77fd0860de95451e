// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): an audio sink's listener; c is its
// skip-silence call, and no player here makes one.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void c(a_2 listener, boolean skipSilenceEnabled) {
        }
    }
}
