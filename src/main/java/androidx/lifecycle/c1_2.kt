@file:JvmName("c1_2")

package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref

/**
 * Prevent successive equal values from being communicated back to the consumer.
 * @receiver The source data in the form of live data
 * @return Live data that only receives values differing from the previous one
 */
fun MediatorLiveData<Any?>.a(): MediatorLiveData<Any?> {
  val reference: Ref.BooleanRef = Ref.BooleanRef()
  // Starts true so the first value is emitted, even a null one.
  reference.element = true

  val imported: MediatorLiveData<Any?>
  // If the source already holds a value, the result is seeded with it and the flag cleared. An
  // equal first value is then not emitted again.
  if (this.e !== LiveData.k) {
    reference.element = false
    imported = MediatorLiveData(value)
  } else {
    imported = MediatorLiveData<Any?>()
  }

  // side effect guarded by boolean
  val observer: Function1<Any?, Unit> = a1_2(0, imported, reference)
  imported.addSource(this, object : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = observer

    override fun onChanged(value: Any?) {
      observer.invoke(value)
    }

    // Equality and hash follow the wrapped function, so two wrappers of the same function count as
    // the same observer.
    override fun equals(other: Any?): Boolean {
      if (other is Observer<*> && other is FunctionAdapter) {
        return observer == other.getFunctionDelegate()
      }
      return false
    }

    override fun hashCode(): Int {
      return observer.hashCode()
    }
  })
  return imported
}
