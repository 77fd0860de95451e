// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a media source's event dispatcher; b is
// its load-event call to a listener, and no player here makes one.
package com.applovin.exoplayer2.h;

public class q_2 {
    public static class a_2 {
        public static void b(a_2 dispatcher, q_2 listener, j_2 loadEventInfo, m_2 mediaLoadData) {
        }
    }
}
