// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the offerwall.
// x(callback, error) is the SDK's internal step that reports a load error to the app's callback;
// it hands the error on as (null, error); u does the same for a callback of any argument types.
package com.tnkfactory.ad

class TnkOfferwall {
    companion object {
        @JvmStatic
        fun x(callback: Function2<Any?, Any?, Unit>, error: TnkError) {
            callback.invoke(null, error)
        }

        /** The same report for a callback of any argument types. */
        @JvmStatic
        fun u(callback: Any, error: TnkError?) {
            @Suppress("UNCHECKED_CAST")
            (callback as Function2<Any?, Any?, Any?>).invoke(null, error)
        }
    }
}
