/*
 * Composes the sheet as one node holding two layers that follow consentGiven: an overlay built
 * from onViewAllMenu, then the sheet body built from the names, region state and callbacks. Before
 * either layer is emitted, a remembered DialogWindowAction for the hosting dialog window, if there
 * is one, is recorded as a side effect. The body gets its enter and exit transitions from two
 * remembered SlideOffsetLambda instances, while the overlay's two transitions are built inline on
 * each pass. Both layers are emitted between startReusableNode and endNode, so they end up inside
 * that single node.
 */
package app.velvefen

import androidx.compose.runtime.*

import app.animation.a2_2
import app.animation.f2_2
import app.animation.g1_2
import app.animation.i1_2
import app.animation.l1_2
import app.animation.n1_2
import android.content.Context
import android.view.ViewParent
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import app.animation.SlideOffsetLambda
import app.dialog.DialogWindowAction
import app.menu.RegionInfo
import i1.LayoutNodeUpdater
import androidx.compose.runtime.MutableState

/**
 * Content of the location consent bottom sheet.
 * While [consentGiven] holds true, an overlay and the sheet body are animated in.
 *
 * @param consentGiven Visibility state of the sheet
 * @param onViewAllMenu Callback handed to the overlay and the sheet body
 * @param loc Names shown in the sheet body
 * @param successorNames Map of names to their successor names
 * @param context Android context
 * @param selectedRegionName Currently selected name
 * @param selectedRegions Selected regions
 * @param onRegionsChanged Callback when regions change
 */
class VelveFenBottomSheetContent(
    val consentGiven: MutableState<Boolean>,
    val onViewAllMenu: () -> Unit,
    val loc: List<String>,
    val successorNames: Map<String, List<String>>,
    val context: Context,
    val selectedRegionName: MutableState<String>,
    val selectedRegions: MutableState<Set<RegionInfo>>,
    val onRegionsChanged: (List<RegionInfo>) -> Unit
) : Function2<Composer, Int, Unit> {
    /**
     * Called by the composer as a composable lambda, where changed carries the caller's change
     * bits for this group.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, the group is
        // skipped as a whole and the node and layers from the previous pass stay as they are.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The safe cast yields null when the view's parent is not a DialogWindowProvider, and
            // that null is then passed on to DialogWindowAction.
            val parent: ViewParent? = composer.consume(LocalView).parent
            val windowProvider = parent as? androidx.compose.ui.window.DialogWindowProvider
            composer.startReplaceGroup(-1836283369)
            val providerChanged = composer.changed(windowProvider)
            var windowAction = composer.rememberedValue()
            val empty = Composer.Empty
            // Composer.Empty marks a slot with nothing remembered yet. The action is therefore
            // built on the first composition and again whenever the window provider differs from
            // the previous pass, and otherwise the stored instance is reused.
            if (providerChanged || windowAction === empty) {
                windowAction = DialogWindowAction(windowProvider, 4)
                composer.updateRememberedValue(windowAction)
            }
            val sideEffect = windowAction as () -> Unit
            composer.endReplaceGroup()
            // A recorded side effect runs only after this composition has been applied, not while
            // composing.
            composer.recordSideEffect(sideEffect)

            // Box node holding both animated layers
            val fillModifier = androidx.compose.foundation.layout.b_2.c
            val measurePolicy = j0.BoxLayouts.d(x1.c_2.a_2.h, false)
            val keyHash = composer.d().hashCode()
            val localMap = composer.currentCompositionLocalMap
            val modifier = x1.ModifierMaterializer.c(composer, fillModifier)
            val nodeFactory = x2.ComposeUiNodeSetters.a_2.b_5
            if (composer.applier == null) {
                i1.InvalidApplier.b()
            }
            composer.startReusableNode()
            // inserting is true on the first composition at this position, so a new node is
            // created from the factory. On later passes the existing node is reused instead.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Each of these values is handed, together with its own setter, to the node that was
            // just created or reused.
            LayoutNodeUpdater.c(composer, measurePolicy, x2.ComposeUiNodeSetters.a_2.f_4)
            LayoutNodeUpdater.c(composer, localMap, x2.ComposeUiNodeSetters.a_2.e_4)
            LayoutNodeUpdater.a(composer, keyHash, x2.ComposeUiNodeSetters.a_2.g)
            LayoutNodeUpdater.b(composer, x2.ComposeUiNodeSetters.a_2.h)
            LayoutNodeUpdater.c(composer, modifier, x2.ComposeUiNodeSetters.a_2.d_4)

            // Reading value inside composition subscribes this group to consentGiven, so changing
            // it causes a recomposition that flips both layers.
            val visibleState = consentGiven
            a0.f0_2.b(
                visibleState.value,
                null,
                a0.r0_2.b(b0.n_2.c(300, 6, null), 2),
                a0.r0_2.c(b0.n_2.c(300, 6, null), 2),
                null,
                q1.RememberedComposableLambda.b(240377176, VelveFenOverlayContent(onViewAllMenu), composer),
                composer,
                200064
            )
            // The same state is read again for the body, so the overlay and the body always get
            // the same visibility.
            val visible = visibleState.value

            // Remembered offset lambdas for the vertical slide of the sheet body
            val enterSpec = b0.n_2.c(300, 6, null)
            // This slot is remembered without keys. One SlideOffsetLambda is created on the first
            // composition, and the same instance is returned on every recomposition, which keeps
            // the enter slide input stable.
            composer.startReplaceGroup(-2005093354)
            var enterOffset = composer.rememberedValue()
            if (enterOffset === empty) {
                enterOffset = SlideOffsetLambda(0)
                composer.updateRememberedValue(enterOffset)
            }
            val enterOffsetFunction = enterOffset as (Int) -> Int
            composer.endReplaceGroup()
            val slideIn = g1_2(enterOffsetFunction, 0)
            val enter = l1_2(f2_2(null, a2_2(slideIn, enterSpec), null, null, null, 125))
            val exitSpec = b0.n_2.c(300, 6, null)
            // This follows the same pattern as the enter offset, in its own replace group so that
            // each lambda keeps a separate slot.
            composer.startReplaceGroup(-2005090314)
            var exitOffset = composer.rememberedValue()
            if (exitOffset === empty) {
                exitOffset = SlideOffsetLambda(0)
                composer.updateRememberedValue(exitOffset)
            }
            val exitOffsetFunction = exitOffset as (Int) -> Int
            composer.endReplaceGroup()
            val slideOut = i1_2(exitOffsetFunction)
            // The body is emitted after the overlay inside the same node and receives the shared
            // callback and all of the region state unchanged.
            a0.f0_2.b(
                visible,
                null,
                enter,
                n1_2(f2_2(null, a2_2(slideOut, exitSpec), null, null, null, 125)),
                null,
                q1.RememberedComposableLambda.b(
                    1146568321,
                    VelveFenSheetContent(
                        onViewAllMenu,
                        loc,
                        successorNames,
                        context,
                        selectedRegionName,
                        selectedRegions,
                        onRegionsChanged
                    ),
                    composer
                ),
                composer,
                196608
            )
            // This closes the node opened by startReusableNode, so everything emitted since that
            // call belongs to it.
            composer.endNode()
        }
    }
}
