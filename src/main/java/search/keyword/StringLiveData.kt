package search.keyword

import androidx.lifecycle.LifecycleOwner
import app.util.SingleEventLiveData

/**
 * 라이브 데이터 구현
 */
class StringLiveData : SingleEventLiveData<String>()
{
    /**
     * Every call wraps the lambda in a new observer, so registering the same lambda twice adds two
     * observers.
     */
    fun observe(owner: LifecycleOwner, observer: (String) -> Unit)
    {
        // Registers through SingleEventLiveData's observe, so delivery follows its one-shot rules.
        this.observe(owner, LambdaObserver(observer))
    }
}
