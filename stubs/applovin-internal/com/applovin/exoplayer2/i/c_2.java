// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a subtitle decoder, which keeps the
// output buffers handed back to it for reuse. No decoder runs here.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class c_2 {
    private final ArrayDeque<k_2> availableOutputBuffers = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 outputBuffer) {
        decoder.availableOutputBuffers.add(outputBuffer);
    }
}
