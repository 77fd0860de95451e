// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): its binary search seeker; d_2 turns a
// seek time into the value searched for. No player runs here.
package com.applovin.exoplayer2.e;

public class a_2 {
    public interface d_2 {
        long timeUsToTargetTime(long timeUs);
    }
}
