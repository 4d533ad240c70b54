/*
 * Adds one dialog to the common web view. The dialog ignores back presses and outside taps; OK
 * opens the ISP app's store listing and closes the payment page, while Cancel only closes the
 * dialog.
 */
package com.tellania.app.page.my_service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.tellania.app.R;
import com.tellania.app.page.common.Act_CommonWebView;

/**
 * The payment page: the common web view on the payment URL (pURL, pTitle, pParam). When the card
 * company's ISP app is needed but not installed, doShowDialogISP offers to install it.
 */
public class Act_Pay extends Act_CommonWebView {

    /**
     * A market: address, which the device's store app opens.
     */
    private static final String ISP_MARKET_URL = "market://details?id=kvp.jjy.MispAndroid320";

    public void doShowDialogISP() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.pay_isp_install)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ISP_MARKET_URL)));
                        // After the store, the user comes back to the screen before payment, not
                        // to this page.
                        finish();
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
