/*
 * Removes extra from items and passes the resulting set to callback. Kotlin's minus builds a new
 * set, so the captured items is left as it is.
 */
package app.raltadex.filter;

import java.util.LinkedHashSet;
import java.util.Set;

import app.menu.JobTypeInfo;

import kotlin.collections.SetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MergeSetAction implements Function0 {
    public final Function1 callback;
    public final Set items;
    public final JobTypeInfo extra;

    public MergeSetAction(Function1 callback, Set items, JobTypeInfo extra) {
        this.callback = callback;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        // The cast depends on SetsKt.minus returning a LinkedHashSet; if extra is not in items,
        // the result holds the same elements.
        LinkedHashSet result = (LinkedHashSet) SetsKt.minus(items, extra);
        callback.invoke(result);
        return Unit.INSTANCE;
    }
}
