/*
 * One shared saver, created once when the object is first loaded and reused by every reader.
 */
package app.text.style

/** The saver that the filter sheet's saved index goes through (Compose's autoSaver). */
object FilterSheetSingletons {
    @JvmField val defaultValue: u1.FunctionSaver = u1.FunctionSaver.auto()
}
