/*
 * Decides, per observer class, whether lifecycle events reach it through generated adapters (type
 * 2) or through reflection (type 1). c caches that choice in a and the adapter constructors in b,
 * and a later builds adapters from b. A class uses its own adapter class when one loads. Otherwise
 * it uses reflection if it has annotated methods. Otherwise it combines its LifecycleObserver
 * supertypes' adapters, but falls back to type 1 if any supertype needs reflection.
 */
@file:JvmName("a0_2")

package androidx.lifecycle

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Observer type per observer class.
@JvmField
val a: HashMap<Class<*>, Int> = HashMap()

// Generated adapter constructors per observer class.
@JvmField
val b: HashMap<Class<*>, List<Constructor<out GeneratedAdapter>>> = HashMap()

/**
 * Builds one observer's adapter from a constructor cached in b, rethrowing reflection failures
 * unchecked.
 */
fun a(constructor: Constructor<out GeneratedAdapter>, observer: LifecycleObserver): GeneratedAdapter {
  return try {
    constructor.newInstance(observer)!!
  } catch (e: IllegalAccessException) {
    throw RuntimeException(e)
  } catch (e: InstantiationException) {
    throw RuntimeException(e)
  } catch (e: InvocationTargetException) {
    throw RuntimeException(e)
  }
}

/**
 * Turns a package-less name into the adapter class name, for example Outer.Inner becomes
 * Outer_Inner_LifecycleAdapter.
 */
fun b(className: String): String {
  return className.replace(".", "_") + "_LifecycleAdapter"
}

fun c(klass: Class<*>): Int {
  val types = a
  val cached = types[klass]
  if (cached != null) {
    return cached
  }
  // Anonymous and local classes have no canonical name, so they stay type 1.
  val canonicalName = klass.canonicalName
  // 2 when adapter constructors are cached in b, otherwise 1
  var type = 1
  if (canonicalName != null) {
    var constructors: MutableList<Constructor<out GeneratedAdapter>>? = null
    val declaredConstructor: Constructor<out GeneratedAdapter>? = try {
      val aPackage = klass.`package`
      var name: String = klass.canonicalName!!
      val packageName: String = if (aPackage != null) aPackage.name else ""
      if (packageName.length != 0) {
        // Drops the package and its dot, so com.x.Obs is looked up as com.x.Obs_LifecycleAdapter.
        name = name.substring(packageName.length + 1)
      }
      val adapterName = b(name)
      @Suppress("UNCHECKED_CAST")
      val constructor = Class.forName(if (packageName.length != 0) "$packageName.$adapterName" else adapterName)
        .getDeclaredConstructor(klass) as Constructor<out GeneratedAdapter>
      if (!constructor.isAccessible) {
        constructor.isAccessible = true
      }
      constructor
    } catch (e: ClassNotFoundException) {
      // No adapter class exists, so the annotated-method and supertype checks decide.
      null
    } catch (e: NoSuchMethodException) {
      // An adapter class that lacks a constructor taking this observer type is an error, not a
      // fallback.
      throw RuntimeException(e)
    }
    val adapters = b
    if (declaredConstructor == null) {
      val infoCache = ClassesInfoCache.c
      val hasMethods = infoCache.b
      val known: Boolean? = hasMethods[klass]
      val hasLifecycleMethods: Boolean
      // Methods are scanned only when ClassesInfoCache has no answer: a hit records the class
      // there, and a miss caches false.
      if (known == null) {
        val declaredMethods: Array<Method> = try {
          klass.declaredMethods
        } catch (e: NoClassDefFoundError) {
          throw IllegalArgumentException(
            "The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.",
            e
          )
        }
        var found = false
        for (method in declaredMethods) {
          if (method.getAnnotation(OnLifecycleEvent::class.java) != null) {
            infoCache.a(klass, declaredMethods)
            found = true
            break
          }
        }
        if (!found) {
          hasMethods[klass] = false
        }
        hasLifecycleMethods = found
      } else {
        hasLifecycleMethods = known
      }
      // With no annotated methods, the class can still reuse adapters from its LifecycleObserver
      // supertypes.
      if (!hasLifecycleMethods) {
        val superclass = klass.superclass
        if (superclass != null && LifecycleObserver::class.java.isAssignableFrom(superclass)) {
          // A supertype that needs reflection makes this class type 1 too, and the partial list is
          // dropped.
          if (c(superclass) == 1) {
            types[klass] = type
            return type
          }
          // The recursive call returned 2, so b already holds this supertype's constructors.
          constructors = ArrayList(adapters[superclass]!!)
        }
        for (intrfc in klass.interfaces) {
          if (!(intrfc != null && LifecycleObserver::class.java.isAssignableFrom(intrfc))) {
            continue
          }
          if (c(intrfc) == 1) {
            types[klass] = type
            return type
          }
          if (constructors == null) {
            constructors = ArrayList()
          }
          constructors.addAll(adapters[intrfc]!!)
        }
        // A class with no observer supertypes contributes nothing and stays type 1.
        if (constructors != null) {
          adapters[klass] = constructors
          type = 2
        }
      }
    } else {
      adapters[klass] = listOf(declaredConstructor)
      type = 2
    }
  }
  // Cached so that repeat calls return at the first lookup.
  types[klass] = type
  return type
}
