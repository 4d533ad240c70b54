/*
 * Holds four optional application details, any of which may be null.
 */
package app.cyvevik

internal data class ApplicationPropertiesImpl(
    val name: String?,
    val version: String?,
    val packageName: String?,
    val installerPackageName: String?
)
