/*
 * A plain function object that fits where a one-argument lambda is expected; invoke never reads
 * kind.
 */
package translate

import app.util.Logger2

/**
 * Success handler of the selected language model's deletion; like KoreanModelDeletedCallback it
 * ignores its argument and only logs.
 */
class LanguageModelDeletedCallback(val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        Logger2.printDebug("Selected language model deleted successfully.")
    }
}
