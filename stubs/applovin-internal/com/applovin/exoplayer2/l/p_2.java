// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): its listener set; a_2 is an event
// handed to each listener, which the app's dispatchers implement for players that never run here.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }
}
