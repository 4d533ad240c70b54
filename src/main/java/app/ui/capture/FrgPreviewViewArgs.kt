/*
 * Rebuilds the preview screen's arguments from the Bundle that ActionCameraToPreview writes,
 * reading the keys type, file_path and preview_height. A missing key, or a string key holding
 * null, throws IllegalArgumentException, so no instance is ever built from partial arguments.
 */
package app.ui.capture

import android.os.Bundle
import androidx.navigation.NavArgs

data class FrgPreviewViewArgs(val type:String, val filePath:String, val previewHeight:Int):NavArgs {
    companion object{
        @JvmStatic
        fun fromBundle(bundle: Bundle) : FrgPreviewViewArgs {
            // This is set before any read so the bundle unparcels its contents with this class's
            // loader.
            bundle.classLoader = FrgPreviewViewArgs::class.java.classLoader

            val type : String?
            if(bundle.containsKey("type")){
                type = bundle.getString("type")

                // The key can be present yet map to null, so presence alone does not satisfy the
                // non-null type.
                if(type == null) throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }

            val filePath : String?
            if(bundle.containsKey("file_path")){
                filePath = bundle.getString("file_path")

                if(filePath == null) throw IllegalArgumentException("Argument \"file_path\" is marked as non-null but was passed a null value.")
            }else{
                throw IllegalArgumentException("Required argument \"file_path\" is missing and does not have an android:defaultValue")
            }

            val previewHeight : Int
            if(bundle.containsKey("preview_height")){
                // getInt returns 0 when the key holds a non-Int value, so only a missing key is
                // rejected, not a wrong type.
                previewHeight = bundle.getInt("preview_height")

            }else{
                throw IllegalArgumentException("Required argument \"preview_height\" is missing and does not have an android:defaultValue")
            }

            return FrgPreviewViewArgs(type, filePath, previewHeight)
        }
    }
}
