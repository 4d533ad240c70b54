// Stand-in for an obfuscated Compose-side host (app.ui.compose.ActivityHost, not in the tree): its
// itemState, a Compose State of the positioned item that SplashShowAction reads.
package app.ui.compose;

public class ActivityHost {
    public androidx.compose.runtime.State<?> itemState;
}
