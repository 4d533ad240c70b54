/*
 * Maps a class to its JVM name through Class.name, as a plain function object.
 */
package ad.mediation

internal object AdRegistry : Function1<Class<*>, String> {
    override fun invoke(clazz: Class<*>): String {
        return clazz.name
    }
}
