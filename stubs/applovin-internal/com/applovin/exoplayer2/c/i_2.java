// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a decoder's output buffer; a_2 is its
// owner, told when the buffer is handed back. No decoder runs here.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2<S extends i_2> {
        void releaseOutputBuffer(S outputBuffer);
    }
}
