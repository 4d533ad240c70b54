/*
 * Builds the view-posts button: a box node with padding and a pointer-input modifier, holding a
 * z9.b_2.a call with a fixed label and a click handler. The pointer handler is remembered once
 * with no keys. The click handler is a ModelInfo built from all nine constructor values, and it is
 * rebuilt when any of its seven keys changes. All node work happens between startReusableNode and
 * endNode.
 */
package app.raltadex.filter

import androidx.compose.runtime.*

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import i1.LayoutNodeUpdater
import theme.Dimens as AppDimens

/**
 * 게시물 보기 버튼
 */
class ViewPostsButtonContent(
    val index: Int,
    val context: Context,
    val countState: androidx.compose.runtime.MutableState<Int>,
    val visibleState: androidx.compose.runtime.MutableState<Boolean>,
    val regionName: String,
    val jobName: String,
    val onDismiss: () -> Unit,
    val sheetState: androidx.compose.foundation.lazy.LazyListState,
    val scope: kotlinx.coroutines.CoroutineScope
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val paddedModifier = j0.PaddingModifiers.d(x1.i_2.a_2.a, AppDimens.contentPadding)
            val pointerKey = Unit
            // PointerTapHandler is a singleton object, so it is stored on the first pass only and
            // never replaced.
            composer.startReplaceGroup(1785474942)
            var handler = composer.rememberedValue()
            val empty = Composer.a_3.a
            if (handler === empty) {
                handler = PointerTapHandler
                composer.updateRememberedValue(handler)
            }
            composer.endReplaceGroup()
            // The pointer modifier wraps the padded modifier, and this result is what gets
            // materialized into the node's modifier below.
            val pointerModifier = r2.s0_2.a(paddedModifier, pointerKey, handler as PointerInputEventHandler)
            val measurePolicy = j0.BoxLayouts.d(x1.c_2.a_2.a, false)
            val compositeKeyHash = composer.d().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = x1.ModifierMaterializer.c(composer, pointerModifier)
            val nodeConstructor = x2.ComposeUiNodeSetters.a_2.b_5
            // A null applier stops composition with a NullPointerException before any node is
            // started.
            if (composer.applier == null) {
                i1.InvalidApplier.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            LayoutNodeUpdater.c(composer, measurePolicy, x2.ComposeUiNodeSetters.a_2.f_4)
            LayoutNodeUpdater.c(composer, localMap, x2.ComposeUiNodeSetters.a_2.e_4)
            LayoutNodeUpdater.a(composer, compositeKeyHash, x2.ComposeUiNodeSetters.a_2.g)
            LayoutNodeUpdater.b(composer, x2.ComposeUiNodeSetters.a_2.h)
            LayoutNodeUpdater.c(composer, materialized, x2.ComposeUiNodeSetters.a_2.d_4)
            composer.startReplaceGroup(1007415809)
            // The code uses or instead of || so every comparison runs on each pass. Each changed
            // call records its argument, so short-circuiting would leave later slots holding stale
            // values.
            val keysChanged = composer.r(index) or
                composer.changed(regionName) or
                composer.changed(jobName) or
                composer.changedInstance(context) or
                composer.changedInstance(scope) or
                composer.changed(sheetState) or
                composer.changed(onDismiss)
            var onClick = composer.rememberedValue()
            // If only jobName differs from the last pass, keysChanged is true and a fresh
            // ModelInfo replaces the remembered one. If nothing differs, the old instance is
            // reused.
            if (keysChanged || onClick === empty) {
                val clickHandler = ModelInfo(
                    index,
                    context,
                    countState,
                    visibleState,
                    regionName,
                    jobName,
                    onDismiss,
                    sheetState,
                    scope
                )
                composer.updateRememberedValue(clickHandler)
                onClick = clickHandler
            }
            composer.endReplaceGroup()
            // The cast of onClick to () -> Unit succeeds only if ModelInfo implements that type;
            // otherwise it fails with ClassCastException at runtime. This call is emitted before
            // endNode, so it composes inside the box.
            z9.b_2.a(
                "공고보기",
                onClick as () -> Unit,
                androidx.compose.foundation.layout.b_2.a,
                false,
                0L,
                composer,
                390,
                24
            )
            composer.endNode()
        }
    }
}
