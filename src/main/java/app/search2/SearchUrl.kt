/*
 * Pairs a search URL string with a script string.
 */
package app.search2

data class SearchUrl(val searchUrl: String, val script: String)
