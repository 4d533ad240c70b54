/*
 * Share menu for one posting, identified by giNo, shown as a popup under an anchor view. Four
 * buttons ask the page in the given TellaniaWebView to share by running its app_share script with
 * a channel number from 1 to 4. The fifth button copies the posting's web URL, built by
 * NetworkManager from giNo, to the clipboard, shows a toast and logs a tracker event. Every button
 * closes the popup afterwards, even when its action throws.
 */
package com.tellania.app.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.tellania.app.R;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.web.TellaniaWebView;

import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.util.SystemUtil;

public class SharePopUp extends PopupWindow {

    private Activity mActivity;

    /**
     * Event category for the tracker call made when the URL is copied.
     */
    private static final String Tracker_Category = "채용view 액션";

    private TellaniaWebView mWebView;

    /**
     * Posting number passed to getWebGuinReadPage to build the copied URL.
     */
    private String giNo = "";

    public SharePopUp(Activity activity, TellaniaWebView webView, View contentView, String GINo, int width, int height) {
        super(contentView, width, height, false);
        this.mActivity = activity;
        this.mWebView = webView;
        this.giNo = GINo;
        init(contentView);
    }

    private void init(View contentView) {

        setOutsideTouchable(true);
        setFocusable(true);
        // The background together with outside-touchable lets a touch outside the window close the
        // popup.
        setBackgroundDrawable(new BitmapDrawable());

        contentView.findViewById(R.id.btnK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The number selects the share channel in the page's app_share function.
                    // Errors from the script call are ignored, and the popup still closes.
                    mWebView.loadScript("app_share(2)");
                } catch (Exception e) {
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.btnE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mWebView.loadScript("app_share(1)");
                } catch (Exception e) {
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.btnF).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mWebView.loadScript("app_share(3)");
                } catch (Exception e) {
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.btnT).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    mWebView.loadScript("app_share(4)");
                } catch (Exception e) {
                }
                dismiss();
            }
        });

        contentView.findViewById(R.id.btnU).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // API levels below 11 only have the text-based android.text.ClipboardManager;
                    // newer levels use a ClipData entry.
                    if (Build.VERSION.SDK_INT < 11) {
                        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(NetworkManager.newInstance(mActivity).getWebGuinReadPage(giNo));
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", NetworkManager.newInstance(mActivity).getWebGuinReadPage(giNo));
                        clipboard.setPrimaryClip(clip);
                    }
                    // The toast and the tracker event run only when the copy succeeded, because a
                    // throw jumps straight to the catch.
                    JKToastHelper.show(mActivity, mActivity.getString(R.string.share_toast_u));

                    GoogleTracker.sendEvent(mActivity, Tracker_Category, "URL 복사");
                } catch (Exception e) {
                }
                dismiss();
            }
        });
    }

    public void show(View parent) {
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        // Pinned to the top end corner with no horizontal offset, 15 dp below the anchor's bottom
        // edge.
        showAtLocation(parent, Gravity.TOP | Gravity.END, 0, parent.getBottom() + (int) SystemUtil.convertDpToPixel(15, mActivity));
    }

}
