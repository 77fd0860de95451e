// Stand-in for the Unity Ads SDK, which is not served here (no ad ever loads): the load
// timeout, under the short member name the code calls. With no load running, a timeout has
// nothing to end.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
    }
}
