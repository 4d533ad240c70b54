package app.text.style

/** The saver that the filter sheet's saved index goes through (Compose's autoSaver). */
object FilterSheetSingletons {
    @JvmField val defaultValue: u1.q_2 = u1.q_2.auto()
}
