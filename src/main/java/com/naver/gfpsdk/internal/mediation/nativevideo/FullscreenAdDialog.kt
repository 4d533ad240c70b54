/*
 * Hosts a NativeAdRenderer2Container in a cancelable full-screen dialog that builds its content
 * transparent, fades it in on show, and dismisses on the container's negative click.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.naver.gfpsdk.mediation.nda.R

internal class FullscreenAdDialog(context : Context) : Dialog(context, R.style.FullscreenDialogTheme) {
    internal val contentView: NativeAdRenderer2Container = NativeAdRenderer2Container(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setCancelable(true)
        contentView.setNegativeClickListener {
            dismiss()
        }
        // Starts invisible because Dialog.show runs onCreate on first show, so the fade-in started
        // right after reveals the content.
        contentView.alpha = 0.0f
    }

    override fun show() {
        super.show()
        contentView.startFadeIn()
    }

    /**
     * Listens to clicks on the whole container, separate from the negative-click handler that
     * dismisses.
     */
    internal fun setOnCloseListener(listener : View.OnClickListener) {
        contentView.setOnClickListener(listener)
    }
}
