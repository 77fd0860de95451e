// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a FLAC stream's metadata. It hands on to
// the served ExoPlayer's FlacStreamMetadata; no player runs here, so none is made.
package com.applovin.exoplayer2.e;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public class p_2 {
    private final FlacStreamMetadata metadata;

    public p_2(FlacStreamMetadata metadata) {
        this.metadata = metadata;
    }

    /** The sample number at a time in microseconds. */
    public long an(long timeUs) {
        return metadata.getSampleNumber(timeUs);
    }
}
