/*
 * Holds one footer link's label, which doubles as its click key, plus emphasis.
 */
package alarmsetting.ui

data class FooterLinkItem(val text: String, val isBold: Boolean)
