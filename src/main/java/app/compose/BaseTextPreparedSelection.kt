/*
 * TextFieldPreparedSelection adds no members, so code typed against BaseTextPreparedSelection
 * accepts either kind of selection.
 */
package app.compose

/**
 * The text field's prepared selection, as the delete-next-word command reads
 * it: c() the next word's end (null at the end of the text), f the packed selection.
 */
interface BaseTextPreparedSelection {
    val f: Long
    fun c(): Int?
}

/** The prepared selection of a plain text field. */
interface TextFieldPreparedSelection : BaseTextPreparedSelection
