package l0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** Short name of foundation's LazyListScope; a is items(count, contentType, itemContent). */
typealias d0_2 = LazyListScope

fun LazyListScope.a(count: Int, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, null, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
