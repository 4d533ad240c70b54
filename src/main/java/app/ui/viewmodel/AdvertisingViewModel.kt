/*
 * Holds text fields for an advertising screen, with loadingFlag starting false. Construction, and
 * each showAdvertisingTitle call, sends a string resource through
 * WebViewTranslator.translateOrCallback with a callback built from this view model and 2.
 */
package app.ui.viewmodel

import android.app.Application
import android.text.Spanned
import com.tellania.app.R
import app.tellania.albamonz.LambdaCallbackWrapper
import app.api2.ApiManager
import app.translate.WebViewTranslator
import app.ui.callback.WebViewToolbarViewModel
import app.ui.callbacks2.LoginResultCallback
import observable.ObservableField

class AdvertisingViewModel(application: Application, apiManager: ApiManager) : WebViewToolbarViewModel(application, apiManager) {
    val commentText: ObservableField<String?>
    val titleText5: ObservableField<Spanned?>
    val descriptionText: ObservableField<Spanned?>
    val footerText: ObservableField<Spanned?>
    val loadingFlag: ObservableField<Boolean?>

    init {
        this.commentText = ObservableField()
        this.titleText5 = ObservableField()
        this.descriptionText = ObservableField()
        this.footerText = ObservableField()
        this.loadingFlag = ObservableField()

        this.loadingFlag.set(false)

        // This runs after every field has been assigned, so a callback that runs during
        // construction finds the fields already created.
        WebViewTranslator.translateOrCallback(getStringById(R.string.advertising_comment_8), LoginResultCallback(this, 2))
    }

    /**
     * The template must take the title as a format argument; a specifier with no argument makes
     * format throw MissingFormatArgumentException.
     */
    fun showAdvertisingTitle(title: String) {
        WebViewTranslator.translateOrCallback(
            getStringById(R.string.advertising_comment_5).format(title),
            { LambdaCallbackWrapper(this, 2)(it) }
        )
    }
}
