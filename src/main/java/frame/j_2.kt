package frame

/** The edit command that deletes [before] characters before and [after] characters after the selection. */
class j_2(val before: Int, val after: Int)
