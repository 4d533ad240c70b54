// Stand-in for Compose foundation's AbstractClickableNode (internal in the real library, so the
// app's merged lambdas cannot reach it): a clickable node's enabled flag and click action, the
// members ListenerWrapper kind 1 reads.
package foundation

abstract class AbstractClickableNode(
    @JvmField var enabled: Boolean,
    @JvmField var onClick: () -> Unit
)
