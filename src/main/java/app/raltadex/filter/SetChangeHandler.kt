/*
 * Builds a set callback that first stores the selection via setSelectedJobType and then passes the
 * same set to onChange.
 */
package app.raltadex.filter

private fun <T> SetChangeHandler(
    onChange: (Set<T>) -> Unit,
    setSelectedJobType: (Set<T>) -> Unit
): (Set<T>) -> Unit = { selected ->
    setSelectedJobType(selected)
    onChange(selected)
}
