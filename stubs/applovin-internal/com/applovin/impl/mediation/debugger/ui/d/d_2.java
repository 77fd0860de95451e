// Stand-in for an internal class of the AppLovin SDK build the app was made with (its mediation
// debugger; the served applovin-sdk 13.1.0 has no such class): a list adapter; a_2 is its item
// click, which the app's dispatchers implement for screens that never open here.
package com.applovin.impl.mediation.debugger.ui.d;

public class d_2 {
    public interface a_2 {
        void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 section, c_2 item);
    }
}
