package l0

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** a is LazyListScope's items(count, contentType, itemContent). */
fun LazyListScope.a(count: Int, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, null, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
