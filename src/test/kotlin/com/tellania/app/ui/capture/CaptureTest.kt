/*
 * Runs the capture screen under Robolectric with a shadowed camera device and the camera library's
 * classes instrumented, so taking a picture or a video really writes a file. ActMonCapture hosts a
 * navigation graph. The tests find the shown fragment as the NavHostFragment's primary navigation
 * fragment and wait for it with LauncherStart.await. The type extra picks the flow: jpg goes
 * through capture, preview and save, while mp4 records until the limit in value2 and returns
 * straight away.
 */
package com.tellania.app.ui.capture

import com.tellania.app.LauncherStart
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.tellania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** J15: a picture taken on the capture screen is shown on the preview and saved into the media store. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CameraDeviceShadow::class], instrumentedPackages = ["com.otaliastudios.cameraview"])
class CaptureTest {

    @Test
    fun pictureGoesToThePreviewAndIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        // The camera permission is granted up front so the screen does not stop at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = Intent(app, ActMonCapture::class.java).putExtra("type", "jpg")
        Robolectric.buildActivity(ActMonCapture::class.java, intent).setup().use { c ->
            val activity = c.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // Read again on every call, because navigation replaces the primary fragment.
            fun shown() = host.childFragmentManager.primaryNavigationFragment
            // Both the type and a created view are required, since the fragment can be primary
            // before its view exists.
            LauncherStart.await("the capture screen") { shown() is FrgCapture && shown()!!.view != null }

            activity.findViewById<View>(R.id.camera_capture_button).performClick()
            LauncherStart.await("the preview") { shown() is FrgPreviewView && shown()!!.view != null }
            val preview = shown() as FrgPreviewView
            // The preview's view model holds the file just written. A non-zero length proves the
            // shadowed camera produced bytes.
            val taken = preview.viewModel.getOutputFile()!!
            assertTrue(taken.length() > 0)
            // The picture is written first to the app's cache, under capture_data.
            assertEquals(File(preview.requireContext().cacheDir, "capture_data"), taken.parentFile)

            // The preview reuses the capture button's id for its save action.
            preview.requireView().findViewById<View>(R.id.camera_capture_button).performClick()
            LauncherStart.await("the screen closes after saving") { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The saved file's path comes back in the result's param extra.
            assertEquals(taken.absolutePath, shadowOf(activity).resultIntent.getStringExtra("param"))
            // The shadow content resolver records every insert. Exactly one must target external
            // images, and it carries the file's name and a JPEG MIME type.
            val saved = shadowOf(activity.contentResolver).insertStatements
                .single { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
            assertEquals(taken.name, saved.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            assertEquals("image/jpeg", saved.contentValues.getAsString(MediaStore.MediaColumns.MIME_TYPE))
        }
    }

    @Test
    fun videoEndsAtItsLimitAndIsReturned() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A video of at most one second: after the countdown it ends by itself.
        val intent = Intent(app, ActMonCapture::class.java).putExtra("type", "mp4").putExtra("value2", 1)
        Robolectric.buildActivity(ActMonCapture::class.java, intent).setup().use { c ->
            val activity = c.get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            LauncherStart.await("the capture screen") { host.childFragmentManager.primaryNavigationFragment?.view != null }

            activity.findViewById<View>(R.id.camera_capture_button).performClick()
            // No further tap and no preview step: the recording ends by itself and the screen
            // finishes.
            LauncherStart.await("the screen closes at the limit") { activity.isFinishing }
            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // The video comes back as the result's data URI rather than an extra, still under
            // capture_data.
            assertEquals("capture_data", File(shadowOf(activity).resultIntent.data!!.path!!).parentFile!!.name)
        }
    }
}
