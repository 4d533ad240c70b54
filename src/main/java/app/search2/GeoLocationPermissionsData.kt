/*
 * Pairs a geolocation permission origin with its WebView callback, both nullable.
 */
package app.search2

import android.webkit.GeolocationPermissions

data class GeoLocationPermissionsData(
    val origin: String?,
    val callback: GeolocationPermissions.Callback?
)
