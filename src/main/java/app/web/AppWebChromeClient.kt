/*
 * Implements the web view's browser callbacks: a file chooser with optional camera capture, JS
 * alert and confirm dialogs, fullscreen video, geolocation and media permission prompts, and page
 * progress. A file-chooser request stores its ValueCallback in filePathCallback, checks storage
 * and camera permissions, then launches a chooser whose extra initial intent comes from
 * createCaptureIntent, which prepares an output file through createMediaFile. JS messages go
 * through parseDialogParams and, when enabled, WebViewTranslator, and end in showAlertDialog or
 * showConfirmDialog, which store the built dialog in alertDialog. onShowCustomView and
 * onHideCustomView must be called in pairs: they share customView, customViewContainer,
 * customViewCallback and savedScrollY, and setFullscreen switches window flags and orientation
 * between them.
 */
package app.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.tellania.app.R
import com.tellania.app.web.ABWebView
import com.google.gson.Gson

import app.model.ButtonPrompt
import app.search2.AlertDialogFactory
import app.search2.EventBus
import app.search2.GeoLocationPermissionsData
import app.translate.WebViewTranslator
import app.ui.base.BaseWebActivity
import app.util.Logger2

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AppWebChromeClient(val context: Context, val abWebView: ABWebView, var progressWebView: ABWebView?): WebChromeClient() {

    /**
     * The pending chooser callback from the page. Before it is replaced or dropped, it is answered
     * with null so the earlier request is released.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Set together with customView in onShowCustomView, so onHideCustomView can rely on it being
     * non-null whenever customView is non-null.
     */
    var customViewCallback: CustomViewCallback? = null
    var customView: View? = null
    var customViewContainer: FullscreenContainer? = null

    /**
     * The most recent JS dialog built by showAlertDialog or showConfirmDialog. It is set to null
     * whenever a dialog is refused or fails.
     */
    var alertDialog : AlertDialog? = null

    /**
     * A "file:" prefix plus the capture file's absolute path, set each time createCaptureIntent
     * prepares an output file.
     */
    var cameraFilePath: String? = null

    /**
     * The web view's scroll offset, captured on every setFullscreen call and restored after the
     * fullscreen view is hidden.
     */
    var savedScrollY : Int = 0

    /**
     * A black fullscreen host for the page's custom view (for example, video).
     */
    class FullscreenContainer(ctx: Context) : FrameLayout(ctx) {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(evt: MotionEvent): Boolean {
            // Consumes every touch the child view leaves unhandled, so taps never fall through to
            // the views beneath it.
            return true
        }

    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        Logger2.printDebug("onGeolocationPermissionsShowPrompt")
        // Does not answer the callback here. Whoever handles GeoLocationPermissionsData must
        // invoke it with the origin.
        EventBus.postEvent(GeoLocationPermissionsData(origin, callback))
    }

    /**
     * Type 1 gives a ".jpg" file in the Pictures app directory. Any other type gives a ".mp4" file
     * in the Movies app directory. Returns null if external storage is unavailable or the
     * directory cannot be created.
     */
    @Throws(IOException::class)
    fun createMediaFile(type: Int): File? {
        val timeStamp: String = SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date())
        // createTempFile appends its own unique digits after this prefix, so two calls within the
        // same second still get distinct files.
        val fileName: String = "file_" + timeStamp + '_'
        val storageDir: File? =
            when (type) {
                1 -> context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                else -> context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
            }
        if (storageDir != null) {
            // mkdir creates only the last path level, so the parent directory must already exist.
            if (!storageDir.exists() && !storageDir.mkdir()) {
                return null
            }
            return File.createTempFile(fileName, if (type == 1) ".jpg" else ".mp4", storageDir)
        } else {
            return null
        }
    }

    /**
     * Returning true tells the web view that this client will answer filePathCallback. If
     * fileChooserParams is null, nothing is launched.
     */
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        try {
            fileChooserParams?.let { param ->
                // Double check that we don't have any existing callbacks
                this.filePathCallback?.onReceiveValue(null)
                this.filePathCallback = filePathCallback

                val acceptTypes = param.acceptTypes
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = acceptTypeToMime(acceptTypes)

                var mediaType = 0
                intent.type?.let { type ->
                    if (type.lowercase(Locale.getDefault()).contains("image")) {
                        mediaType = 0x01
                    } else if (type.lowercase(Locale.getDefault()).contains("video")) {
                        mediaType = 0x02
                    }
                }

                // From API 33 (TIRAMISU) onward, READ_EXTERNAL_STORAGE is not requested, so a
                // plain file pick with mediaType 0 needs no permissions at all.
                val permissions: ArrayList<String> =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayListOf()
                    } else {
                        arrayListOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }

                if (mediaType != 0) {
                    permissions.add(Manifest.permission.CAMERA)
                }

                if (!permissions.isNullOrEmpty()) {
                    // The loop skips permissions already granted. It stops at the first missing
                    // one, requests the whole list at once, and cancels the chooser, so the page
                    // must open the chooser again after the user responds.
                    for (permission in permissions) {
                        Logger2.printDebug("permissions :: $permission")
                        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                            continue
                        }
                        // A permission is missing: request all of them and drop the pending chooser callback
                        ActivityCompat.requestPermissions(context as Activity, permissions.toTypedArray(), 304)
                        this.filePathCallback?.onReceiveValue(null)
                        this.filePathCallback = null
                        return true
                    }
                }

                // When mediaType is 0, createCaptureIntent returns a second GET_CONTENT intent.
                // When capture setup fails, the list is empty and only the plain picker is
                // offered.
                val intentList =
                    listOfNotNull(createCaptureIntent(mediaType)).toTypedArray<Intent>()


                val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "file Chooser")

                // add default takes photo

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList)

                (context as Activity).startActivityForResult(
                    chooserIntent,
                    4002
                )
            }
        } catch (e: Exception) {
            // Any failure cancels the pending callback so the page is not left waiting.
            this.filePathCallback?.onReceiveValue(null)
            this.filePathCallback = null
            e.printStackTrace()
        }

        return true
    }

    // For capture types the intent is only returned when an output file was created and a camera app can handle it
    fun createCaptureIntent(type: Int): Intent? {
        try {
            val capturetIntent = Intent(
                when (type) {
                    1 -> MediaStore.ACTION_IMAGE_CAPTURE
                    2 -> MediaStore.ACTION_VIDEO_CAPTURE
                    else -> Intent.ACTION_GET_CONTENT
                }
            )
            capturetIntent.addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            if (type != 0) {
                val mediaFile = try {
                    createMediaFile(type)
                } catch (e: IOException) {
                    null // 파일 생성 실패 시 null
                }

                mediaFile?.let { file ->
                    val outputFileUri =
                        FileProvider.getUriForFile(
                            context.applicationContext,
                            "com.tellania.app.provider",
                            file
                        )
                    // cameraFilePath is overwritten even when no camera app resolves below, so it
                    // can point to a file for which no capture intent was returned.
                    cameraFilePath = "file:" + file.absolutePath
                    capturetIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri)
                    capturetIntent.putExtra("FilePath", cameraFilePath)

                    if (capturetIntent.resolveActivity(context.packageManager) != null) {
                        return capturetIntent
                    }
                }
                return null
            }
            return capturetIntent
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Returns a new 10x10 ARGB_8888 bitmap, whose pixels start fully transparent.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(
            10,
            10,
            Bitmap.Config.ARGB_8888
        )
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Progress is forwarded only when a separate progressWebView is attached. Its
        // webViewCallback receives the reporting WebView itself.
        progressWebView?.let {
            Logger2.printDebug("onProgressChanged: " + newProgress)
            it.webViewCallback?.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Returning true means this client owns result. Every path below either cancels it or passes
     * it on to a dialog listener or a translation callback.
     */
    override fun onJsAlert(view: WebView, url: String, message: String,
                           result: JsResult): Boolean {
        Logger2.printDebug("onJsAlert message:: $message")
        Logger2.printDebug("onJsAlert url :: $url")

        // An alert whose text equals this localized string is cancelled without showing anything.
        if (message == view.context.getString(R.string.js_alert_request_login_msg)) {
            result.cancel()
            return true
        }

        with(context) {
            if (this is BaseWebActivity) {
                // No dialog is shown while the activity is dead, finishing or not in the
                // foreground. The alert is cancelled instead.
                if (this.isActivityAlive().not() || this.isFinishing || this.getViewModel().isForeground.not()) {
                    alertDialog = null
                    result.cancel()

                    return true
                }
            }
        }

        try {
            val params = parseDialogParams(message)
            val translator = WebViewTranslator

            // With translation on, the dialog is built inside TranslatedAlertCallback rather than
            // here.
            if (translator.isLabTranslateEnabled()) {
                translator.translateOrCallback(
                    params.text,
                    TranslatedAlertCallback(translator, params, this, view, result)
                )
            } else {
                showAlertDialog(view, params, result)
            }
        } catch (e: Exception) {
            alertDialog = null
            e.printStackTrace()
            result.cancel()
        }
        // Attaches the listener to whatever dialog alertDialog holds once the branch above has
        // returned.
        alertDialog?.setOnDismissListener(DismissLogListener())

        return true
    }

    /**
     * Uses the same guard and translation split as onJsAlert, but with no login-message shortcut
     * and no dismiss logger.
     */
    override fun onJsConfirm(view: WebView, url: String, message: String,
                             result: JsResult): Boolean {
        Logger2.printDebug(message)
        with(context) {
            if (this is BaseWebActivity) {
                if (this.isActivityAlive().not() || this.isFinishing || this.getViewModel().isForeground.not()) {
                    alertDialog = null
                    result.cancel()

                    return true
                }
            }
        }

        try {
            val params = parseDialogParams(message)
            val translator = WebViewTranslator
            if (translator.isLabTranslateEnabled()) {
                translator.translateOrCallback(
                    params.text,
                    TranslatedOpenAlertCallback(translator, params, this, view, result)
                )
            } else {
                showConfirmDialog(view, params, result)
            }
        } catch (e: Exception) {
            alertDialog = null
            e.printStackTrace()
            result.cancel()
        }
        return true
    }

    /**
     * Only the protected-media resource is granted, and only that one resource, even if the
     * request also asks for others. Requests without it go to the base implementation.
     */
    override fun onPermissionRequest(request: PermissionRequest) {
        val resources = request.resources
        for (i in resources.indices) {
            if (PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID == resources[i]) {
                request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                return
            }
        }
        super.onPermissionRequest(request)
    }

    /**
     * Handles JSON only when the text starts with "{" and contains "text". A Gson null result or a
     * parse error falls back to using the raw message as the text. For example, {"text":"Hi"}
     * becomes text "Hi" with the default buttons, while plain "Hello" becomes text "Hello" with
     * the same defaults.
     */
    fun parseDialogParams(params: String?): ButtonPrompt {
        var prompt: ButtonPrompt
        try {
            prompt =
                if (!params.isNullOrEmpty() && params.startsWith("{") && params.contains("text")) {
                    Gson().fromJson(params, ButtonPrompt::class.java) ?: ButtonPrompt(params)
                } else {
                    ButtonPrompt(params ?: "")
                }
        } catch (e: Exception) {
            prompt = ButtonPrompt(params ?: "")
        }

        // Empty button labels are filled with the localized OK and Cancel strings, so the dialog
        // builders always receive labels.
        if (prompt.primaryButton.isEmpty()) prompt.primaryButton =
            context.getString(R.string.btn_ok)
        if (prompt.secondaryButton.isEmpty()) prompt.secondaryButton =
            context.getString(R.string.btn_cancel)

        return prompt
    }

    /**
     * result is not completed here. It is handed to the positive and cancel listeners, which
     * finish it from the dialog's buttons.
     */
    fun showAlertDialog(
        view: WebView,
        params: ButtonPrompt,
        result: JsResult
    ) {
        val factory = AlertDialogFactory(view.context)
        alertDialog =
            factory.createWithPositive(
                params.text,
                params.primaryButton,
                JsPromptOkListener(this, result),
                JsDialogCancelListener(this, result)
            )
    }

    /**
     * The three listeners cover the positive button, the negative button, and dismissal, and each
     * receives the same JsResult.
     */
    fun showConfirmDialog(
        view: WebView,
        params: ButtonPrompt,
        promptResult: JsResult
    ) {
        val factory = AlertDialogFactory(view.context)
        alertDialog =
            factory.createWithPositiveNegative(
                params.text,
                params.primaryButton,
                params.secondaryButton,
                JsDialogOkListener(this, promptResult),
                JsDialogNegativeListener(this, promptResult),
                JsDismissCancelListener(this, promptResult)
            )
    }

    override fun onShowCustomView(
        view: View,
        callback: CustomViewCallback
    ) {
        // Only one custom view is shown at a time. A second request is refused at once by
        // reporting it as hidden.
        if (this.customView != null) {
            callback.onCustomViewHidden()
            return
        }
        val matchParent = FrameLayout.LayoutParams.MATCH_PARENT
        val layoutParameters = FrameLayout.LayoutParams(matchParent, matchParent)
        // Assumes the decor view is a FrameLayout, so the container sits above all of the
        // activity's content.
        val decorView = (context as Activity).window.decorView as FrameLayout
        customViewContainer = FullscreenContainer(context).apply {
            setBackgroundColor(context.getColor(R.color.black))
            addView(view, layoutParameters)
        }

        decorView.addView(customViewContainer, layoutParameters)

        this.customView = view

        // setFullscreen also saves the current scroll offset before the window changes.
        setFullscreen(true)
        customViewCallback = callback

        super.onShowCustomView(view, callback)
    }

    override fun onShowCustomView(
        view: View,
        requestedOrientation: Int,
        callback: CustomViewCallback
    ) {
        // The requested orientation is ignored. setFullscreen always switches to sensor
        // orientation.
        onShowCustomView(view, callback)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onHideCustomView() {
        if (customView != null) {
            // setFullscreen runs while customView is still set, so the custom view's system UI
            // flags are reset too. It also re-captures savedScrollY at this moment.
            setFullscreen(false)
            (context as Activity).apply {
                val decorView = this.window.decorView as FrameLayout
                decorView.removeView(customViewContainer)
                customViewContainer = null
                customView = null
                customViewCallback!!.onCustomViewHidden()

                // Leaving fullscreen always forces portrait, whatever the orientation was before.
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                if (savedScrollY !=0) {
                    try {
                        // The 500 ms delay lets layout settle after the orientation change before
                        // the scroll offset is restored. An offset of 0 is never restored.
                        abWebView.postDelayed(Runnable {abWebView.scrollY = savedScrollY}, 500)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun setFullscreen(enabled: Boolean) {
        try {
            savedScrollY = abWebView.scrollY
        } catch (e: Exception) {
            savedScrollY = 0
            e.printStackTrace()
        }
        val activity = context as Activity
        val window = activity.window
        val winParams = window.attributes
        if (enabled) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            // Sets or clears only the FLAG_FULLSCREEN bit, so all other window flags are left as
            // they were.
            winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else {
            winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            customView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        // Assigning the attributes back is what applies the flag change to the window.
        window.attributes = winParams
    }

    companion object {
        fun acceptTypeToMime(acceptType: Array<String>?): String {
            var mime = "*/*"

            acceptType?.let {type ->
                for(i in type) {
                    val lowerCase = i.lowercase(Locale.ROOT)
                    if(lowerCase.contains("video")) return "video/*"
                    if(lowerCase.contains("vidalba")) return "video/*"
                    if(lowerCase.contains("mp4")) return "video/*"
                    if(lowerCase.contains("image")) return "image/*"
                    if(lowerCase.contains("imgalba")) return "image/*"
                    if(lowerCase.contains("jpeg")) return "image/*"
                    if(lowerCase.contains("jpg")) return "image/*"
                    if(lowerCase.contains("png")) return "image/*"
                }
            }

            return mime
        }
    }

}
