// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): the media data a load event is about.
package com.applovin.exoplayer2.h;

public class m_2 {
}
