// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): a list
// item of that debugger's screens, which never open here.
package com.applovin.impl.mediation.debugger.ui.d;

public class c_2 {
}
