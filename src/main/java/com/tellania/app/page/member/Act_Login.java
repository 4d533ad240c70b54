/*
 * Runs the login screen, with an individual tab, a corporate tab and social sign-in buttons, and
 * sends every attempt through goLogin. On the corporate tab a checkbox switches to code login: the
 * user picks an entry from a chooser and types a code. The chooser's entries come from the
 * franchise-list request (code 44) started in onCreateActivity. goLogin calls loginApi with
 * loginView and this activity as callback, and the server's answer comes back in onFinish, which
 * dispatches on the result code. isLoginLock is set by goLogin and cleared on the failure and
 * cancel paths, so only one attempt runs at a time. On success the credentials go to Config.Login
 * and finishOropenCert decides where to go next.
 */
package com.tellania.app.page.member;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.member.models.FranchiseDomain;
import com.tellania.app.page.member.models.LoginDomain;
import com.tellania.app.page.member.social.SocialLogin;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.TellaniaProgressDialog;
import com.tellania.app.view.ClickToSelectEditText;
import com.google.gson.Gson;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.gcm.GcmRegistor;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.view.ApiWebView;

/**
 * Receives view clicks, login results from ApiWebView (onFinish) and social sign-in results from
 * SocialLogin, and also handles the onMashUpCallback results of network requests 44 and 53.
 */
