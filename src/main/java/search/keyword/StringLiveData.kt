package search.keyword

import androidx.lifecycle.LifecycleOwner

/**
 * 라이브 데이터 구현
 */
class StringLiveData : EventLiveData<String>()
{
    /**
     * Every call wraps the lambda in a new observer, so registering the same lambda twice adds two
     * observers.
     */
    fun observe(owner: LifecycleOwner, observer: (String) -> Unit)
    {
        // Registers through observeEvent rather than plain observe, so delivery follows
        // EventLiveData's rules.
        this.observeEvent(owner, LambdaObserver(observer))
    }
}
