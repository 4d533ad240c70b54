package app.text.style

/** The delete-backward key command: deletes [count] characters before the cursor, or the selection. */
class InternalViewableImpression(val count: Int)
