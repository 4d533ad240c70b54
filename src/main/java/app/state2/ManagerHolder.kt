/*
 * Provides a lazily created shared holder whose default manager is taken from CompletionProbe's
 * lazy instance when the holder is first built.
 */
package app.state2

class ManagerHolder(
    val manager: CompletionProbe = CompletionProbe.instance.value,
) {
    companion object {
        val instance = lazy(Factory)
    }

    private object Factory : Function0<ManagerHolder> {
        override fun invoke(): ManagerHolder {
            return ManagerHolder()
        }
    }
}
