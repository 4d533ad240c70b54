/*
 * Settings popup for the main activity. Its buttons toggle the bar-reading mode, open alert
 * settings or app info, and switch the web font-size preference; for logged-in users they also
 * switch auto-login or log out. Checkbox states are read from Config, SharedPreferences and
 * LoginManager when init runs. The bar and logout buttons send requests through NetworkManager
 * with this popup as the MashUpCallback, using the codes 17 and 7. The two callback methods branch
 * on those codes to update stored flags, the bar checkbox and the activity. Which rows appear
 * depends on the login state, the login type and the API level.
 */
package com.tellania.app.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.tellania.app.R;
import com.tellania.app.config.Config;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.models.BarDomain;
import com.google.gson.Gson;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;
import kr.co.aldarix.lib.view.ApiWebView;

public class SettingPopUp extends PopupWindow implements MashUpCallback {

    private Act_Main mActivity;

    private CheckBox chkBar;
    private CheckBox chkFontSize;

    private ApiWebView apiView;

    public SettingPopUp(final Act_Main actMain, View contentView, int width, int height) {
        // The window is created unfocusable, and init then makes it focusable and
        // outside-touchable.
        super(contentView, width, height, false);
        this.mActivity = actMain;
        init(contentView);
    }

    private void init(View contentView) {

        setOutsideTouchable(true);
        setFocusable(true);
        apiView = (ApiWebView) contentView.findViewById(R.id.apiView);
        // Together with setOutsideTouchable, a background drawable lets a touch outside the window
        // dismiss it.
        setBackgroundDrawable(new BitmapDrawable());

        // bar read
        chkBar = ((CheckBox) contentView.findViewById(R.id.chkMenuBar));
        // Only the stored flag sets this box. Tapping the row does not flip it; the success reply
        // for code 17 does.
        chkBar.setChecked(Config.isBarRead(mActivity));

        contentView.findViewById(R.id.btnMenuBar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 17 routes the reply to the bar branch of onMashUpCallbackSuccess,
                // and the server reply decides the new state.
                NetworkManager.newInstance(mActivity).BarStatusChanged(SettingPopUp.this, new TellaniaProgressDialog(mActivity), 17);
            }
        });

        // 알림설정
        contentView.findViewById(R.id.btnMenuAlert).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "알림설정");
                // Closes both the popup and the side menu before navigating.
                dismiss();
                mActivity.hideMenu();
                NavigationManager.goAlramSetting(mActivity);
            }
        });

        // 앱정보
        contentView.findViewById(R.id.btnMenuAppInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleTracker.sendEvent(mActivity, "좌측메뉴", "앱정보");
                dismiss();
                mActivity.hideMenu();
                NavigationManager.goAppInfo(mActivity);
            }
        });

        // FONT SIZE
        final View btnFontSize = contentView.findViewById(R.id.btnFontSize);
        chkFontSize = (CheckBox) contentView.findViewById(R.id.chkFontSize);
        chkFontSize.setChecked(SharedPreferencesUtil.getBooleanSharedPreference(mActivity, "WEB_FONT_SIZE", false));
        // The font-size row exists only from API 21 on. Below that it is hidden, and its checkbox
        // only reflects the stored value.
        if (Build.VERSION.SDK_INT >= 21) {
            btnFontSize.setVisibility(View.VISIBLE);
            btnFontSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    chkFontSize.setChecked(!chkFontSize.isChecked());
                    // Saves the toggled value under WEB_FONT_SIZE, which is read with a false
                    // default, then closes the popup and shows a notice.
                    SharedPreferencesUtil.putSharedPreference(mActivity, "WEB_FONT_SIZE", chkFontSize.isChecked());
                    dismiss();
                    JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.alerrt_menu_06));
                }
            });
        } else {
            btnFontSize.setVisibility(View.GONE);
        }

        // 로그아웃 & 자동로그인!
        if (LoginManager.isLogin(mActivity)) {

            // 프랜차이즈 로그인이면 알람메뉴 미노출
            if (LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_FRANCHISE) {
                // For franchise logins the alert-settings row is hidden, even though its click
                // handler was already set above.
                contentView.findViewById(R.id.btnMenuAlert).setVisibility(View.GONE);
            }

            //자동로그인
            final CheckBox chkAuto = (CheckBox) contentView.findViewById(R.id.chkMenuAutoLogin);
            chkAuto.setChecked(LoginManager.isAutoLogin(mActivity));
            contentView.findViewById(R.id.btnMenuAutoLogin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // v is the btnMenuAutoLogin row, so the checkbox must be a descendant of it;
                    // this finds the same view as the outer chkAuto.
                    CheckBox chkAuto = (CheckBox) v.findViewById(R.id.chkMenuAutoLogin);
                    chkAuto.setChecked(!chkAuto.isChecked());
                    LoginManager.setAutoLogin(mActivity, chkAuto.isChecked());

                    // Switching auto-login off while logged in also resets alarms, as on logout,
                    // before the server is told of the change.
                    if (LoginManager.isLogin(mActivity) && !chkAuto.isChecked()) {
                        AlramManager.setResetFromLogout(mActivity);
                    }
                    NetworkManager.newInstance(mActivity).AotoLoginStautsChange();
                }
            });

            // 로그아웃
            contentView.findViewById(R.id.btnMenuLogout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GoogleTracker.sendEvent(mActivity, "로그인", "로그아웃");
                    // Request code 7 routes the reply to the logout branch of
                    // onMashUpCallbackSuccess.
                    NetworkManager.newInstance(mActivity).logout(SettingPopUp.this, new TellaniaProgressDialog(mActivity), 7);
                }
            });
        } else {
            // Logged-out users see neither the auto-login row nor the logout row.
            contentView.findViewById(R.id.btnMenuAutoLogin).setVisibility(View.GONE);
            contentView.findViewById(R.id.btnMenuLogout).setVisibility(View.GONE);
        }


    }

    public void show(View parent) {
        this.setAnimationStyle(android.R.style.Animation_Dialog);
        // Places the popup below the anchor: x is the anchor's left edge minus 180 dp and y is its
        // bottom plus 15 dp, both converted to pixels for the screen density.
        showAtLocation(parent, Gravity.TOP, parent.getLeft() - (int) SystemUtil.convertDpToPixel(180, mActivity), parent.getBottom() + (int) SystemUtil.convertDpToPixel(15, mActivity));
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {

        if (requestCode == 7) {
            // The local logout without a broadcast runs on any success reply, before the body is
            // parsed and whatever it contains.
            Config.LogoutNoBroadcast(mActivity);

            dismiss();
            try {
                CommonDomain domain = new Gson().fromJson(result, CommonDomain.class);
                // Only a parsed reply leads to the full logout, the home screen and the toast. A
                // parse error is printed, and by then the popup is already closed.
                if (domain != null) {
                    mActivity.goHome();
                    Config.Logout(mActivity);
                    JKToastHelper.show(mActivity, mActivity.getString(R.string.loginout_str));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 17) {
            BarDomain domain = new Gson().fromJson(result, BarDomain.class);

            if (domain != null) {
                // Result code 1 means the change went through. The flag stored before the request
                // decides whether this turns the mode off or on.
                if (domain.getResultcode() == 1) {
                    if (Config.isBarRead(mActivity)) {
                        chkBar.setChecked(false);
                        // Turning the mode off clears the bar, certification and teenage flags
                        // together and broadcasts the hidebar action to other components.
                        Config.setIsBarRead(mActivity, false);
                        Config.setIsCert(mActivity, false);
                        Config.setIsTeenage(mActivity, false);

                        Intent intent = new Intent("com.tellania.app.hidebar");
                        mActivity.sendBroadcast(intent);

                        dismiss();
                    } else {
                        // Turning the mode on copies the three flags from the reply, each true
                        // only for the string "1".
                        Config.setIsBarRead(mActivity, domain.getBar_read_stat().equals("1"));
                        Config.setIsCert(mActivity, domain.getCert_stat().equals("1"));
                        Config.setIsTeenage(mActivity, domain.getTeenage_stat().equals("1"));

                        chkBar.setChecked(true);

                        try {
                            if (mActivity != null) {
                                // Any failure in refresh is ignored, and in that case the popup
                                // stays open.
                                mActivity.refresh();
                                dismiss();
                            }
                        } catch (Exception e) {
                        }
                    }
                } else if (domain.getResultcode() == 5) {
                    // Result code 5 offers certification. The confirm button closes the popup and
                    // the menu and opens the certification page in a web popup; cancel only closes
                    // the dialog.
                    JKDialogHelper.newInstance(mActivity).alert(domain.getResultmsg(), mActivity.getString(R.string.btn_cert), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dismiss();
                            mActivity.hideMenu();
                            dialogInterface.dismiss();
                            NavigationManager.goWebPopup(mActivity, mActivity.getString(R.string.cert_title), NetworkManager.newInstance(mActivity).getCertPage());
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                } else {
                    // Any other result code just shows the server's message.
                    JKDialogHelper.newInstance(mActivity).alert(domain.getResultmsg());
                }
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        // A failure of either request shows the server's message, and the popup stays open.
        if (requestCode == 17 || requestCode == 7) {
            JKDialogHelper.newInstance(mActivity).alert(resultMessage);
        }
    }

}
