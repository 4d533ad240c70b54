/*
 * Navigation action to the preview destination. Its Bundle keys type, file_path and preview_height
 * must match what FrgPreviewViewArgs.fromBundle reads.
 */
package app.ui.capture

import android.os.Bundle
import androidx.navigation.NavDirections
import com.tellania.app.R

data class ActionCameraToPreview(
    val type:String,
    val filePath: String,
    val previewHeight: Int
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_camera_to_preview

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("type", type)
            putString("file_path", filePath)
            putInt("preview_height", previewHeight)
        }
}
