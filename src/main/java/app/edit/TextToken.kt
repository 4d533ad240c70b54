package app.edit

/** The edit command that commits [text] and puts the cursor [newCursorPosition] after it. */
class TextToken(val text: String, val newCursorPosition: Int)
