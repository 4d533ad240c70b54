package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * 원본 LiveData 값을 1초에 한 번까지만 전달하는 MediatorLiveData 를 만든다.
 */
fun <T> LiveData<T>.distinctLiveData(): MediatorLiveData<T> {
    // At most one value is forwarded per second. Values inside the window are dropped, not
    // delayed.
    val result = MediatorLiveData<T>()
    val lastOpenTime = Ref.LongRef()
    result.addSource(this, FunctionObserver(TextEditAction(0, lastOpenTime, result, this)))
    return result
}
