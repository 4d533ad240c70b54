/*
 * Builds derived LiveData streams. Each combine overload folds one to five sources into a running
 * value: a MediatorLiveData seeded with initialValue reruns block on the previous result plus the
 * latest value of every source whenever any source emits, and hides repeats with
 * distinctUntilChanged. merge forwards whatever any source emits last. requireValue and setOnEach
 * are small helpers for reading a value and mirroring one.
 */
package com.tnkfactory.ad.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map


inline fun <T : Any, LIVE1> combine(initialValue: T, liveData1: LiveData<LIVE1>, crossinline block: (T, LIVE1) -> T): LiveData<T> {
    val result = MediatorLiveData<T>()
    // Seeding before adding sources makes initialValue the first accumulator passed to block; as a
    // LiveData.setValue call, it must run on the main thread.
    result.value = initialValue

    // the block only runs once every source holds a value
    listOf(liveData1).forEach {
        result.addSource(it) {
            val current = result.value
            val value1 = liveData1.value
            // block receives the previous result, so this is a fold. For example, with initial 0,
            // a summing block and emissions 2 then 3, the result goes 0, 2, 5. A null source value
            // skips the update and keeps the old result.
            if (current != null && value1 != null) result.value = block(current, value1)
        }
    }

    // Observers first see initialValue; after that, only a result that is not equal to the
    // previous one is delivered.
    return result.distinctUntilChanged()
}

inline fun <T : Any, LIVE1, LIVE2> combine(initialValue: T, liveData1: LiveData<LIVE1>, liveData2: LiveData<LIVE2>, crossinline block: (T, LIVE1, LIVE2) -> T): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.value = initialValue

    listOf(liveData1, liveData2).forEach {
        result.addSource(it) {
            val current = result.value
            val value1 = liveData1.value
            val value2 = liveData2.value
            // Any source emitting recomputes with the current values of all sources. If liveData2
            // is still null, changes in liveData1 leave the result unchanged until liveData2 gets
            // a value.
            if (current != null && value1 != null && value2 != null) result.value = block(current, value1, value2)
        }
    }

    return result.distinctUntilChanged()
}

inline fun <T : Any, LIVE1, LIVE2, LIVE3> combine(initialValue: T, liveData1: LiveData<LIVE1>, liveData2: LiveData<LIVE2>, liveData3: LiveData<LIVE3>, crossinline block: (T, LIVE1, LIVE2, LIVE3) -> T): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.value = initialValue

    listOf(liveData1, liveData2, liveData3).forEach {
        result.addSource(it) {
            val current = result.value
            val value1 = liveData1.value
            val value2 = liveData2.value
            val value3 = liveData3.value
            if (current != null && value1 != null && value2 != null && value3 != null) result.value = block(current, value1, value2, value3)
        }
    }

    return result.distinctUntilChanged()
}

inline fun <T : Any, LIVE1, LIVE2, LIVE3, LIVE4> combine(initialValue: T, liveData1: LiveData<LIVE1>, liveData2: LiveData<LIVE2>, liveData3: LiveData<LIVE3>, liveData4: LiveData<LIVE4>, crossinline block: (T, LIVE1, LIVE2, LIVE3, LIVE4) -> T): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.value = initialValue

    listOf(liveData1, liveData2, liveData3, liveData4).forEach {
        result.addSource(it) {
            val current = result.value
            val value1 = liveData1.value
            val value2 = liveData2.value
            val value3 = liveData3.value
            val value4 = liveData4.value
            if (current != null && value1 != null && value2 != null && value3 != null && value4 != null) result.value = block(current, value1, value2, value3, value4)
        }
    }

    return result.distinctUntilChanged()
}

inline fun <T : Any, LIVE1, LIVE2, LIVE3, LIVE4, LIVE5> combine(initialValue: T, liveData1: LiveData<LIVE1>, liveData2: LiveData<LIVE2>, liveData3: LiveData<LIVE3>, liveData4: LiveData<LIVE4>, liveData5: LiveData<LIVE5>, crossinline block: (T, LIVE1, LIVE2, LIVE3, LIVE4, LIVE5) -> T): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.value = initialValue

    listOf(liveData1, liveData2, liveData3, liveData4, liveData5).forEach {
        result.addSource(it) {
            val current = result.value
            val value1 = liveData1.value
            val value2 = liveData2.value
            val value3 = liveData3.value
            val value4 = liveData4.value
            val value5 = liveData5.value
            if (current != null && value1 != null && value2 != null && value3 != null && value4 != null && value5 != null) result.value = block(current, value1, value2, value3, value4, value5)
        }
    }

    return result.distinctUntilChanged()
}

fun <T> merge(vararg liveDatas: LiveData<T>): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    liveDatas.forEach { liveData ->
        mediator.addSource(liveData) { mediator.value = it }
    }
    return mediator
}


/**
 * Throws both before any value is set and when the held value is null.
 */
fun <T : Any> LiveData<T>.requireValue(): T = value ?: throw IllegalArgumentException("Required value was null.")

/**
 * map only observes the source while the returned LiveData is active, so mutableLiveData is
 * updated only during that time.
 */
fun <T> LiveData<T>.setOnEach(mutableLiveData: MutableLiveData<T>): LiveData<T> = map {
    // mirror every value into mutableLiveData and pass it on unchanged
    mutableLiveData.value = it
    it
}
