// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): an ad unit
// entry that debugger lists, which never opens here.
package com.applovin.impl.mediation.debugger.b.a;

public class a_2 {
}
