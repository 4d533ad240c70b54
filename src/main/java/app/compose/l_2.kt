package app.compose

/**
 * The text field's prepared selection, under its short name, as the delete-next-word command reads
 * it: c() the next word's end (null at the end of the text), f the packed selection.
 */
interface l_2 {
    val f: Long
    fun c(): Int?
}

/** The prepared selection of a plain text field. */
interface y1_2 : l_2
