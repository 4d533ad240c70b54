// Stand-in for Compose foundation's ClickableNode (internal in the real library): the clickable
// node whose click ListenerWrapper kind 1 and ActionDispatcher run.
package app.ui.compose

import foundation.AbstractClickableNode

class ClickableNode(enabled: Boolean, onClick: () -> Unit) : AbstractClickableNode(enabled, onClick)
