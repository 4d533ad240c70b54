/*
 * Emits one layout node whose measure policy comes from j0.BoxLayouts.d with Alignment.Center, and
 * inside it a single text call showing label. The text style depends only on selected, which picks
 * one of two colour values; size 14, SemiBold and line height 22 are fixed. Node setup follows a
 * strict order: start the node, create or reuse it, apply the setters, emit the child, then end
 * the node.
 */
package app.raltadex.filter

import androidx.compose.runtime.*

import androidx.compose.runtime.Composer
import i1.LayoutNodeUpdater
import design.theme.Typography as AppTypography
import unit.DimensionUtil

/**
 * 각 드롭다운 옵션을 표시하고,
 * 현재 선택된 옵션은 색상으로 강조해 준다.
 *
 * @param label       출력할 옵션 텍스트
 * @param selected    선택 상태 여부
 */
class SelectedOptionLabel(
    val label: String,
    val selected: Boolean
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Here the mask is checked with 3 rather than 0x11; a value of 2 while the composer is
        // skipping leaves the earlier output untouched.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.foundation.layout.b_2.a
            val measurePolicy = j0.BoxLayouts.d(androidx.compose.ui.Alignment.Center, false)
            val compositeKeyHash = composer.d().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = x1.ModifierMaterializer.c(composer, fillModifier)
            val nodeConstructor = x2.ComposeUiNodeSetters.a_2.b_5
            // When applier returns null, i1.InvalidApplier.b() runs and a NullPointerException is thrown, so no
            // node is set up.
            if (composer.applier == null) {
                i1.InvalidApplier.b()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only the setters below update it.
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
            val fontSize = DimensionUtil.toSp(14)
            val color = e2.p0_2.c(if (selected) 4294929681L else 4279900702L)
            val fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold
            val fontFamily = AppTypography.fontFamily
            val lineHeight = DimensionUtil.toSp(22)
            val style = i3.f2_2(color, fontSize, fontWeight, fontFamily, 0L, 0, lineHeight, 16646104)
            f1.h4_2.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131070)
            // Must pair with startReusableNode above; the text emitted by f1.h4_2.b before this
            // call lands inside that node.
            composer.endNode()
        }
    }
}
