/*
 * Checks the two download paths of the app's web container view. For a blob: URL, onDownloadStart
 * loads JavaScript into the page that reads the blob and returns it as a base64 data URL through
 * the AndroidBlobJavaScriptInterface bridge. The bridge then decodes the data, writes it to the
 * public Downloads folder and posts one notification. An ordinary URL goes to DownloadManager
 * instead, and the enqueued request's title carries the file name taken from Content-Disposition.
 */
package app.web

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class BlobDownloadTest {

    @Test
    fun blobDownloadFromAPageIsSavedToDownloads() {
        // As on a device, the public folders (Downloads) lie under the external storage root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Inflating the layout builds an ABWebView that installs its own client and bridges, so a
        // plain Activity is enough as host.
        activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.view_web_container, null))
        val view = activity.findViewById<ABWebView>(R.id.webView)
        val page = shadowOf(view)

        // The page starts a blob download: the web view asks the page for the blob as base64.
        view.onDownloadStart("blob:https://m.tellania.com/1", "", "attachment; filename=cv.pdf", "application/pdf", 4)
        // The request to the page is a javascript load; only the bridge method's name is checked,
        // not the rest of the script.
        assertTrue(page.lastLoadedUrl.contains("AndroidBlobJavaScriptInterface.getBase64FromBlobData"))

        // The page answers through the blob bridge.
        val bytes = byteArrayOf(37, 80, 68, 70)
        (page.getJavascriptInterface("AndroidBlobJavaScriptInterface") as WebDownloadBridge)
            .getBase64FromBlobData("data:application/pdf;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP))
        // listFiles() gives null when the folder does not exist, so the !! also fails the test
        // when nothing created it.
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()!!
        assertEquals(1, saved.size)
        // Only the end of the name is fixed; what comes before _.pdf is not asserted.
        assertTrue(saved[0].name.endsWith("_.pdf"))
        // The file holds exactly the decoded bytes the page sent.
        assertArrayEquals(bytes, saved[0].readBytes())
        val notices = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        // allNotifications lists every notification posted on this manager; one is expected, for
        // the saved file.
        assertEquals(1, notices.size)

        // A file download whose server quotes the name is saved under the plain name.
        view.onDownloadStart("https://m.tellania.com/down.asp?no=1", "", "attachment; filename=\"cv.pdf\"", "application/pdf", 4)
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        // getRequest(0) is the first request enqueued; its title shows the quotes around cv.pdf
        // were stripped.
        assertEquals("cv.pdf", shadowOf(downloads.getRequest(0)).title)
    }
}
