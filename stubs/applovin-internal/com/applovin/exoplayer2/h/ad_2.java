// Stand-in for a class of the ExoPlayer copy inside the AppLovin SDK build the app was made with
// (the served applovin-sdk 13.1.0 bundles no ExoPlayer): a player's track groups, which no
// player here makes.
package com.applovin.exoplayer2.h;

public class ad_2 {
}
