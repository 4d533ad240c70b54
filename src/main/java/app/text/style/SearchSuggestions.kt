package app.text.style

/** The delete-to-line-end key command ([kind] 2), or the selection. */
class SearchSuggestions(val kind: Int)
