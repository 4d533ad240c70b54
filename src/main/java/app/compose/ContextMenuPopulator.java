/*
 * Fills a StateHolder's item list with the text context menu for one TextSelectionManager. Items
 * are added in a fixed order between two separators: cut, copy, paste, select all, then autofill.
 * Each item is added only when its condition holds against the manager's current value. The
 * clipboard items are wrapped in SelectionCommand, so choosing one launches the matching suspend
 * action in the given coroutine scope.
 */
package app.compose;

import android.content.Context;
import android.content.res.Resources;

import actions.DispatchLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lists.ItemList;

import menu.MenuComponent;
import menu.MenuItem;
import menu.MenuKeys;
import menu.MenuSeparator;

import androidx.compose.runtime.MutableState;

import selection.MenuItemKind;

import state.StateHolder;

import app.text.style.ScrollDefaults;

import transform.MaskedTransformation;

public final class ContextMenuPopulator implements Function1 {
    public final TextSelectionManager textState;
    public final CoroutineScope scope;
    public final Context context;

    public ContextMenuPopulator(TextSelectionManager textState, CoroutineScope coroutineScope, Context context) {
        this.textState = textState;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        StateHolder stateHolder = (StateHolder) arg;
        ItemList<MenuComponent> items = stateHolder.states;
        MenuSeparator separator = MenuSeparator.INSTANCE;
        // The same separator instance opens and closes the group.
        items.add(separator);
        MenuItemKind cutKind = MenuItemKind.Autofill;
        TextSelectionManager manager = this.textState;
        boolean collapsed = ScrollDefaults.isCollapsed(manager.currentValue().selection);
        // Cut needs a non-collapsed selection, an editable field, a transformation that is not a
        // MaskedTransformation, and a clipboard.
        boolean canCut = !collapsed && manager.isEditable() && !(manager.transformation instanceof MaskedTransformation) && manager.clipboard != null;
        CutSuspendAction cutAction = new CutSuspendAction(manager, null);
        CoroutineScope coroutineScope = this.scope;
        // SelectionCommand launches cutAction in the scope only when the item is chosen; nothing
        // runs while the menu is being built.
        SelectionCommand cutCommand = new SelectionCommand(coroutineScope, cutAction);
        Context context = this.context;
        Resources cutResources = context.getResources();
        MenuItemHandler cutHandler = new MenuItemHandler(cutCommand, null);
        if (canCut) {
            String label = cutResources.getString(android.R.string.cut);
            items.add(new MenuItem(MenuKeys.CUT, label, android.R.attr.actionModeCutDrawable, cutHandler));
        }
        MenuItemKind copyKind = MenuItemKind.Autofill;
        // Copy uses the cut rules without the editable check, so a read-only field with a
        // selection still offers copy.
        boolean canCopy = !ScrollDefaults.isCollapsed(manager.currentValue().selection) && !(manager.transformation instanceof MaskedTransformation) && manager.clipboard != null;
        CopySuspendAction copyAction = new CopySuspendAction(manager, null);
        SelectionCommand copyCommand = new SelectionCommand(coroutineScope, copyAction);
        Resources copyResources = context.getResources();
        MenuItemHandler copyHandler = new MenuItemHandler(copyCommand, null);
        if (canCopy) {
            String label = copyResources.getString(android.R.string.copy);
            items.add(new MenuItem(MenuKeys.COPY, label, android.R.attr.actionModeCopyDrawable, copyHandler));
        }
        MenuItemKind pasteKind = MenuItemKind.Autofill;
        // Paste ignores the selection; it needs an editable field, a true hasClipContent state and
        // a clipboard.
        boolean canPaste = manager.isEditable() && ((Boolean) ((MutableStateValue) manager.hasClipContent).getValue()).booleanValue() && manager.clipboard != null;
        PasteSuspendAction pasteAction = new PasteSuspendAction(manager, null);
        SelectionCommand pasteCommand = new SelectionCommand(coroutineScope, pasteAction);
        Resources pasteResources = context.getResources();
        MenuItemHandler pasteHandler = new MenuItemHandler(pasteCommand, null);
        if (canPaste) {
            String label = pasteResources.getString(android.R.string.paste);
            items.add(new MenuItem(MenuKeys.PASTE, label, android.R.attr.actionModePasteDrawable, pasteHandler));
        }
        MenuItemKind selectAllKind = MenuItemKind.Autofill;
        // Hidden when the selection's length already equals the text length. With 10
        // characters, a selection of 0..10 hides it and 2..10 or 0..5 shows it. Whether it is
        // enabled is asked later through ActionHandler kind 0.
        boolean canSelectAll = ScrollDefaults.maxOf(manager.currentValue().selection) - ScrollDefaults.minOf(manager.currentValue().selection) != manager.currentValue().content.text.length();
        ActionHandler selectAllEnabled = new ActionHandler(manager, 0);
        SelectionManagerCommand selectAllCommand = new SelectionManagerCommand(manager, 0);
        Resources selectAllResources = context.getResources();
        // Select all is the only item whose handler gets a second argument; the others pass null.
        MenuItemHandler selectAllHandler = new MenuItemHandler(selectAllCommand, selectAllEnabled);
        if (canSelectAll) {
            String label = selectAllResources.getString(android.R.string.selectAll);
            items.add(new MenuItem(MenuKeys.SELECT_ALL, label, android.R.attr.actionModeSelectAllDrawable, selectAllHandler));
        }
        MenuItemKind autofillKind = MenuItemKind.Autofill;
        // Autofill is the reverse of cut on the selection: it shows only in an editable field
        // whose selection is collapsed to a cursor.
        boolean canAutofill = manager.isEditable() && ScrollDefaults.isCollapsed(manager.currentValue().selection);
        DispatchLambda autofillAction = new DispatchLambda(manager, 2);
        Resources autofillResources = context.getResources();
        MenuItemHandler autofillHandler = new MenuItemHandler(autofillAction, null);
        if (canAutofill) {
            // Unlike the other items, autofill takes its key, label resource and icon attribute
            // from MenuItemKind rather than from MenuKeys and android resources.
            Object key = autofillKind.key;
            String label = autofillResources.getString(autofillKind.labelRes);
            int icon = autofillKind.iconAttr;
            items.add(new MenuItem(key, label, icon, autofillHandler));
        }
        items.add(separator);
        return Unit.INSTANCE;
    }
}
