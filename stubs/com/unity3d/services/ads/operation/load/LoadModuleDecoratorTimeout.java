// Stand-in for the Unity Ads SDK (not in the tree and not served here): the timeout of an ad load.
// a(state) reports a load that timed out; no Unity ad is loaded here, so it does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadModuleDecoratorTimeout {
    public static void a(LoadOperationState state) {
    }
}
