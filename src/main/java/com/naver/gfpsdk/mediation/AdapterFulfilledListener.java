/*
 * Bridges a view observer to a mediation adapter. When the observer reports fulfilment, the two
 * fulfilled entries are forwarded to the adapter's 1px impression handler together with the view
 * captured at construction.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import viewobserver.Fulfillable;
import viewobserver.ObserverContextCallback;
import viewobserver.ViewObserverEntry;

public final class AdapterFulfilledListener implements ObserverContextCallback {

    public final View view;

    public final GfpAdAdapter adapter;

    public AdapterFulfilledListener(View view, GfpAdAdapter adapter) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onFulfilled(Fulfillable fulfillable1, Fulfillable fulfillable2) {
        // Both casts throw ClassCastException if the observer passes a Fulfillable that is not a
        // ViewObserverEntry.
        ViewObserverEntry entry1 = (ViewObserverEntry) fulfillable1;
        ViewObserverEntry entry2 = (ViewObserverEntry) fulfillable2;
        adapter.onImpress1pxObserved(view, entry1, entry2);
    }

}