public class Act_Login extends Act_CommonFrame implements  View.OnClickListener, ApiWebView.OnApiCallback,
        SocialLogin.SocialLoginCallback {

    /**
     * Target passed to Config.Login after a successful login. It is blanked when a password change
     * is required or when afterGib_no is set.
     */
    private String afterUrl;
    /**
     * Taken from the "pParam" extra and normalised to "" when absent. A non-empty value makes
     * finishOropenCert open the cert or read screen instead of just finishing.
     */
    private String afterGib_no = "";
    /**
     * Taken from the "pParam2" extra. Any value other than the individual, franchise or
     * corporation login types, including the default -1, shows the tab bar instead of the
     * single-mode header.
     */
    private int onlyType = -1;
    /**
     * True from the moment goLogin starts a request until a failure, a cancel or request 53
     * releases it. While set, goLogin and the social buttons do nothing.
     */
    private boolean isLoginLock = false;
    private View layOnly, layTabs, tabUser, tabCorp,
            viewId, viewPw, noneCodeBottom, noneCodeBottom2, viewKeyboard, laySocial, viewCodeBottom, viewChkCode;
    private View view_progress;
    private EditText edtCode, etId, etPw;
    private CheckBox chkAuto, chkCode;

    private ClickToSelectEditText clickToSelectEditText;
    private ApiWebView loginView;

    /**
     * Taken from the "pValue" extra (default true). On the corporate tab it decides whether the
     * code-login checkbox row is shown at all.
     */
    boolean isFranc = true;

    private SocialLogin mSocialLogin;

    /**
     * 0 for the individual tab and 1 for the corporate tab. It picks the login type in onClick and
     * the layout in setCodeState.
     */
    private int currentTab = 0;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // "pType" selects the starting tab; "pValue" fills isFranc.
        boolean isCorp = getIntent().getBooleanExtra("pType", false);
        isFranc = getIntent().getBooleanExtra("pValue", true);
        setContentView(R.layout.act_login);

        GoogleTracker.sendAppView(mActivity, "통합-로그인");
        // onActivityResult forwards results to this SocialLogin object and onDestroy closes it, so
        // it must exist before either runs.
        mSocialLogin = new SocialLogin((AppCompatActivity) mActivity, this);
        onlyType = getIntent().getIntExtra("pParam2", -1);
        afterUrl = getIntent().getStringExtra("afterurl");
        afterGib_no = getIntent().getStringExtra("pParam");
        if (afterGib_no == null)
            afterGib_no = "";
        layOnly = findViewById(R.id.layOnly);
        layTabs = findViewById(R.id.layTabs);
        viewId = findViewById(R.id.viewId);
        viewPw = findViewById(R.id.viewPw);
        noneCodeBottom = findViewById(R.id.noneCodeBottom);
        noneCodeBottom2 = findViewById(R.id.noneCodeBottom2);
        findViewById(R.id.btnKeyboard).setOnClickListener(this);
        viewKeyboard = findViewById(R.id.viewKeyboard);
        laySocial = findViewById(R.id.laySocial);
        view_progress = findViewById(R.id.view_progress);

        // The progress overlay swallows every touch, so nothing beneath it can be pressed while a
        // login runs. goLogin shows it and onFinish hides it.
        view_progress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        view_progress.setVisibility(View.GONE);

        viewCodeBottom = findViewById(R.id.codeBottom);
        viewChkCode = findViewById(R.id.viewChkCode);

        // The code-login views start hidden and the chooser starts disabled. Request 44 enables
        // the chooser only when it returns a non-empty list.
        viewChkCode.setVisibility(View.GONE);
        viewCodeBottom.setVisibility(View.GONE);
        clickToSelectEditText = (ClickToSelectEditText) findViewById(R.id.signup_text_input_job_category);
        clickToSelectEditText.setEnabled(false);
        tabUser = findViewById(R.id.tabUser);
        tabCorp = findViewById(R.id.tabCorp);
        tabUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selsetTab(0);
            }
        });
        tabCorp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selsetTab(1);
            }
        });
        chkCode = (CheckBox) findViewById(R.id.chkCodeLogin);
        // Set before the checked-change listener is attached further down, so this call does not
        // trigger setCodeState.
        chkCode.setChecked(false);
        loginView = (ApiWebView) findViewById(R.id.loginView);
        etId = (EditText) findViewById(R.id.edtID);
        etPw = (EditText) findViewById(R.id.edtPWD);
        edtCode = (EditText) findViewById(R.id.edtCode);
        chkAuto = (CheckBox) findViewById(R.id.chkAutoLogin);
        TextView login_pop_bottom_reg = (TextView) findViewById(R.id.login_pop_bottom_reg);
        ((TextView) login_pop_bottom_reg).setText(Html.fromHtml(mActivity.getString(R.string.login_bottom_btn2)));

        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.login_pop_bottom_id_find).setOnClickListener(this);
        findViewById(R.id.login_pop_bottom_pwd_find).setOnClickListener(this);
        login_pop_bottom_reg.setOnClickListener(this);
        findViewById(R.id.txtAutoLogin).setOnClickListener(this);
        findViewById(R.id.txtCodeLogin).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);

        // call Facebook Login
        findViewById(R.id.btnFacebook).setOnClickListener(this);

        //네이버로그인
        findViewById(R.id.btnNaver).setOnClickListener(this);

        //구글플러스 로그인
        findViewById(R.id.btnGoogle).setOnClickListener(this);

        //카카오 로그인
        findViewById(R.id.btnKakao).setOnClickListener(this);

        // The starting tab depends only on pType, even when onlyType below hides the tabs. For
        // example, onlyType set to the franchise type with pType false still leaves tab 0
        // selected.
        if (isCorp)
            selsetTab(1);
        else
            selsetTab(0);

        // If the txtTitle lookup yields no view, the exception is swallowed and the visibility
        // already set stays in place.
        try {
            if (onlyType == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
                layOnly.setVisibility(View.VISIBLE);
                layTabs.setVisibility(View.GONE);
                ((TextView) mActivity.findViewById(R.id.txtTitle)).setText(mActivity.getString(R.string.login_title1));
            } else if (onlyType == LoginManager.LOGIN_TYPE_FRANCHISE || onlyType == LoginManager.LOGIN_TYPE_CORPORATION) {
                layOnly.setVisibility(View.VISIBLE);
                layTabs.setVisibility(View.GONE);
                ((TextView) mActivity.findViewById(R.id.txtTitle)).setText(mActivity.getString(R.string.login_title2));
            } else {
                layOnly.setVisibility(View.GONE);
                layTabs.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }

        // Checking the box enters code mode only on the corporate tab, and opens the chooser at
        // once if franchise entries are already loaded. On the individual tab, or when unchecked,
        // the normal id/password layout is restored. Every path clears the typed input through
        // setCodeState.
        chkCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (currentTab == 1) {
                        setCodeState(true);
                        if (clickToSelectEditText.getListSize() != 0) {
                            clickToSelectEditText.openChooser(buttonView);
                        }
                    } else
                        setCodeState(false);
                } else
                    setCodeState(false);
            }
        });

        // The reply arrives in onMashUpCallbackSuccess with code 44. A failure of this request is
        // ignored by onMashUpCallbackFail, so the chooser simply stays disabled.
        NetworkManager.newInstance(mActivity).FranchiseList(this, new TellaniaProgressDialog(mActivity), 44);
    }

    /**
     * Records the tab and re-applies the layout through setCodeState, which also wipes the id,
     * password, code and chooser selection. Tab 0 always uses the id/password layout; tab 1 keeps
     * code mode only while the checkbox is checked.
     */
    public void selsetTab(int position) {
        currentTab = position;
        if (position == 0) {
            tabUser.setSelected(true);
            tabCorp.setSelected(false);
            setCodeState(false);
        } else {
            tabCorp.setSelected(true);
            tabUser.setSelected(false);
            if (chkCode.isChecked()) {
                setCodeState(true);
            } else {
                setCodeState(false);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Removes this activity before adding it back, so the stack holds it once. The remove runs
        // only when the list exists, and any exception is ignored.
        try {
            if (ActivityStackManager.getActivityList() != null) {
                ActivityStackManager.remove(mActivity);
            }
            ActivityStackManager.add(mActivity); // 1개의 액티비티만 갖게 하자.
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Social sessions are closed before the base class tears the activity down.
        mSocialLogin.closeSocial();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 54 is the member-registration screen opened from onClick. A successful registration
        // closes the login screen. This code is passed neither to super nor to SocialLogin.
        if (requestCode == 54) {
            if (resultCode == RESULT_OK) {
                mActivity.finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            // All other results, such as those from social provider screens, go to the base class
            // first and then to SocialLogin.
            mSocialLogin.setActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Clears the id, password and code fields and resets the chooser to -1 on every call, so
     * switching tab or mode discards what was typed. On tab 1 the social buttons are hidden, and
     * the checkbox row appears only when isFranc is true.
     */
    private void setCodeState(boolean isState) {
        etId.setText("");
        etPw.setText("");
        edtCode.setText("");
        clickToSelectEditText.setPosition(-1);
        if (currentTab == 1) {
            laySocial.setVisibility(View.GONE);
            if(isFranc)
                viewChkCode.setVisibility(View.VISIBLE);
            else
                viewChkCode.setVisibility(View.GONE);

            // Hidden here and shown again below only when isState is true, so the code field never
            // shows outside code mode.
            edtCode.setVisibility(View.GONE);
        } else {
            laySocial.setVisibility(View.VISIBLE);
            viewChkCode.setVisibility(View.GONE);
        }

        // Code mode swaps the id/password rows for the chooser and code field and shows the
        // code-specific bottom row. Among the callers shown, only tab 1 passes true.
        if (isState) {
            etId.setEnabled(false);
            viewId.setVisibility(View.GONE);
            clickToSelectEditText.setVisibility(View.VISIBLE);
            edtCode.setVisibility(View.VISIBLE);
            viewPw.setVisibility(View.GONE);
            viewCodeBottom.setVisibility(View.VISIBLE);
            noneCodeBottom.setVisibility(View.GONE);
            noneCodeBottom2.setVisibility(View.GONE);
        } else {
            etId.setEnabled(true);
            viewId.setVisibility(View.VISIBLE);
            clickToSelectEditText.setVisibility(View.GONE);
            edtCode.setVisibility(View.GONE);
            viewPw.setVisibility(View.VISIBLE);
            // Focus goes to the id field only in the id/password layout, where that field is
            // visible and enabled.
            etId.requestFocus();
            viewCodeBottom.setVisibility(View.GONE);
            noneCodeBottom.setVisibility(View.VISIBLE);
            noneCodeBottom2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finish() {

        // Removes this activity from the stack before finishing; a failing remove is ignored and
        // the finish still happens.
        try {
            ActivityStackManager.remove(mActivity);
        } catch (Exception e) {
        }
        super.finish();
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String targetUrl, String callType) {

    }

    @Override
    protected void onExecPush(HashMap<String, String> pushmsg) {

    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        // Franchise list: result code 1 with at least one flag enables the chooser and loads the
        // flags. Code 1 with an empty list, or any other code, shows the err305 toast. A null
        // parse result shows nothing, and exceptions are only printed.
        if (requestCode == 44) {
            try {
                FranchiseDomain fd = new Gson().fromJson(result, FranchiseDomain.class);
                if (fd != null) {
                    if (fd.getResultcode() == 1) {
                        if (fd.getFlags().size() != 0) {
                            clickToSelectEditText.setEnabled(true);
                            clickToSelectEditText.setItems(fd.getFlags());
                        } else {
                            JKToastHelper.show(mActivity, mActivity.getString(R.string.err305));
                        }
                    } else {
                        JKToastHelper.show(mActivity, mActivity.getString(R.string.err305));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == 53) {//회원가입
            isLoginLock = false;
            try {
                CommonDomain fd = new Gson().fromJson(result, CommonDomain.class);
                if (fd != null) {
                    if (fd.getResultcode() == 1) {
                        // sendObject is the map goLogin built for the failed login. Only its six
                        // social keys are copied, and the login is retried as individual with
                        // auto-login on.
                        HashMap<String, String> object = (HashMap<String, String>) sendObject;
                        HashMap<String, String> map = new HashMap<>();
                        map.put("scType", object.get("scType"));
                        map.put("scId", object.get("scId"));
                        map.put("Acstkn", object.get("Acstkn"));
                        map.put("ScName", object.get("ScName"));
                        map.put("ScEmail", object.get("ScEmail"));
                        map.put("ScGender", object.get("ScGender"));
                        goLogin("", "", true, LoginManager.LOGIN_TYPE_INDIVIDUAL, map);
                    } else {
                        JKDialogHelper.newInstance(mActivity).alert(fd.getResultmsg());
                    }
                } else {
                    JKToastHelper.show(mActivity, mActivity.getString(R.string.err303_2));
                }
            } catch (Exception e) {
                JKToastHelper.show(mActivity, mActivity.getString(R.string.err303_2));
            }
        }

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int retCode, String ret_msg) {
        // Errors are reported only when mIsRun is true and never for the franchise list (44). A
        // failed registration (53) releases the lock so the user can try again.
        if (mIsRun && requestCode != 44) {
            if (requestCode == 53)
                isLoginLock = false;
            execNetError(retCode, ret_msg);
        }
    }

    /**
     * Makes the panel visible, then grows its height from 0 to the login_keyboard_height
     * dimension.
     */
    private void expandKeyBoard() {
        ((ImageView) mActivity.findViewById(R.id.imgKeyboard)).setImageResource(R.drawable.keyboard_on);
        viewKeyboard.setVisibility(View.VISIBLE);
        ValueAnimator animator = slideAnimator(0, mActivity.getResources().getDimensionPixelSize(R.dimen.login_keyboard_height));
        animator.start();
    }

    private void collapseBoard() {
        ((ImageView) mActivity.findViewById(R.id.imgKeyboard)).setImageResource(R.drawable.keyboard_off);
        // Shrinks from the panel's current measured height to 0. It is hidden only when the
        // animation ends, so it stays visible while it shrinks.
        final int finalHeight = viewKeyboard.getHeight();
        ValueAnimator animator = slideAnimator(finalHeight, 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                viewKeyboard.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * Each frame writes the animated int into the height of viewKeyboard's layout params. With a
     * linear 300 ms run from 0 to H, the height is about H/2 at 150 ms.
     */
    private com.nineoldandroids.animation.ValueAnimator slideAnimator(int start, int end) {
        com.nineoldandroids.animation.ValueAnimator animator = com.nineoldandroids.animation.ValueAnimator.ofInt(start, end);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = viewKeyboard.getLayoutParams();
                layoutParams.height = value;
                viewKeyboard.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    @Override
    public void onClick(View v) {

        // The row labels toggle their checkboxes, so tapping either the box or its label changes
        // the state.
        switch (v.getId()) {
            case R.id.btnClose:
                mActivity.finish();
                break;
            case R.id.txtCodeLogin:
                chkCode.setChecked(!chkCode.isChecked());
                break;
            case R.id.btnKeyboard:
                if (viewKeyboard.getVisibility() == View.VISIBLE) {
                    collapseBoard();
                } else {
                    expandKeyBoard();
                }
                break;
            case R.id.btn_login:
                // Starts from the id/password fields as an individual login. Tab 1 in code mode
                // replaces the id with the selected franchise code (or "" when nothing is
                // selected) and the password with the code field, and becomes a franchise login.
                // Tab 1 otherwise becomes a corporation login.
                String id = etId.getText().toString();
                String pw = etPw.getText().toString();
                int loginType = LoginManager.LOGIN_TYPE_INDIVIDUAL;
                if (currentTab == 1) {
                    if (chkCode.isChecked()) {
                        CodeItem data = clickToSelectEditText.getSelectItem();
                        id = data == null ? "" : data.getCode();
                        pw = edtCode.getText().toString();
                        loginType = LoginManager.LOGIN_TYPE_FRANCHISE;
                    } else {
                        loginType = LoginManager.LOGIN_TYPE_CORPORATION;
                    }
                }

                // The id is checked before the password, and franchise mode uses its own messages.
                // For example, code mode with no chooser selection gives id "" and shows
                // flags_fail.
                if (id.equals("")) {
                    int mes_id = loginType == LoginManager.LOGIN_TYPE_FRANCHISE ? R.string.flags_fail : R.string.id_fail;
                    JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(mes_id));
                } else if (pw.equals("")) {
                    int mes_id = loginType == LoginManager.LOGIN_TYPE_FRANCHISE ? R.string.frcode_fail : R.string.pw_fail;
                    JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(mes_id));
                } else {
                    // Only the manual path passes the auto-login checkbox; scObject is null, so no
                    // social keys are sent.
                    goLogin(id, pw, chkAuto.isChecked(), loginType, null);
                }

                break;
            case R.id.txtAutoLogin:
                chkAuto.setChecked(!chkAuto.isChecked());
                break;
            case R.id.login_pop_bottom_id_find:
                GoogleTracker.sendEvent(mActivity, "로그인레이어", "아이디");
                // Tab 1 uses the corporation find page even while code mode is active.
                if (currentTab == 1) {
                    NavigationManager.goIdPwdSearch(mActivity,
                            NetworkManager.newInstance(mActivity).getIDFindPage(LoginManager.LOGIN_TYPE_CORPORATION),
                            LoginManager.LOGIN_TYPE_CORPORATION);
                } else {
                    NavigationManager.goIdPwdSearch(mActivity,
                            NetworkManager.newInstance(mActivity).getIDFindPage(LoginManager.LOGIN_TYPE_INDIVIDUAL),
                            LoginManager.LOGIN_TYPE_INDIVIDUAL);
                }


                break;
            case R.id.login_pop_bottom_pwd_find:
                GoogleTracker.sendEvent(mActivity, "로그인레이어", "비번찾기");
                if (currentTab == 1) {
                    NavigationManager.goIdPwdSearch(mActivity,
                            NetworkManager.newInstance(mActivity).getPasswordFindPage("", LoginManager.LOGIN_TYPE_CORPORATION),
                            LoginManager.LOGIN_TYPE_CORPORATION);
                } else {
                    NavigationManager.goIdPwdSearch(mActivity,
                            NetworkManager.newInstance(mActivity).getPasswordFindPage("", LoginManager.LOGIN_TYPE_INDIVIDUAL),
                            LoginManager.LOGIN_TYPE_INDIVIDUAL);
                }
                break;

            // Each social button does nothing while a login is in flight. The lock itself is set
            // later, by goLogin, once a social success callback arrives.
            case R.id.btnFacebook: //페이스북 로그인
                if (!isLoginLock) {
                    mSocialLogin.FacebookLogin();
                }
                break;

            case R.id.btnNaver: //네이버 로그인
                if (!isLoginLock) {
                    mSocialLogin.NaverLogin();
                }

                break;

            case R.id.btnGoogle: //구글플러스 로그인
                if (!isLoginLock) {
                    // Sign-in starts here only when the account permission check (request 52)
                    // passes. Otherwise GoogleLogin is started from onRequestPermissionsResult
                    // once the permission is granted.
                    if (JKUtils.checkMarshmallowPermission(mActivity, Manifest.permission.GET_ACCOUNTS, 52))
                        mSocialLogin.GoogleLogin();
                }
                break;

            case R.id.btnKakao: //카카오 로그인
                if (!isLoginLock) {
                    mSocialLogin.KakaoLogin();
                }
                break;

            case R.id.login_pop_bottom_reg: // 회원가입
                GoogleTracker.sendEvent(mActivity, "로그인레이어", "회원가입");
                // The result comes back to onActivityResult with code 54.
                NavigationManager.goMemberRegist(mActivity, 54);
                break;

        }

    }

    /**
     * Returns without doing anything while isLoginLock is set, so repeated taps or callbacks are
     * dropped. sendObject carries id, pw, autologin ("true"/"false") and every social entry, and
     * returns to onFinish as sendObject. For a social login it holds id "", pw "", autologin
     * "true" plus scType, scId, Acstkn, ScName, ScEmail and ScGender.
     */
    private void goLogin(final String id, final String pw, final boolean isAuto, final int loginType, HashMap<String, String> scObject) {
        int type = loginType;
        if (!isLoginLock) {
            isLoginLock = true;
            final HashMap<String, String> sendObject = new HashMap<>();
            sendObject.put("id", id);
            sendObject.put("pw", pw);
            sendObject.put("autologin", Boolean.toString(isAuto));
            String scId = "";
            String scType = "";
            if (scObject != null) {
                // scId and scType are also pulled out because loginApi takes them as separate
                // arguments.
                for (Map.Entry<String, String> entry : scObject.entrySet()) {
                    sendObject.put(entry.getKey(), entry.getValue());
                    if (entry.getKey().equals("scId"))
                        scId = entry.getValue();
                    else if (entry.getKey().equals("scType"))
                        scType = entry.getValue();
                }
            }
            String regid = GcmRegistor.getRegistrationId(mActivity);
            view_progress.setVisibility(View.VISIBLE);
            // The answer is delivered to onFinish through loginView and this activity as callback.
            NetworkManager.newInstance(mActivity).loginApi(id, pw, scId, scType, regid, type, isAuto, false, sendObject, null, loginView, this);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array is treated as a denial and shows the permission toast.
        switch (requestCode) {
            case 52:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mSocialLogin.GoogleLogin();
                } else {
                    JKToastHelper.show(mActivity, mActivity.getString(R.string.check_permission_account));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onScrap(String url, String params, boolean isImg) {

    }


    /**
     * Dispatches on the server result code. 5 offers the password-find page; 6 opens a web popup;
     * 7 reports a failed login; 8 means an unregistered social account; 1 is success. Any other
     * code goes to execNetError. An empty message, a null parse or an exception all report err303
     * and release the lock.
     */
    @Override
    public void onFinish(String msg, Object sendObject) {
        try {
            if (msg == null || msg.equals("")) {
                execNetError(0, mActivity.getString(R.string.err303));
                isLoginLock = false;
            } else {
                LoginDomain lg = new Gson().fromJson(msg, LoginDomain.class);
                if (lg != null) {
                    // The map goLogin built, so "id", "pw" and "autologin" are always present.
                    final HashMap<String, String> object = (HashMap<String, String>) sendObject;
                    final int type = lg.getLogin_type();
                    if (lg.getResultcode() == 5) {
                        JKDialogHelper.newInstance(mActivity, true).alert(lg.getResultmsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The find page is opened with the id that was sent and the login
                                // type from the response.
                                NavigationManager.goIdPwdSearch(mActivity,
                                        NetworkManager.newInstance(mActivity).getPasswordFindPage(object.get("id"), type),
                                        type);
                            }
                        });
                        isLoginLock = false;
                    } else if (lg.getResultcode() == 6) {
                        NavigationManager.goWebPopup(mActivity, lg.getPop_title(),
                                lg.getUrl(), lg.getUrl_param());
                        isLoginLock = false;

                    } else if (lg.getResultcode() == 7) {// 로그인 실패
                        // On dismiss the id and password are cleared. Focus goes back to the id
                        // field except for franchise logins, where that field is hidden.
                        JKDialogHelper.newInstance(mActivity, true).alert(lg.getResultmsg(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                etId.setText("");
                                etPw.setText("");
                                if (type != LoginManager.LOGIN_TYPE_FRANCHISE)
                                    etId.requestFocus();
                            }
                        });
                        isLoginLock = false;
                    } else if (lg.getResultcode() == 8) {
                        //가입안됨
                        try {
                            // The lock stays set while this dialog is open. Cancel releases it,
                            // and the start button hands over to registration request 53, whose
                            // callback releases it.
                            View layout = mActivity.getLayoutInflater().inflate(R.layout.view_sc_alert, null);
                            ((TextView) layout.findViewById(R.id.txtTitle)).setText(mActivity.getString(R.string.alert_sc_join_title, SocialLogin.NameFromSCType(mActivity, object.get("scType"))));
                            setTextViewHTML(((TextView) layout.findViewById(R.id.txtContents)), mActivity.getString(R.string.alert_sc_join));
                            JKDialogHelper.newInstance(mActivity).alert(layout, R.style.AppTheme_Dialog_white, mActivity.getString(R.string.btn_start), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // Sends the whole login map, social keys included, so
                                            // the 53 handler can rebuild the social login from it.
                                            NetworkManager.newInstance(mActivity).regSocial(Act_Login.this, new TellaniaProgressDialog(mActivity), sendObject, 53);
                                        }
                                    },
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            isLoginLock = false;
                                        }
                                    }, null);
                        } catch (Exception e) {
                            isLoginLock = false;
                            JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.err303_1));
                        }
                    } else if (lg.getResultcode() == 1) { // 로그인 성공

                        // Korean locale with a 12-hour clock and an AM/PM marker, used in the
                        // login toast.
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd a hh:mm:ss", Locale.KOREA);
                        Date date = new Date();
                        String today = df.format(date);
                        JKToastHelper.show(mActivity, mActivity.getString(R.string.login_str, today));

                        // In either case Config.Login gets an empty afterUrl, because navigation
                        // is then left to the password-change dialog or to finishOropenCert.
                        if ((lg.getPassChgStat() != null && lg.getPassChgStat().toLowerCase().equals("y")) ||
                                (afterGib_no != null && !afterGib_no.equals(""))
                                ) {
                            afterUrl = "";
                        }
                        String id = object.get("id");
                        String sid = "";
                        // For individual logins the server's Mem_ID replaces the sent id. For
                        // example, a social login sent id "", so the stored id becomes the trimmed
                        // Mem_ID. sid takes scId, which HashMap.get returns as null for non-social
                        // logins.
                        if (lg.getLogin_type() == LoginManager.LOGIN_TYPE_INDIVIDUAL && lg.getMem_ID() != null && !lg.getMem_ID().equals("")) {
                            id = lg.getMem_ID().trim();
                            try {
                                sid = object.get("scId");
                            } catch (Exception e) {
                            }
                        }
                        // The autologin value travels as a string in the map, so "true" parses
                        // back to true and any other value to false.
                        Config.Login(mActivity,
                                id,
                                sid,
                                object.get("pw"),
                                lg.getNewid(),
                                afterUrl,
                                Boolean.parseBoolean(object.get("autologin")),
                                lg.getLogin_type(),
                                lg
                        );

                        // The lock is not released on success. Confirming opens the
                        // password-change page and finishes; declining calls PassChgLater and
                        // continues through finishOropenCert.
                        if (lg.getPassChgStat() != null && lg.getPassChgStat().toLowerCase().equals("y")) {
                            JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.passwordchg_str),
                                    mActivity.getString(R.string.btn_ok), mActivity.getString(R.string.btn_cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            NavigationManager.goWebPopup(mActivity,
                                                    mActivity.getString(R.string.login_set_str1), NetworkManager.newInstance(mActivity).getPasswordChangePage());
                                            mActivity.finish();
                                            dialogInterface.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            NetworkManager.newInstance(mActivity).PassChgLater();
                                            dialogInterface.dismiss();
                                            finishOropenCert();
                                        }
                                    });
                        } else {
                            finishOropenCert();
                        }
                    } else {
                        execNetError(lg.getResultcode(), lg.getResultmsg());
                        isLoginLock = false;
                    }
                } else {
                    execNetError(0, mActivity.getString(R.string.err303));
                    isLoginLock = false;
                }
            }
        } catch (Exception e) {
            execNetError(0, mActivity.getString(R.string.err303));
            isLoginLock = false;
        }
        // Runs after every branch, including the catch, so the touch-blocking overlay is always
        // removed.
        view_progress.setVisibility(View.GONE);
    }

    /**
     * Without afterGib_no, or for a franchise login, it just finishes. A teenage user sees
     * cert_alert3 before finishing. Others go to the cert screen when not certified, or to
     * goGuinRead when certified, and then finish.
     */
    private void finishOropenCert() {
        if (afterGib_no != null && !afterGib_no.equals("")) {
            if (LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_FRANCHISE) {
                mActivity.finish();
            } else {
                if (Config.isTeenage(mActivity)) {
                    JKDialogHelper.newInstance(mActivity, true).alert(mActivity.getString(R.string.cert_alert3), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            mActivity.finish();
                        }
                    });
                } else {
                    if (!Config.isCert(mActivity)) {
                        NavigationManager.goCert(mActivity, afterGib_no);
                    } else {
                        NavigationManager.goGuinRead(mActivity, "", afterGib_no, "");
                    }
                    mActivity.finish();
                }
            }
        } else {
            mActivity.finish();
        }
    }

    @Override
    public void onSocialLoginSuccess(String type, String id, String accessToken, String nickName, String Email, String gender) {
        // Ignored unless isSocialLock is false and mIsRun is true. Otherwise it builds the same
        // six keys that onFinish and the 53 handler read, then logs in as individual with
        // auto-login on.
        if (!isSocialLock && mIsRun) {
            HashMap<String, String> map = new HashMap<>();
            map.put("scType", type);
            map.put("scId", id);
            map.put("Acstkn", accessToken);
            map.put("ScName", nickName);
            map.put("ScEmail", Email);
            map.put("ScGender", gender);
            goLogin("", "", true, LoginManager.LOGIN_TYPE_INDIVIDUAL, map);
        }
    }

    @Override
    public void onSocialLoginFail(String type, String iRet, String iMsg) {
        // Shown under the same isSocialLock and mIsRun condition as success; the lock is not
        // involved.
        if (!isSocialLock && mIsRun)
            JKToastHelper.show(mActivity, iMsg);
    }

    /**
     * Nothing to undo: social buttons never set isLoginLock, so a cancel leaves no pending state.
     */
    @Override
    public void onSocialLoginCancel(String type) {

    }


}
