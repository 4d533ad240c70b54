/*
 * Hides the sheet on each call. The argument is cast to input.DismissEvent, so another type throws
 * ClassCastException, but nothing in the event is read.
 */
package app.ui.screen;

import sheet.SheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissHandler implements Function1 {
    public final SheetController sheet;

    public DismissHandler(SheetController sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object value) {
        input.DismissEvent event = (input.DismissEvent) value;
        this.sheet.setVisible(false);
        return Unit.INSTANCE;
    }
}
