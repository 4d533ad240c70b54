package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tellania.app.R
import com.tnkfactory.ad.TnkOfferwall

/**
 * The default for tnkOfferwall gives the no-argument constructor that the fragment manager uses to
 * recreate the dialog (after rotation or process death); the recreated dialog has no offerwall.
 */
class TnkEmbedAdListFeedDialog(val tnkOfferwall: TnkOfferwall? = null) : DialogFragment(R.layout.com_tnk_offerwall_extra_list_popup) {

    /**
     * setStyle must run here, before the dialog is built, or the no-title full-screen style is not
     * applied.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.tnk_full_screen_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
