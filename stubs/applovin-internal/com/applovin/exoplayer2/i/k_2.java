// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a subtitle decoder's output buffer.
package com.applovin.exoplayer2.i;

public class k_2 extends com.applovin.exoplayer2.c.i_2 {
}
