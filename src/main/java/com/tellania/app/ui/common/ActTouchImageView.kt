/*
 * Shows one image full screen and saves it to the device gallery on request. initViewModel reads
 * url, param and param2 from the intent and stores the resolved image address in the view model's
 * currentUrl. The save button first checks the storage or media permission and either asks for it
 * or calls downloadImage. downloadImage takes the file extension and MIME type from url, downloads
 * the image from currentUrl through Glide on the IO dispatcher, and has saveImageToGallery copy it
 * into Pictures/Tellania. It then reports the result with a media scan and a toast. initViewModel
 * must run before a save, because downloadImage relies on the fields and currentUrl it fills in.
 */
package com.tellania.app.ui.common

import android.content.ContentValues
import android.content.pm.PackageManager
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import app.ui.base.BaseWebActivity
import app.ui.binding.ZoomImageBinding
import app.web.viewmodel.UrlViewModel
import com.tellania.app.R
import com.bumptech.glide.Glide
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import notifications.NotificationHelper
import app.util.ToastMaker
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.ExecutionException

/**
 * Full screen 이미지 view
 */
class ActTouchImageView : BaseWebActivity() {
    override fun getViewModel(): UrlViewModel = viewModelLazy.value
    /**
     * The view model is resolved once, on first access, with no locking
     * (LazyThreadSafetyMode.NONE), so it should only be touched from the main thread.
     */
    private val viewModelLazy: Lazy<UrlViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, UrlViewModel::class) { h60.ViewModelOwner(viewModelStore, this) } as UrlViewModel
    }
    override fun getLayoutId(): Int = R.layout.activity_full_image_view
    override fun getWebContainer(): FrameLayout? = null

    /**
     * These fields are filled in initViewModel. Only url is read again later, by downloadImage, to
     * pick the file extension.
     */
    var url: String = ""
    var param: String = ""
    var extraParam: String = ""

    override fun initViewModel(savedInstanceState: Bundle?) {
        getViewModel().setTitle(" ")
        getViewModel().setContent(getString(R.string.btn_save2), "")

        url = intent.getStringExtra("url") ?: ""
        param = intent.getStringExtra("param") ?: ""
        extraParam = intent.getStringExtra("param2") ?: ""

        // A relative url is combined with param and extraParam by apiManager.buildUrl; an absolute
        // one is used unchanged.
        getViewModel().currentUrl.setValue(
            if (!url.startsWith("http", false))
                apiManager.buildUrl(param, extraParam, url)
            else
                url
        )
    }

    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnBack -> {
                finish()
            }

            R.id.btnPopupText -> { // 저장 버튼
                // From API 33 the check is for READ_MEDIA_IMAGES, and below that for
                // WRITE_EXTERNAL_STORAGE. Request code 202 sends the answer to the matching branch
                // of onRequestPermissionsResult, which calls downloadImage if the permission is
                // granted.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    android.Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                if (ContextCompat.checkSelfPermission(activityContext, permission) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activityContext, arrayOf(permission), 202)
                } else {
                    downloadImage()
                }
            }
        }
    }

    override fun onPageAction(sendObject: String, loadURL: Boolean) {
    }

    /**
     * Copies the downloaded cache file into the gallery. It returns the saved file path before Q,
     * or the MediaStore content URI string from Q on. It returns null if the folder can't be
     * created, if no target was produced, or if any exception is thrown.
     */
    private fun saveImageToGallery(
        context: ActTouchImageView,
        file: File,
        filename: String,
        mimeType: String,
        setNoti: Boolean
    ): String? {
        try {
            val in_ = FileInputStream(file)
            val bis = BufferedInputStream(in_)
            val buf = ByteArrayOutputStream()
            // The whole image is read one byte at a time through the buffered stream into memory
            // before anything is written out.
            var result = bis.read()
            while (result != -1) {
                buf.write(result)
                result = bis.read()
            }
            var imageUri: Uri? = null
            var imageFile: File? = null
            var fos: OutputStream? = null
            // From Q the image goes through MediaStore into Pictures/Tellania, so imageFile stays
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Tellania")
                }

                // If the MediaStore insert returns null, no output stream is opened, and both
                // imageFile and imageUri stay null, so the method ends up returning null.
                imageUri = context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                if (imageUri != null) {
                    fos = context.contentResolver.openOutputStream(imageUri)
                }
            } else {
                val tellaniaFolder = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/Tellania"
                )
                if (!tellaniaFolder.exists()) {
                    // mkdir creates only the last path segment; if that fails the method returns
                    // null before writing anything.
                    val wasSuccessful = tellaniaFolder.mkdir()
                    if (!wasSuccessful) {
                        return null
                    }
                }
                imageFile = File(tellaniaFolder, filename)
                fos = FileOutputStream(imageFile)
            }

            if (fos != null) {
                fos.write(buf.toByteArray())
                fos.flush()
                fos.close()
            }

            in_.close()
            // The notification gets whichever of imageFile or imageUri was set, and setNoti is
            // passed through from the MIME type choice made in downloadImage.
            NotificationHelper.showImageNotification(
                context.activityContext,
                context.activityContext.getString(R.string.noti_save),
                context.activityContext.getString(
                    R.string.noti_save_det
                ),
                imageFile,
                imageUri, setNoti
            )
            when {
                // The file path wins over the URI; exactly one of them is set on a successful
                // save.
                imageFile != null -> return imageFile.toString()
                imageUri != null -> return imageUri.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {

        when (requestCode) {
            202 -> {
                try {
                    // An empty grantResults, as when the permission dialog is cancelled, falls to
                    // the error toast, just like a denial.
                    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        downloadImage()

                    } else {
                        ToastMaker.makeText(activityContext, getString(R.string.io_setting_error_message)).show()
                    }
                } catch (e: Exception) {
                    ToastMaker.makeText(activityContext, getString(R.string.io_setting_error_message)).show()
                }
            }
        }
        // The base class still receives every result, including code 202.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun downloadImage() {
        // visible is set to true for the duration of the save and reset at the end of the
        // coroutine.
        getViewModel().visible.postValue(true)
        val cal = Calendar.getInstance()
        val dotPosition = url.lastIndexOf('.')
        // The extension is taken only when the last dot comes after the last slash. For
        // "img/photo.PNG" the extension is "PNG", which gives image/png. For "a.b/photo" the
        // extension is "", so the MIME type falls back to image/jpeg and the file name ends with a
        // bare ".".
        val slashPosition = maxOf(url.lastIndexOf('/'), url.lastIndexOf('\\'))
        val mimeType: String
        val setNoti: Boolean
        val fileFormatter: String =
            if (dotPosition > slashPosition)
                url.substring(dotPosition + 1)
            else
                ""
        when (fileFormatter.lowercase(Locale.getDefault())) {
            "gif" -> {
                mimeType = "image/gif"
                // A GIF is the only type saved with setNoti false.
                setNoti = false
            }

            "png" -> {
                mimeType = "image/png"
                setNoti = true
            }

            else -> {
                mimeType = "image/jpeg"
                setNoti = true
            }
        }

        // The Calendar fields are joined with no separators. Calendar.MONTH counts from zero and
        // Calendar.HOUR is the 12-hour field, so the name is unique only down to the millisecond.
        val filename = StringBuilder().apply {
            append("Tellania")
            append('_')
            append(cal.get(Calendar.DAY_OF_YEAR))
            append(cal.get(Calendar.MONTH))
            append(cal.get(Calendar.YEAR))
            append('_')
            append(cal.get(Calendar.HOUR))
            append(cal.get(Calendar.MINUTE))
            append(cal.get(Calendar.SECOND))
            append(cal.get(Calendar.MILLISECOND))
            append('.')
            append(fileFormatter)
        }
            .toString()
        // The coroutine runs in GlobalScope and can outlive the activity, which is why the success
        // path checks isActivityAlive before scanning.
        GlobalScope.launch(Dispatchers.Main) {
            val contentAsync = async(Dispatchers.IO) {
                try {
                    val gl = Glide.with(activityContext)
                    // submit().get() blocks the IO thread until Glide has the file on disk. The
                    // download uses currentUrl, not the raw url field.
                    saveImageToGallery(
                        this@ActTouchImageView,
                        gl.downloadOnly()
                            .load(getViewModel().currentUrl.value ?: "").submit().get(),
                        filename,
                        mimeType,
                        setNoti
                    )
                } catch (e: InterruptedException) {
                    // Only interruption and Glide execution failures are caught here; errors
                    // during the copy are already caught inside saveImageToGallery and come back
                    // as null.
                    null
                } catch (e: ExecutionException) {
                    null
                }
            }
            // A non-null result is the saved path or URI string. It is passed to the media scanner
            // with the chosen MIME type, and a success toast is shown if the activity is alive. A
            // null result shows the failure toast without that check.
            contentAsync.await()?.run {
                if (isActivityAlive()) {
                    MediaScannerConnection.scanFile(
                        this@ActTouchImageView.activityContext,
                        arrayOf(this),
                        arrayOf(mimeType), null
                    )
                    ToastMaker.makeText(
                        this@ActTouchImageView.activityContext,
                        this@ActTouchImageView.activityContext.getString(R.string.noti_save_det)
                    ).show()
                }
            } ?: run {
                ToastMaker.makeText(
                    activityContext,
                    activityContext.getString(R.string.image_save_fail)
                ).show()
            }
            getViewModel().visible.postValue(false)
        }
    }
}
