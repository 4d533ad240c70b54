package app.ui.capture

/**
 * Holds the same three fields that FrgPreviewViewArgs reads back from its bundle.
 */
data class ActionCameraToPreview(
    val type:String,
    val filePath: String,
    val previewHeight: Int
)
