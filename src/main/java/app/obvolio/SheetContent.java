/*
 * Builds one SearchPanelContent in the constructor and draws it each time the sheet's animated
 * layer calls invoke with scope, composer and changed. Nothing else is held, so new sheet values
 * need a new SheetContent.
 */
package app.obvolio;

import android.content.Context;
import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.List;
import java.util.Map;

import app.menu.UserStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The job-type sheet's body as KeyboardDismissSheet composes it in its slide-in layer: the
 * source-form SearchPanelContent with the sheet's values in order, drawn with the composer given.
 */
public final class SheetContent implements Function3 {
    private final SearchPanelContent content;

    /**
     * Raw List, Map and MutableState types give no compile-time check, so two swapped arguments of
     * the same type would still compile; keep the order identical to SearchPanelContent's
     * constructor.
     */
    public SheetContent(Function0 onDismiss, boolean cancelable, List labels, LazyListState dismissHint, Map groupedLabels,
            Context context, UserStatus repository, FocusManager focusController, SoftwareKeyboardController hideAction,
            View view, FocusRequester textState, MutableState text, Function1 onVisibleChanged, MutableState enabled,
            MutableState selectedItems, MutableState active, LazyListState titleState, List options,
            LazyListState subtitleState, MutableState hint, Function0 onConfirm) {
        this.content = new SearchPanelContent(onDismiss, cancelable, labels, dismissHint, groupedLabels, context, repository,
                focusController, hideAction, view, textState, text, onVisibleChanged, enabled, selectedItems, active,
                titleState, options, subtitleState, hint, onConfirm);
    }

    /**
     * Scope must be an AnimatedVisibilityScope and changed an Integer, else the casts throw
     * ClassCastException.
     */
    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The force bit: the panel is a new object whenever the sheet's values change, and Compose
        // does not compare the object a member function is called on.
        content.invoke((AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue() | 1);
        // Unit is returned because the untyped Function3 must return an object.
        return Unit.INSTANCE;
    }
}
