package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class SingleEventLiveData<T> : MutableLiveData<T>() {
    private var pendingObserver: PendingObserver<T>? = null

    /**
     * 기존 observe 함수를 오버라이드하여, 값이 설정된 뒤 한 번만 onChanged에 응답하는 옵저버로 감싸 등록
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A new wrapper starts with pending false, so a value set before observing is not
        // delivered on subscription.
        val wrappedObserver = PendingObserver(observer)
        // setValue raises only this latest wrapper's flag.
        pendingObserver = wrappedObserver
        super.observe(owner, wrappedObserver)
    }

    /** Raises the event without a value (LoginCheckAction's minor alert). */
    @Suppress("UNCHECKED_CAST")
    fun call() = setValue(null as T)

    override fun setValue(value: T) {
        // The flag is raised before super.setValue, because dispatch happens inside that call.
        pendingObserver?.pending = true
        super.setValue(value)
    }

    /**
     * 기존에 잡아두었던 옵저버 + 내부적으로 "펜딩(pending)"을 제어하는 플래그를 가짐
     */
    class PendingObserver<T>(
        val observer: Observer<in T>
    ) : Observer<T> {

        /**
         * 이 플래그가 true일 때만 onChanged가 호출됨 => 한 번 호출하면 false로 만들어버려서,
         * 다음 setValue 전까지는 다시 onChanged가 호출되지 않음
         */
        var pending: Boolean = false

        /**
         * LiveData의 값 변화가 감지되면 호출
         */
        override fun onChanged(t: T) {
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
