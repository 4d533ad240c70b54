// Stand-in for the keyed resource type of the Naver ad SDK core (not served by any registry): the
// bundled native ad resources each carry the key they are looked up by.
package com.naver.gfpsdk.internal.mediation.nativevideo

internal interface KeyedItem {
    val key: String
}
