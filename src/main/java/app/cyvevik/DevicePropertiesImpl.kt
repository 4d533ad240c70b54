/*
 * Immutable snapshot of device, display, network and location details; most fields default to
 * null, the network type to unknown and the rooted flag to false, while manufacturer, model, OS
 * version and the emulator flag default to live build and device values.
 */
package app.cyvevik

import android.location.Location
import android.os.Build
import app.toolkit.ContextUtils
import network.NetworkType
import java.util.Locale

/**
 * These defaults are evaluated on each construction that omits them, so ContextUtils.isEmulator()
 * runs once per such instance, and equals and copy() cover all twenty fields.
 */
data class DevicePropertiesImpl(
    val locale: Locale? = null,
    val language: String? = null,
    val country: String? = null,
    val displayMetricsDensity: Float? = null,
    val screenWidth: Int? = null,
    val screenHeight: Int? = null,
    val screenWidthInPixels: Int? = null,
    val screenHeightInPixels: Int? = null,
    val realScreenWidth: Int? = null,
    val realScreenHeight: Int? = null,
    val realScreenWidthInPixels: Int? = null,
    val realScreenHeightInPixels: Int? = null,
    val networkType: NetworkType = NetworkType.NETWORK_TYPE_UNKNOWN,
    val networkCarrierName: String? = null,
    val manufacturer: String? = Build.MANUFACTURER,
    val deviceModel: String? = Build.MODEL,
    val osVersion: String? = Build.VERSION.RELEASE,
    val location: Location? = null,
    val isEmulator: Boolean = ContextUtils.isEmulator(),
    val isDeviceRooted: Boolean = false
)
