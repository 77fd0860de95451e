// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): its analytics collector; l(...),
// G(...) and O(...) tell one listener of a player event, and no player runs here.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void l(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation,
            b_2 listener) {
    }

    public static void G(b_2.a_2 eventTime, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 evaluation,
            b_2 listener) {
    }

    public static void O(b_2.a_2 eventTime, com.applovin.exoplayer2.h.ad_2 groups, com.applovin.exoplayer2.j.h_2 selections,
            b_2 listener) {
    }
}
