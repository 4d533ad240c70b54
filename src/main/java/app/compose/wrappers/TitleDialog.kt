/*
 * Emits a dialog header as one box layout node: full width, a container color with top corners of
 * radius 20, and padding. It holds a centered full-width title in the theme's primary text color
 * and a 24 dp close control at the center end. The close handler goes straight to that control
 * without debouncing, and CloseIconStyledHolder's lambda supplies the control's content. Skipping
 * depends on two slots, title and onCloseClick.
 */
@file:JvmName("TitleDialog")

package app.compose.wrappers

import androidx.compose.runtime.*

import app.ui.compose2.LocalAppColors
import theme.AppColors
import theme.Dimens as AppDimens
import theme.AppTypography

/**
 * 위쪽 모서리가 둥근 흰 배경 위에 가운데 제목과 오른쪽 닫기 버튼을 그린다.
 */
fun titleBar(title: String, onCloseClick: Function0<Unit>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-362991044)
    // title is compared with changed and onCloseClick with changedInstance. A slot the caller
    // already filled is kept as passed.
    val titleDirty = if ((changed and 6) == 0) {
        changed or (if (restartComposer.changed(title)) 4 else 2)
    } else {
        changed
    }
    val dirty = if ((changed and 0x30) == 0) {
        titleDirty or (if (restartComposer.changedInstance(onCloseClick)) 32 else 16)
    } else {
        titleDirty
    }
    // 0x13 checks bit 0 and the low bit of both slots. For example, dirty 0x12 skips, while a
    // restart's changed or 1 makes it 0x13 and forces a redraw.
    if ((dirty and 0x13) == 18 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        val fillMaxWidth = androidx.compose.foundation.layout.b_2.a
        val containerColor = e2.n0_2.c
        val cornerRadius = 20f
        // The same top-rounded shape is built for both calls, so the color call and the outer call
        // use matching corners.
        val cardModifier = b2.g_2.a(
            d0.n_2.a(fillMaxWidth, containerColor, q0.TopRoundedCornerShapes.b(cornerRadius, cornerRadius)),
            q0.TopRoundedCornerShapes.b(cornerRadius, cornerRadius)
        )
        val horizontalPadding = AppDimens.horizontalPadding.value
        val paddedModifier = j0.PaddingModifiers.g(cardModifier, horizontalPadding, 32f, horizontalPadding, 12f)
        val boxPolicy = j0.BoxLayouts.d(androidx.compose.ui.Alignment.TopStart, false)
        val keyHash = restartComposer.T.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = x1.ModifierMaterializer.c(restartComposer, paddedModifier)
        val factory = x2.ComposeUiNodeSetters.a_2.b_5
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        i1.LayoutNodeUpdater.c(restartComposer, boxPolicy, x2.ComposeUiNodeSetters.a_2.f_4)
        i1.LayoutNodeUpdater.c(restartComposer, localMap, x2.ComposeUiNodeSetters.a_2.e_4)
        i1.LayoutNodeUpdater.a(restartComposer, keyHash, x2.ComposeUiNodeSetters.a_2.g)
        i1.LayoutNodeUpdater.b(restartComposer, x2.ComposeUiNodeSetters.a_2.h)
        i1.LayoutNodeUpdater.c(restartComposer, materialized, x2.ComposeUiNodeSetters.a_2.d_4)
        val titleStyle = AppTypography.dialogTitle
        restartComposer.startReplaceGroup(-1060002079)
        val colors = restartComposer.M(LocalAppColors) as AppColors
        restartComposer.U(false)
        val textColor = colors.primaryText.value.toLong()
        val center = androidx.compose.ui.Alignment.Center
        val boxScope = j0.BoxAligner.a
        val modifierCompanion = androidx.compose.ui.Modifier
        // dirty and 0xe hands the title slot to the text call unchanged as its first slot.
        f1.h4_2.b(
            title, boxScope.a(modifierCompanion, center).then(fillMaxWidth), textColor, 0L, null, 0L, t3.h_2(3), 0L, 0,
            false, 0, 0, titleStyle, restartComposer, dirty and 0xe, 12582912, 130040
        )
        val closeModifier = androidx.compose.foundation.layout.b_2.i(boxScope.a(modifierCompanion, androidx.compose.ui.Alignment.CenterEnd), 24f)
        // dirty shr 3 and 0xe moves the onCloseClick slot into the callee's first slot: unchanged
        // 0x10 becomes 0x2, and changed 0x20 becomes 0x4.
        f1.a0_2.a(
            dirty shr 3 and 0xe or 0x180000, restartComposer, null, null, onCloseClick,
            CloseIconStyledHolder.closeIconStyled, closeModifier, false
        )
        restartComposer.U(true)
    }
    // The restart lambda runs titleBar again with the same arguments and changed or 1.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: androidx.compose.runtime.Composer, _: Int ->
            titleBar(title, onCloseClick, nextComposer, changed or 1)
        }
    }
}
