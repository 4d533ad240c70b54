/*
 * Drains the renderer's pending request queue from its newest end, then retries a pending fling
 * and stores the renderer's next offset in the shared fling state. Each queued callback supplies
 * bounds; when they are null or dispatchFling accepts them, the callback is removed and its
 * continuation resumed with Unit, otherwise the loop stops and leaves the remaining callbacks
 * queued.
 */
package app.callbacks;

import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import collection.MutableVector;
import coroutines.Continuation;
import geometry.ChartRect;

public final class FlingDispatchTask implements Function0 {
    public final AdRenderer scrollable;

    public final FlingState flingState;

    public final LayoutSource layoutSource;

    public FlingDispatchTask(AdRenderer scrollable, FlingState flingState, LayoutSource layoutSource) {
        this.scrollable = scrollable;
        this.flingState = flingState;
        this.layoutSource = layoutSource;
    }

    @Override
    public final Object invoke() {
        AdRenderer renderer = this.scrollable;
        AdsService service = renderer.pending;
        while (true) {
            MutableVector requests = service.requests;
            int size = requests.size;
            if (size == 0) {
                break;
            }
            if (size == 0) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            // Index of the last element, so requests are examined last in, first out.
            size--;
            ChartRect bounds = (ChartRect) ((AdRenderer.RenderCallback) requests.content[size]).bounds.invoke();
            if (bounds != null && !AdRenderer.dispatchFling(renderer, bounds, 0L, 0L, 3)) {
                break;
            }
            MutableVector pendingRequests = service.requests;
            // Removes the same last element whose bounds were just checked, so the continuation
            // resumed is the one that passed.
            Continuation continuation = ((AdRenderer.RenderCallback) pendingRequests.removeAt(pendingRequests.size - 1)).continuation;
            continuation.resumeWith(Unit.INSTANCE);
        }
        // flingPending stays true when the bounds are null or the dispatch is refused, so a later
        // run tries again.
        if (renderer.flingPending) {
            ChartRect bounds = (ChartRect) renderer.flingSource.invoke();
            if (bounds != null && AdRenderer.dispatchFling(renderer, bounds, 0L, 0L, 3)) {
                renderer.flingPending = false;
            }
        }
        // Computed only after the queue and pending fling are handled, so it sees their effects.
        float offset = AdRenderer.nextOffset(renderer, this.layoutSource, 0L);
        this.flingState.offset = offset;
        return Unit.INSTANCE;
    }
}
