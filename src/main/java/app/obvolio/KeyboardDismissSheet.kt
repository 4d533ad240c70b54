/*
 * Builds a bottom-anchored sheet for a dialog window as a composable body that is invoked with a
 * Composer and a change mask. When it runs, it remembers a DialogWindowEffect for the dialog's
 * window provider and passes it to the composer. It then emits one layout node aligned to
 * BottomCenter, whose children are two layers driven by visible. The first layer holds
 * DimBackgroundContent with onDismiss; the second holds SheetContent with the sheet's state and
 * callbacks, and its enter and exit transitions are built from SlideOffset functions remembered
 * across recompositions. hideKeyboard is a standalone helper that drops focus and hides the
 * software keyboard.
 */
package app.obvolio

import androidx.compose.runtime.*

import app.animation.a2_2
import app.animation.f0_2
import app.animation.f2_2
import app.animation.g1_2
import app.animation.i1_2
import app.animation.l1_2
import app.animation.n1_2
import app.animation.r0_2
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalView
import androidx.compose.animation.core.FiniteAnimationSpec
import animation2.n_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import app.raltadex.filter.WindowDimClearAction as DialogWindowEffect
import i1.LayoutNodeUpdater
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import i1.u0_2
import j0.BoxLayouts
import androidx.compose.foundation.lazy.LazyListState
import q1.RememberedComposableLambda
import app.menu.UserStatus as JobTypeRepository
import app.menu.JobTypeInfo as SheetLocation
import androidx.compose.ui.layout.MeasurePolicy
import x2.ComposeUiNodeSetters
import app.navigation.transition.SlideOffset
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.window.DialogWindowProvider
import app.obvolio.FadeInButtonContent as DimBackgroundContent

/**
 * Both layers read visible. Every other constructor value is only forwarded unchanged to the
 * content lambdas: onDismiss goes to both, and everything else goes to SheetContent alone.
 */
