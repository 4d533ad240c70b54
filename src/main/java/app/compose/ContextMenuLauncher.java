/*
 * Two callbacks share this Function2. Kind 0 fills a context menu for a TextSelectionManager: it
 * maps the pending selection range into transformed offsets, adds the standard items through
 * ContextMenuPopulator, then appends share-target items. On API 28 and newer, when a
 * ComposableRendererImpl is installed and both text and range exist, the populator goes to the
 * renderer's showMenu instead of being run directly. Any other kind is a composable body that
 * remembers a state built from a ContextMenuDataHolder and renders the session's menu from that
 * state.
 */
package app.compose;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.Composer;

import contextmenu.BaseFragment2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import menu.MenuData;
import menu.MenuSession;

import menustate.ContextMenuDataHolder;

import runtime.CompositionLocalHolder;
import androidx.compose.runtime.MutableState;

import app.share.ShareTargetLoader;

import state.StateHolder;

import app.text.style.ChartPoint;
import textlayout.RangeBuilder;
import app.text.style.ScrollDefaults;

import transform.OffsetMapping;

public final class ContextMenuLauncher implements Function2 {
    public final int kind;
    public final Object state;
    public final Object extra;

    public ContextMenuLauncher(int kind, Object state, Object extra) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                TextSelectionManager manager = (TextSelectionManager) this.state;
                CoroutineScope coroutineScope = (CoroutineScope) this.extra;
                StateHolder stateHolder = (StateHolder) first;
                Context context = (Context) second;
                boolean editable = manager.isEditable();
                ChartPoint visibleText = manager.visibleText();
                String selectedText = visibleText != null ? visibleText.text : null;
                ScrollDefaults scrollDefaults = manager.pendingRange;
                if (scrollDefaults != null) {
                    long range = scrollDefaults.packed;
                    OffsetMapping offsetMapping = manager.offsetMapping;
                    // The packed range holds the start in the high 32 bits and the end in the low
                    // 32 bits; each is mapped through the offset mapping and packed again. For
                    // example, (3 << 32) | 7 maps offsets 3 and 7 separately.
                    long mapped = RangeBuilder.pack(offsetMapping.toTransformed((int) (range >> 32)), offsetMapping.toTransformed((int) (range & 4294967295L)));
                    scrollDefaults = new ScrollDefaults(mapped);
                }
                TextMenuRenderer menuRenderer = manager.menuRenderer;
                ContextMenuPopulator contextMenuPopulator = new ContextMenuPopulator(manager, coroutineScope, context);
                CompositionLocalHolder localHolder = AdLoadTask.local;
                // The populator runs directly when anything the renderer needs is missing: the SDK
                // is below 28, there is no visible text, there is no pending range, or the
                // renderer is not a ComposableRendererImpl.
                if (Build.VERSION.SDK_INT < 28 || selectedText == null || scrollDefaults == null || menuRenderer == null || !(menuRenderer instanceof ComposableRendererImpl)) {
                    contextMenuPopulator.invoke(stateHolder);
                    // Share items need both the text and the range, so in this branch they are
                    // added only when both exist.
                    if (selectedText != null && scrollDefaults != null) {
                        ShareTargetLoader.appendItems(stateHolder, context, editable, selectedText, scrollDefaults.packed);
                    }
                } else {
                    ((ComposableRendererImpl) menuRenderer).showMenu(stateHolder, selectedText, scrollDefaults.packed, contextMenuPopulator);
                    // Share items are appended after showMenu as well, so both branches end with
                    // them.
                    ShareTargetLoader.appendItems(stateHolder, context, editable, selectedText, scrollDefaults.packed);
                }
                return Unit.INSTANCE;
            default:
                ContextMenuDataHolder dataHolder = (ContextMenuDataHolder) this.state;
                MenuSession session = (MenuSession) this.extra;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                // shouldExecute receives whether the low two bits of changed differ from 2, plus
                // bit 0; when it returns false, the whole group is skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    boolean holderChanged = composer.changed(dataHolder);
                    Object remembered = composer.rememberedValue();
                    // The state is rebuilt when the holder instance changed or nothing was
                    // remembered yet, so a new holder never serves data from the old one.
                    if (holderChanged || remembered == Composer.Companion.a) {
                        // The reference points at the holder's data() accessor; the result is read
                        // as a MutableStateHolder further down.
                        remembered = androidx.compose.runtime.l_2.d(new BaseFragment2.DataReference(0, dataHolder, ContextMenuDataHolder.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0));
                        composer.updateRememberedValue(remembered);
                    }
                    // getValue is read during composition to supply the menu data that is
                    // rendered.
                    BaseFragment2.render(session, (MenuData) ((MutableStateHolder) remembered).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
