package i1

/** Short name of the Compose runtime's ComposablesKt: b fails on a composer without the expected applier. */
object InvalidApplier {
    @JvmStatic
    fun b(): Nothing = throw IllegalStateException("Invalid applier")
}
