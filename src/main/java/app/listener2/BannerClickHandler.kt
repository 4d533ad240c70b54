/*
 * Declares the single callback through which search-home banners report their clicks.
 */
package app.listener2

/**
 * Receives a click on a search-home banner; type is the banner's view type.
 */
interface BannerClickHandler {

    fun onBannerClick(type: Int)
}
