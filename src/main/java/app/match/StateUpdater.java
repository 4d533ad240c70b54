/*
 * A Function1 that fills an InputSession with the event, IME settings, map fragment and change
 * callback captured at construction, plus three values taken from the display service's current
 * input node.
 */
package app.match;

import app.compose3.MapFragmentBase;

import input.ImeSettings;
import frame.SearchResultEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater implements Function1 {
    public final SearchResultEvent event;
    public final BffDisplayService displayService;
    public final ImeSettings param;
    public final MapFragmentBase mapFragment;
    public final Function1 callback;

    public StateUpdater(SearchResultEvent event, BffDisplayService bffDisplayService, ImeSettings settings, MapFragmentBase mapFragment, Function1 function1) {
        this.event = event;
        this.displayService = bffDisplayService;
        this.param = settings;
        this.mapFragment = mapFragment;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is an InputSession.
        InputSession session = (InputSession) obj;
        // The node is read once, so all three node-based fields come from the same node; when
        // there is no node they are set to null, replacing any earlier values.
        AdStateHandler.InputNode node = this.displayService.inputNode;
        session.value = this.event;
        session.imeSettings = this.param;
        session.state = this.mapFragment;
        session.onValueChange = this.callback;
        session.fieldState = node != null ? node.getFieldState() : null;
        session.selectionManager = node != null ? node.getSelectionManager() : null;
        session.viewConfiguration = node != null ? node.getViewConfiguration() : null;
        return Unit.INSTANCE;
    }
}
