package c10

/**
 * A marker annotation under a short name that the code puts on classes and functions; it has no
 * effect at run time.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class e_2
