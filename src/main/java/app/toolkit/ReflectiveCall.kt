/*
 * Holds one method name, its parameter types and its arguments, and invokes that method on the
 * stored instance. It searches only the methods declared on the class passed to invokeOn, so a
 * missing method throws NoSuchMethodException.
 */
package app.toolkit

/**
 * 리플렉션으로 메서드 호출만 담당
 */
class ReflectiveCall(
    private val instance: Any,
    private val methodName: String,
    private val values: Array<Any?>,
    private val parameterTypes: Array<Class<*>>
) {
    fun invokeOn(traversalClazz: Class<*>): Any? {
        return traversalClazz
            .getDeclaredMethod(methodName, *parameterTypes)
            .apply { isAccessible = true }
            .invoke(instance, *values)
    }
}
