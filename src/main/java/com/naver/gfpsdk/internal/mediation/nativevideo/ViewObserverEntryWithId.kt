/*
 * Pairs a ViewObserverEntry with an Int id; equality compares both fields.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import viewobserver.ViewObserverEntry

internal data class ViewObserverEntryWithId(
    val id: Int,
    val entry: ViewObserverEntry
)
