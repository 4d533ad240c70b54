// Stand-in for the Unity Ads SDK (not in the tree and not served here): the state of one ad load. a
// is the SDK's timeout step; no Unity ad is loaded here, so it does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState state) {
    }
}
