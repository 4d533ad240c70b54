// Stand-in for a library value under this name (what PushReceiverDispatchThunk's other kind builds);
// nothing of the app builds that branch.
package supplier;

public class SuppliedValue {
}
