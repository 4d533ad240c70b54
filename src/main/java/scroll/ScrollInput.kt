/*
 * Declares a scroll-input interface that adds no members to ModifierNodeRef.
 */
package scroll

import node.ModifierNodeRef

interface ScrollInput: ModifierNodeRef