class KeyboardDismissSheet(
    val visible: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val cancelable: Boolean,
    val labels: List<String>,
    val dismissHint: LazyListState,
    val groupedLabels: Map<String, List<String>>,
    val context: Context,
    val repository: JobTypeRepository,
    val focusController: FocusManager,
    val hideAction: SoftwareKeyboardController?,
    val textState: FocusRequester,
    val text: MutableState<String>,
    val onVisibleChanged: (Boolean) -> Unit,
    val enabled: MutableState<Boolean>,
    val selectedItems: MutableState<Set<SheetLocation>>,
    val active: MutableState<Boolean>,
    val titleState: LazyListState,
    val options: List<String>,
    val subtitleState: LazyListState,
    val hint: MutableState<String?>,
    val onConfirm: () -> Unit
) : Function2<Any?, Any?, Any?> {

    /**
     * Needed for the casts of remembered values to Function0 and Function1, whose type arguments
     * cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerObject: Any?, changedObject: Any?): Any? {
        val composer = composerObject as Composer
        // Only the low two bits of the change mask are tested. When they equal 2, the result of
        // composer.skipping picks between the branch below and emitting all content.
        if (((changedObject as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The parent is cast with as?, so a parent that is not a DialogWindowProvider passes null to
            // DialogWindowEffect instead of throwing.
            val parent = (composer.M(LocalView) as View).parent
            val dialogWindowProvider = parent as? DialogWindowProvider
            composer.startReplaceGroup(1342717608)
            // The effect is rebuilt only when nothing is remembered yet or when the provider
            // instance changes; otherwise the remembered object is reused, so the composer
            // receives the same instance across recompositions.
            val changed = composer.changedInstance(dialogWindowProvider)
            var rememberedEffect = composer.rememberedValue()
            val empty = Composer.Empty
            if (changed || rememberedEffect === empty) {
                rememberedEffect = DialogWindowEffect(dialogWindowProvider)
                composer.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as Function0<Unit>
            composer.endReplaceGroup()
            u0_2.a
            composer.h(effect)
            val view = composer.M(LocalView) as View

            // Layout node filling the available size that hosts both animated layers
            val fillMaxSize: Modifier = androidx.compose.foundation.layout.b_2.c
            val measurePolicy: MeasurePolicy = BoxLayouts.d(androidx.compose.ui.Alignment.BottomCenter, false)
            val hashCode = composer.d().hashCode()
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val modifier = x1.ModifierMaterializer.c(composer, fillMaxSize)
            val constructor = ComposeUiNodeSetters.a_2.b_5
            if (composer.applier == null) {
                i1.InvalidApplier.b()
            }
            // While the composer is inserting, a new node is created from the constructor;
            // otherwise the existing node is reused. The node stays open until endNode, so both
            // layers emitted below become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            // These calls apply the measure policy, composition locals, hash and modifier to the
            // node through the setter objects of ComposeUiNodeSetters.a_2, and they run before any
            // child is emitted.
            LayoutNodeUpdater.c(composer, measurePolicy, ComposeUiNodeSetters.a_2.f_4)
            LayoutNodeUpdater.c(composer, localMap, ComposeUiNodeSetters.a_2.e_4)
            LayoutNodeUpdater.a(composer, hashCode, ComposeUiNodeSetters.a_2.g)
            LayoutNodeUpdater.b(composer, ComposeUiNodeSetters.a_2.h)
            LayoutNodeUpdater.c(composer, modifier, ComposeUiNodeSetters.a_2.d_4)

            // The first layer, keyed -1149519865, wraps DimBackgroundContent(onDismiss). Its enter
            // and exit arguments come from r0_2, built on the same n_2.c(300, 6, null) spec that
            // the sheet layer uses.
            f0_2.b(
                visible.value, null,
                r0_2.b(n_2.c(300, 6, null), 2),
                r0_2.c(n_2.c(300, 6, null), 2),
                null,
                RememberedComposableLambda.b(-1149519865, DimBackgroundContent(onDismiss), composer),
                composer, 200064
            )

            val visibleValue = visible.value
            val enterSpec: FiniteAnimationSpec<Any?> = n_2.c(300, 6, null)
            composer.startReplaceGroup(-15053113)
            // SlideOffset(0) is stored only when nothing is remembered yet, with no key, so the
            // same offset function is reused for the life of this group.
            var enterOffset = composer.rememberedValue()
            if (enterOffset === empty) {
                enterOffset = SlideOffset(0)
                composer.updateRememberedValue(enterOffset)
            }
            val enterOffsetFunction = enterOffset as Function1<Int, Int>
            composer.endReplaceGroup()
            val slideIn = g1_2(enterOffsetFunction, 0)
            val enterTransition = l1_2(f2_2(null, a2_2(slideIn, enterSpec), null, null, null, 125))
            val exitSpec: FiniteAnimationSpec<Any?> = n_2.c(300, 6, null)
            composer.startReplaceGroup(-15050073)
            // The exit side remembers its own SlideOffset in a separate group, so enter and exit
            // never share an instance.
            var exitOffset = composer.rememberedValue()
            if (exitOffset === empty) {
                exitOffset = SlideOffset(0)
                composer.updateRememberedValue(exitOffset)
            }
            val exitOffsetFunction = exitOffset as Function1<Int, Int>
            composer.endReplaceGroup()
            val slideOut = i1_2(exitOffsetFunction)
            // The second layer reads visibleValue, which was taken from visible in this same pass,
            // so both layers switch together.
            f0_2.b(
                visibleValue, null, enterTransition,
                n1_2(f2_2(null, a2_2(slideOut, exitSpec), null, null, null, 125)),
                null,
                RememberedComposableLambda.b(
                    278408894,
                    SheetContent(
                        onDismiss, cancelable, labels, dismissHint, groupedLabels, context, repository,
                        focusController, hideAction, view, textState, text, onVisibleChanged, enabled,
                        selectedItems, active, titleState, options, subtitleState, hint, onConfirm
                    ),
                    composer
                ),
                composer, 196608
            )
            // Closes the node opened by startReusableNode; the start and end calls must stay
            // paired.
            composer.endNode()
        }
        return Unit
    }

    companion object {
        // Clears focus and hides the software keyboard.
        @JvmStatic
        fun hideKeyboard(focusManager: FocusManager, keyboardController: SoftwareKeyboardController?, context: Context, view: View) {
            // Three steps cover both keyboard paths: focus is cleared without forcing, the Compose
            // controller hides the keyboard if one was given, and the InputMethodManager hides it
            // for the view's window token. A null controller or a missing service just skips its
            // step.
            focusManager.clearFocus(false)
            keyboardController?.hide()
            val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            manager?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
