// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a load event's details.
package com.applovin.exoplayer2.h;

public class j_2 {
}
