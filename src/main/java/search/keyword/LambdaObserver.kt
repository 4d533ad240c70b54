/*
 * Adapts a String callback into a LiveData Observer by forwarding each value.
 */
package search.keyword

import androidx.lifecycle.Observer

/**
 * 옵저버 구현
 */
class LambdaObserver(val callback : (String) -> Unit) : Observer<String>
{
    override fun onChanged(t: String) {
        callback(t)
    }
}
