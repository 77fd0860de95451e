// Stand-in for the Unity Ads SDK, which is not served here (no ad ever loads): the state
// of one load.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
}
