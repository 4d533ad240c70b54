// Stand-in for the TNK offerwall SDK core (not in the tree and not served here): the outcome of one
// request of the SDK, a value or the SDK's error.
package com.tnkfactory.ad.rwd.data

import com.tnkfactory.ad.TnkError

sealed class ResultState<out T> {
    class Success<out T>(val value: T) : ResultState<T>()

    class Error(val e: TnkError) : ResultState<Nothing>()
}
