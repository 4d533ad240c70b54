/*
 * Emits a top bar as one box layout node: the caller's modifier, full width, height 56, the theme
 * background and horizontal padding. It holds up to three children: a back icon at the start, a
 * title row and a close control at the end. Both click handlers pass through
 * rememberDebouncedClick, and handlers left to their defaults become remembered no-op lambdas. The
 * title's padding reserves room for whichever icons are shown. Skipping, defaults and restarts all
 * follow the slot flags kept in dirty.
 */
@file:JvmName("ContentPanel")

package app.compose.wrappers

import androidx.compose.runtime.*

import com.tellania.app.R
import debounce.rememberDebouncedClick
import locals.LocalAppColors
import theme.AppColors
import theme.Dimens as AppDimens
import theme.AppTypography
import units.TextUnits

/**
 * 높이 56 의 상단 바: 선택적인 뒤로가기 아이콘, 정렬 가능한 제목, 선택적인 닫기 버튼.
 * 두 클릭 동작은 300ms 디바운스된다.
 */
fun drawPanel(
    modifier: x1.i_2?,
    text: String?,
    alignment: x1.c_2?,
    showBack: Boolean,
    showClose: Boolean,
    onBack: Function0<Unit>?,
    onClose: Function0<Unit>?,
    debounceMillis: Long,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int
) {
    // Each parameter owns a slot in dirty: modifier 0x6, text 0x30, alignment 0x180, showBack 0xc00,
    // showClose 0x6000, onBack 0x30000, onClose 0x180000. A set bit in defaults selects that parameter's
    // fallback.
    val restartComposer = composer.startRestartGroup(1859592286)
    // Each slot holds a two-bit code: 2 (low bit) means unchanged, 4 means changed and 6 means the
    // default is used. For example, defaults = 1 with changed = 0 gives dirty = 6, whose low bit
    // satisfies the skip mask below.
    val modifierDefault = defaults and 1
    var dirty = changed
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        // changed(modifier) compares the value with the one stored from the previous composition
        // and stores the new one.
        dirty = changed or (if (restartComposer.changed(modifier)) 4 else 2)
    }
    val textDefault = defaults and 2
    var currentText = text
    if (textDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(text)) 32 else 16)
    }
    val alignmentDefault = defaults and 4
    var currentAlignment = alignment
    if (alignmentDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changed(alignment)) 256 else 128)
    }
    val showBackDefault = defaults and 8
    var currentShowBack = showBack
    if (showBackDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changed(showBack)) 2048 else 1024)
    }
    // showClose has no fallback. Its slot comes only from changed or a comparison, and the restart
    // lambda passes the original showClose back.
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (restartComposer.changed(showClose)) 16384 else 8192)
    }
    val onBackDefault = defaults and 0x20
    var currentOnBack = onBack
    if (onBackDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        // Lambdas go through changedInstance, which compares by identity, so a caller that builds
        // a new lambda on each composition counts as changed even when the lambda does the same
        // thing.
        dirty = dirty or (if (restartComposer.changedInstance(onBack)) 131072 else 65536)
    }
    val onCloseDefault = defaults and 0x40
    var currentOnClose = onClose
    if (onCloseDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onClose)) 1048576 else 524288)
    }
    // Or-ing 0xc00000 marks the debounce slot as fixed without comparing debounceMillis, so that
    // parameter can never block a skip.
    val flags = dirty or 0xc00000
    val currentModifier: x1.i_2?
    var currentDebounce = debounceMillis
    // The mask checks bit 0 and the low bit of each slot, which the else values 2, 16, 128, 1024,
    // 8192, 65536 and 524288 set. Equality needs all of them set and bit 0 clear. Restarts pass
    // changed or 1, so they always redraw.
    if ((flags and 0x492493) == 4793490 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
        // On a skip nothing below runs, so the restart lambda gets the caller's modifier and the
        // unresolved text, alignment and handlers.
        currentModifier = modifier
    } else {
        if (textDefault != 0) {
            currentText = null
        }
        // Defaults are written into the current locals only when their bit is set. The restart
        // lambda passes the same defaults, so they are resolved again on each rerun.
        val center = x1.c_2.a_2.e
        if (alignmentDefault != 0) {
            currentAlignment = center
        }
        if (showBackDefault != 0) {
            currentShowBack = false
        }
        // Each remember block below compares rememberedValue() with this sentinel by identity to
        // decide whether to build and store a value.
        val empty = androidx.compose.runtime.Composer.a_3.a
        if (onBackDefault != 0) {
            // Remembering keeps one no-op instance across recompositions, so the handler given to
            // rememberDebouncedClick keeps the same identity.
            restartComposer.startReplaceGroup(1522496811)
            var remembered = restartComposer.rememberedValue()
            // The no-op default lambda is built only when rememberedValue() yields empty, then handed to updateRememberedValue.
            if (remembered === empty) {
                remembered = {}
                restartComposer.updateRememberedValue(remembered)
            }
            currentOnBack = remembered as Function0<Unit>
            restartComposer.U(false)
        }
        if (onCloseDefault != 0) {
            // A group key distinct from the onBack one keeps the two remembered no-ops in separate
            // slots.
            restartComposer.startReplaceGroup(1522497931)
            var remembered = restartComposer.rememberedValue()
            if (remembered === empty) {
                remembered = {}
                restartComposer.updateRememberedValue(remembered)
            }
            currentOnClose = remembered as Function0<Unit>
            restartComposer.U(false)
        }
        // The shifts move a slot into the callee's slot positions. onBack's bits (0x70000) shift
        // right by 12 to 0x70, and onClose's bits (0x380000) shift right by 15 to 0x70. The
        // debounce slot shifts right by 21 to 0xe, and because flags always carries 0xc00000 that
        // part is at least 0x6.
        val debounceFlags = flags shr 21 and 0xe or 0x180
        val debouncedBack = rememberDebouncedClick(300L, currentOnBack, restartComposer, flags shr 12 and 0x70 or debounceFlags)
        val debouncedClose = rememberDebouncedClick(300L, currentOnClose, restartComposer, debounceFlags or (flags shr 15 and 0x70))
        val fillMaxWidth = androidx.compose.foundation.layout.b_2.a
        // The caller's modifier, or Modifier itself when the caller left it out.
        val panelModifier = if (modifierDefault != 0 || modifier == null) x1.i_2.a_2.a else modifier
        // The caller's modifier comes first, and full width and the 56 dp height are chained after
        // it.
        val barModifier = androidx.compose.foundation.layout.b_2.d(panelModifier.then(fillMaxWidth), 56f)
        restartComposer.startReplaceGroup(-1060002079)
        val colors = restartComposer.M(LocalAppColors) as AppColors
        restartComposer.U(false)
        // The theme background is added before the horizontal padding, so the color also fills the
        // padded area.
        val containerModifier = j0.PaddingModifiers.f(
            d0.n_2.a(barModifier, colors.background, e2.l1_2.a),
            AppDimens.horizontalPadding,
            0f,
            2
        )
        val boxPolicy = j0.BoxLayouts.d(x1.c_2.a_2.a, false)
        val keyHash = restartComposer.T.hashCode()
        val localMap = restartComposer.currentCompositionLocalMap
        val materialized = x1.ModifierMaterializer.c(restartComposer, containerModifier)
        val factory = x2.ComposeUiNodeSetters.a_2.b_5
        // createNode runs only while inserting; on later compositions useNode takes the existing
        // node. The back icon, title and close control below are emitted inside this node.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        val setMeasurePolicy = x2.ComposeUiNodeSetters.a_2.f_4
        i1.LayoutNodeUpdater.c(restartComposer, boxPolicy, setMeasurePolicy)
        val setLocalMap = x2.ComposeUiNodeSetters.a_2.e_4
        i1.LayoutNodeUpdater.c(restartComposer, localMap, setLocalMap)
        val setKeyHash = x2.ComposeUiNodeSetters.a_2.g
        i1.LayoutNodeUpdater.a(restartComposer, keyHash, setKeyHash)
        val updateNode = x2.ComposeUiNodeSetters.a_2.h
        i1.LayoutNodeUpdater.b(restartComposer, updateNode)
        val setModifier = x2.ComposeUiNodeSetters.a_2.d_4
        i1.LayoutNodeUpdater.c(restartComposer, materialized, setModifier)
        // This group is entered whether or not showBack is set, so toggling the icon changes only
        // this group's contents.
        restartComposer.startReplaceGroup(233370244)
        val centerStart = x1.c_2.a_2.d
        val modifierCompanion = x1.i_2.a_2.a
        val boxScope = j0.BoxAligner.a
        if (currentShowBack) {
            val painter = d3.b_2.a(R.drawable.system_arrow_left, 6, restartComposer)
            val iconModifier = androidx.compose.foundation.layout.b_2.i(boxScope.a(modifierCompanion, centerStart), 24f)
            restartComposer.startReplaceGroup(233380512)
            // The click wrapper is rebuilt only when debouncedBack compares as changed or nothing
            // is stored yet; otherwise the same DeferredCall is reused. Kind 0 makes it call
            // debouncedBack and return Unit.
            val backChanged = restartComposer.changed(debouncedBack)
            var remembered = restartComposer.rememberedValue()
            if (backChanged || remembered === empty) {
                remembered = DeferredCall(debouncedBack, 0)
                restartComposer.updateRememberedValue(remembered)
            }
            val onBackClick = remembered as Function0<*>
            restartComposer.U(false)
            f1.d0_2.a(
                painter,
                "\ub4a4\ub85c\uac00\uae30",
                d0.g0_2.c(iconModifier, false, null, onBackClick, 15),
                0L,
                restartComposer,
                56,
                8
            )
        }
        restartComposer.U(false)
        restartComposer.startReplaceGroup(233386530)
        val centerEnd = x1.c_2.a_2.f
        if (currentText != null) {
            // Outside center alignment, only the side the title is pinned to gets padding. For
            // example, centerStart with the back icon gives 32 start and 0 end, and centerEnd with
            // the close control gives 0 start and 48 end.
            val startPadding = if (currentShowBack && currentAlignment == centerStart) 32f else 0f
            val endPadding = if (showClose && currentAlignment == centerEnd) 48f else 0f
            val centeredStart: Float
            val centeredEnd: Float
            // 가운데 정렬이면 양쪽 아이콘 자리만큼 비운다.
            if (currentAlignment == center) {
                // The cases give these start/end paddings: back only 32/32, close only 48/48, both
                // 32/48, neither 0/0.
                if (currentShowBack && showClose) {
                    centeredStart = 32f
                    centeredEnd = 48f
                } else if (currentShowBack) {
                    centeredStart = 32f
                    centeredEnd = centeredStart
                } else if (!showClose) {
                    centeredEnd = 0f
                    centeredStart = centeredEnd
                } else {
                    centeredStart = 48f
                    centeredEnd = centeredStart
                }
            } else {
                centeredEnd = 0f
                centeredStart = centeredEnd
            }
            val titleModifier = j0.PaddingModifiers.h(
                boxScope.a(fillMaxWidth, center),
                if (currentAlignment == center) centeredStart else startPadding,
                0f,
                if (currentAlignment == center) centeredEnd else endPadding,
                0f,
                10
            )
            // Any alignment other than centerStart and centerEnd, including center, chooses
            // j0.d_2.d.
            val rowPolicy = j0.y1_2.a(
                if (currentAlignment == centerStart) j0.d_2.a else if (currentAlignment == centerEnd) j0.d_2.b else j0.d_2.d,
                x1.c_2.a_2.j,
                restartComposer,
                0
            )
            val rowKeyHash = restartComposer.T.hashCode()
            val rowLocalMap = restartComposer.currentCompositionLocalMap
            val rowModifier = x1.ModifierMaterializer.c(restartComposer, titleModifier)
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            i1.LayoutNodeUpdater.c(restartComposer, rowPolicy, setMeasurePolicy)
            i1.LayoutNodeUpdater.c(restartComposer, rowLocalMap, setLocalMap)
            e0.o_2.b(rowKeyHash, restartComposer, setKeyHash, restartComposer, updateNode)
            i1.LayoutNodeUpdater.c(restartComposer, rowModifier, setModifier)
            val titleStyle = i3.f2_2.a(
                AppTypography.headerTitle,
                0L,
                TextUnits.textSize(16),
                androidx.compose.ui.text.font.FontWeight.SemiBold,
                null,
                TextUnits.letterSpacing(-0.08),
                TextUnits.textSize(22),
                null,
                null,
                16646009
            )
            // flags shr 3 and 0xe moves the text slot (0x70) into the callee's first slot: an
            // unchanged text (0x10) becomes 0x2, and a changed one (0x20) becomes 0x4.
            f1.h4_2.b(
                currentText, null, e2.p0_2.c(4279703319L), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                restartComposer, flags shr 3 and 0xe or 0x180, 0, 131066
            )
            restartComposer.U(true)
        }
        restartComposer.U(false)
        restartComposer.startReplaceGroup(233474459)
        if (showClose) {
            // The close control gets a 40 dp modifier at centerEnd and the debounced handler, and
            // CloseIconHolder draws its fixed-tint 24 dp icon inside it. The title's 48 end
            // padding leaves room beyond these 40.
            val closeModifier = androidx.compose.foundation.layout.b_2.i(boxScope.a(modifierCompanion, centerEnd), 40f)
            f1.a0_2.a(1572864, restartComposer, null, null, debouncedClose, CloseIconHolder.closeIcon, closeModifier, false)
        }
        restartComposer.U(false)
        restartComposer.U(true)
        // The restart lambda passes these back: the panel's modifier and 300 as the debounce.
        currentModifier = panelModifier
        currentDebounce = 300L
    }
    // endRestartGroup can return null, and then no restart lambda is stored. Otherwise the lambda
    // re-invokes drawPanel with the values resolved in this pass and the original defaults bits.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.d = { nextComposer: androidx.compose.runtime.Composer, _: Int ->
            drawPanel(
                currentModifier, currentText, currentAlignment, currentShowBack, showClose, currentOnBack,
                currentOnClose, currentDebounce, nextComposer, changed or 1, defaults
            )
        }
    }
}
