/*
 * Shows the push-alert opt-in dialogs for one Activity and applies the result of the subscription
 * request. showNoticeAlert offers the general alert once, guarded by a stored flag, and
 * showSuitAlert offers an alert tied to a suit_no value. Both send their opt-in through
 * NetworkManager.AlramSet, with this object as the callback and a request code of 36 or 37.
 * onMashUpCallbackSuccess uses that code to decide which AlramManager values to store and which
 * toast to show. The mDialog and suitNo fields are shared between the dialog builders and those
 * callbacks, so each new dialog replaces what a pending response will dismiss or record.
 */
package com.tellania.app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tellania.app.R;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class FirstPushAlertUtil implements MashUpCallback {
    private Activity mActivity;
    /**
     * Holds the dialog most recently built by either show method; its button listeners and both
     * network callbacks dismiss it.
     */
    private AlertDialog mDialog;
    /**
     * Read when the suit dialog's opt-in button is clicked and again when request 37 succeeds, so
     * a later showSuitAlert call changes what is sent and stored.
     */
    private String suitNo = "";

    public FirstPushAlertUtil(Activity activity) {
        mActivity = activity;
    }

    public static FirstPushAlertUtil newInstance(Activity activity) {
        return new FirstPushAlertUtil(activity);
    }

    public void showNoticeAlert() {
        // Below Honeycomb the dialog helper is given true for forApis; from Honeycomb on it is
        // given false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            showNoticeAlert(false);
        else
            showNoticeAlert(true);
    }

    /**
     * 알림신청 선언
     */
    public void showNoticeAlert(boolean forApis) {
        try {
            // The dialog appears only if the flag has never been set and getSub4 is not "1"; once
            // it is shown, it is not offered again.
            if (!SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "FIRST_PUSH_ALERT_CHECK", false) &&
                    !AlramManager.getSub4(mActivity).equals("1")) {

                // Set before the dialog is built, so the alert counts as shown even if building
                // fails later.
                SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_PUSH_ALERT_CHECK", true);
                String introData = SharedPreferencesUtil.getSharedPreference(mActivity, "intro_data_AGREE");
                if (TextUtils.isEmpty(introData))
                    introData = mActivity.getString(R.string.alram_alert_contents);

                // Braces mark highlighted text: "Turn on {alerts}" becomes "Turn on <font
                // color='#FF6633'>alerts</font>", which Html.fromHtml then renders in that colour.
                introData = introData.replace("{", "<font color='#FF6633'>").replace("}", "</font>");

                View view = mActivity.getLayoutInflater().inflate(R.layout.view_push_alert, null);
                ((TextView) view.findViewById(R.id.txtContents)).setText(Html.fromHtml(introData));
                ((TextView) view.findViewById(R.id.txtAlertInfo)).setText(Html.fromHtml(mActivity.getString(R.string.alram_toast_contents2)));

                mDialog = JKDialogHelper.newInstance(mActivity, forApis).alert(view, R.style.AppTheme_Dialog_white, mActivity.getString(
                        R.string.alram_alert_on),
                        mActivity.getString(R.string.btn_close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface arg0, int arg1) {
                                // Request code 36 routes the response to the Sub4 branch of
                                // onMashUpCallbackSuccess; the dialog stays open until a callback
                                // dismisses it.
                                NetworkManager.newInstance(mActivity).AlramSet(FirstPushAlertUtil.this, "4", "1", "1", "1", "0", "",
                                        new TellaniaProgressDialog(mActivity), 36);
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                mDialog.dismiss();
                                // Declining shows the off-state toast, and cancelling the dialog
                                // does the same through the cancel listener below.
                                showToast(false);
                            }
                        },
                        new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                try {
                                    // Colours are applied in onShow because the dialog buttons
                                    // exist only once the dialog is shown; any failure here just
                                    // leaves the default colours.
                                    final int colorRed = mActivity.getResources().getColor(R.color.colorAccent);
                                    final int colorDark = mActivity.getResources().getColor(R.color.colorBlack);
                                    mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorDark);
                                    mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorRed);
                                } catch (Exception e) {
                                }
                            }
                        }
                );

                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialogInterface) {
                        showToast(false);
                    }
                });
            }

        } catch (Exception e) {
        }
        // Runs even when the try block threw, so any failure still marks the alert as shown.
        SharedPreferencesUtil.putSharedPreference(mActivity, "FIRST_PUSH_ALERT_CHECK", true);
    }

    public void showSuitAlert(String suit_no) {
        showSuitAlert(suit_no, mActivity.getString(R.string.alram_alert_contents3), false);
    }

    public void showSuitAlert(final String suit_no, String message, boolean auto) {
        // Stored before the null or empty check, so even an empty value replaces the previous one.
        suitNo = suit_no;
        try {
            if (suit_no == null || suit_no.equals("")) return;

            // An active Sub1 setting is reset to Sub1 "0", Sub1_1 "0", Sub1_2 "0" and Sub1_3 "1"
            // before the dialog is shown, whatever the user then chooses.
            if (AlramManager.getSub1(mActivity).equals("1")) {
                AlramManager.setSub1(mActivity, "0");
                AlramManager.setSub1_1(mActivity, "0");
                AlramManager.setSub1_2(mActivity, "0");
                AlramManager.setSub1_3(mActivity, "1");
            }

            View view = mActivity.getLayoutInflater().inflate(R.layout.view_push_alert, null);

            // In auto mode the two titles and txtContents2 are shown and the image and txtContents
            // are hidden; otherwise the reverse set is visible. txtContents receives the message
            // in both cases, even though auto mode hides it.
            if (auto) {
                view.findViewById(R.id.txtTitle1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.txtTitle2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.txtContents2).setVisibility(View.VISIBLE);
                view.findViewById(R.id.txtContents).setVisibility(View.GONE);
                view.findViewById(R.id.imgAlert).setVisibility(View.GONE);
                ((TextView) view.findViewById(R.id.txtContents2)).setText(message);
            } else {
                view.findViewById(R.id.txtTitle1).setVisibility(View.GONE);
                view.findViewById(R.id.txtTitle2).setVisibility(View.GONE);
                view.findViewById(R.id.txtContents2).setVisibility(View.GONE);
                view.findViewById(R.id.txtContents).setVisibility(View.VISIBLE);
                view.findViewById(R.id.imgAlert).setVisibility(View.VISIBLE);
            }

            ((TextView) view.findViewById(R.id.txtContents)).setText(message);
            ((TextView) view.findViewById(R.id.txtAlertInfo)).setText(Html.fromHtml(mActivity.getString(
                    R.string.alram_toast_contents2)));

            mDialog = JKDialogHelper.newInstance(mActivity).alert(view, R.style.AppTheme_Dialog_white, mActivity.getString(R.string.alram_alert_like),
                    mActivity.getString(R.string.alram_alert_after),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface arg0, int arg1) {
                            // Request code 37 selects the Sub1 branch of onMashUpCallbackSuccess;
                            // suitNo is read from the field at click time, not captured from
                            // suit_no.
                            NetworkManager.newInstance(mActivity).AlramSet(FirstPushAlertUtil.this, "1", "1", "1", "1", suitNo, "1",
                                    new TellaniaProgressDialog(mActivity), 37);
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            mDialog.dismiss();
                        }
                    },
                    new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            try {
                                final int colorRed = mActivity.getResources().getColor(R.color.colorAccent);
                                final int colorDark = mActivity.getResources().getColor(R.color.colorBlack);
                                mDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(colorDark);
                                mDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(colorRed);
                            } catch (Exception e) {
                            }
                        }
                    }
            );
        } catch (Exception e) {
        }
    }

    /**
     * Builds a custom long toast whose title and body depend on isOn, adds the shared info line
     * and today's date, and returns the Toast that was shown.
     */
    public Toast showToast(final boolean isOn) {
        View view = mActivity.getLayoutInflater().inflate(R.layout.view_push_toast, null);

        String title, contents;
        if (isOn) {
            title = mActivity.getString(R.string.alram_on_toast_title);
            contents = mActivity.getString(R.string.alram_on_toast_contents);
        } else {
            title = mActivity.getString(R.string.alram_off_toast_title);
            contents = mActivity.getString(R.string.alram_off_toast_contents);
        }

        TextView txtTitle = (TextView) view.findViewById(R.id.txtTitle);
        TextView txtContents = (TextView) view.findViewById(R.id.txtContents);

        txtTitle.setText(title);
        txtContents.setText(Html.fromHtml(contents));

        ((TextView) view.findViewById(R.id.txtAlertInfo)).setText(Html.fromHtml(mActivity.getString(R.string.alram_toast_contents2)));

        // 토스트 발송된 날짜 값 까지 추가
        TextView textView = (TextView) view.findViewById(R.id.txtDate);
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        // The date uses the yyyy-MM-dd pattern in the default locale and is inserted into the
        // alram_toast_date format string.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String nowDate = sdfNow.format(date);
        textView.setText(mActivity.getString(R.string.alram_toast_date,  nowDate));

        return JKToastHelper.showViewToast(mActivity, view, Toast.LENGTH_LONG);
    }

    @Override
    public void onMashUpCallbackSuccess(int reqCode, String result, Object data) {
        // The response counts as success only when it parses into CommonDomain with resultcode 1;
        // any other outcome, or an unknown reqCode, just dismisses the dialog.
        CommonDomain commonData = new Gson().fromJson(result, CommonDomain.class);
        if (commonData != null && commonData.getResultcode() == 1) {
            if (reqCode == 36) {
                // Code 36 marks the general alert as on, with Sub4 and Sub4_1 both "1", and shows
                // the on-state toast.
                AlramManager.setSub4(mActivity, "1");
                AlramManager.setSub4_1(mActivity, "1");
                showToast(true);

            } else if (reqCode == 37) {
                // Code 37 stores the subscribed suitNo in Sub1_1, together with the fixed Sub1,
                // Sub1_2 and Sub1_3 values.
                AlramManager.setSub1(mActivity, "1");
                AlramManager.setSub1_1(mActivity, suitNo);
                AlramManager.setSub1_2(mActivity, "0");
                AlramManager.setSub1_3(mActivity, "1");
                JKToastHelper.show(mActivity, mActivity.getString(R.string.alram_toast_contents3));
            }
        }

        // Dismisses whichever dialog mDialog holds now, which is the one that sent the request
        // unless another was shown in the meantime.
        mDialog.dismiss();
    }

    @Override
    public void onMashUpCallbackFail(int reqCode, int resultCode, String resultMessage) {
        // A failed request changes no stored setting and shows no toast; it only closes the
        // dialog.
        mDialog.dismiss();
    }


}
