// Stand-in for the core instance of the AppLovin SDK build the app was made with (the served
// applovin-sdk 13.1.0 has no such class); the app's click dispatchers only hand it on.
package com.applovin.impl.sdk;

public class n_2 {
}
