// Stand-in for the Vungle (Liftoff) ad SDK, which is not served here (no ad ever loads): an ad
// type under the short name the code uses; none is made here.
package com.vungle.ads;

public class w_2 {
}
