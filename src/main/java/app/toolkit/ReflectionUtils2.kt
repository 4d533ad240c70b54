/*
 * Reflection helpers that call a named instance method or static method, passing each Param's
 * value as an argument. Every parameter type is declared as Context, so only methods whose
 * parameters are all Context can be found. Instance calls go through ReflectiveCall and
 * invokeWithSuperclassFallback, which climb the superclasses until a declared method matches. A
 * target exception that is a RuntimeException or an Error is rethrown as is; anything else is
 * wrapped in a RuntimeException.
 */
package app.toolkit

import android.content.Context
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

object ReflectionUtils2 {
    /**
     * The cast to V is unchecked and erased, so a value of the wrong type only fails later, where
     * it is used as V.
     */
    class Param<V>(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val value: V = value as V
    }

    /**
     * Class.forName also initializes the class, and runCatching turns any throwable, including a
     * missing class or a failing initializer, into false.
     */
    @JvmStatic
    fun isClassPresent(fullyQualifiedClassName: String): Boolean {
        return kotlin.runCatching {
            Class.forName(fullyQualifiedClassName)
        }.getOrNull() != null
    }

    /**
     * 리플렉션으로 메서드 호출
     *
     * 메서드 호출과 예외 변환을 담당
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> invokeInstance(
        instance: Any,
        methodName: String,
        vararg classParameters: Param<*>,
    ): R {
        return try {
            // Two Params, for example, look up methodName(Context, Context), whatever the values'
            // actual types are.
            val paramsClass = Array<Class<*>>(
                size = classParameters.size,
                init = {
                    Context::class.java
                },
            )
            val params = Array<Any?>(
                size = classParameters.size,
                init = { i ->
                    classParameters[i].value
                },
            )

            instance.javaClass.invokeWithSuperclassFallback(
                ReflectiveCall(
                    instance = instance,
                    methodName = methodName,
                    values = params,
                    parameterTypes = paramsClass,
                ),
            ) as R
        } catch (e: InvocationTargetException) {
            // A checked target exception, such as IOException, is wrapped in a new
            // RuntimeException.
            throw e.targetException as? RuntimeException
                ?: (e.targetException as? Error)
                ?: RuntimeException(e.targetException)
        } catch (e: Exception) {
            // Lookup failures are wrapped here once more, including the RuntimeException that is
            // thrown when the superclasses run out.
            throw RuntimeException(e)
        }
    }

    /**
     * NoSuchMethodException 발생 시 슈퍼클래스로 올라가며 다시 호출
     */
    @JvmStatic
    fun Class<*>.invokeWithSuperclassFallback(call: ReflectiveCall): Any? {
        var traversalClazz: Class<*> = this

        while (true) {
            // Only NoSuchMethodException continues the loop; InvocationTargetException and any
            // other exception propagate to the caller immediately.
            try {
                return call.invokeOn(traversalClazz)
            } catch (e: NoSuchMethodException) {
                // Object has a null superclass, which ends the climb by wrapping the last
                // NoSuchMethodException.
                traversalClazz = traversalClazz.superclass ?: throw RuntimeException(e)
            }
        }
    }

    /**
     * 정적 메서드 호출
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <R> invokeStatic(
        fullyQualifiedClassName: String,
        methodName: String,
        vararg classParameters: Param<*>,
    ): R {
        // Class.forName sits outside the try, so a missing class throws ClassNotFoundException
        // without being wrapped.
        val clazz = Class.forName(fullyQualifiedClassName)

        return try {
            val paramsClass = Array<Class<*>>(
                size = classParameters.size,
                init = {
                    Context::class.java
                },
            )
            val params = Array<Any?>(
                size = classParameters.size,
                init = {
                    classParameters[it].value
                },
            )

            // Only methods declared on clazz itself are searched; unlike invokeInstance, there is
            // no superclass fallback.
            clazz.getDeclaredMethod(
                methodName,
                *paramsClass,
            ).apply {
                isAccessible = true

                // A non-static match is rejected here, and the catch below wraps the
                // IllegalArgumentException in a RuntimeException.
                if (!Modifier.isStatic(modifiers)) {
                    throw IllegalArgumentException("$this is not static")
                }
            }.invoke(
                null,
                *params,
            ) as R
        } catch (e: InvocationTargetException) {
            throw e.targetException as? RuntimeException
                ?: (e.targetException as? Error)
                ?: RuntimeException(e.targetException)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
