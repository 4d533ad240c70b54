/*
 * Wraps one HTML string, and equality compares its contents.
 */
package app.search2

data class ShowHtml(val htmlStr: String)
