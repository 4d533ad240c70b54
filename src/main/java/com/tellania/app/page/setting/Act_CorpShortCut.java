/*
 * Shows a corporate member's home-screen shortcut status and lets them request, check or install
 * that shortcut. On creation the main view is hidden and a status request with code 45 is sent.
 * Its success callback parses the JSON into shortcutDomain and switches texts, images and buttons
 * between three states: "0" for no icon, "2" for under review, and anything else for approved. The
 * OK button acts on that same stored status. It either sends a creation request (code 47), whose
 * success re-queries the status, or closes the screen, or builds the launcher shortcut and reports
 * completion (code 46), after which the screen closes. Results that arrive after mIsRun turns
 * false are dropped.
 */
package com.tellania.app.page.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.setting.models.ShortcutDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.ShortCutUtils;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.manager.LoginManager;

/**************************************************************************
 * -FileName : Act_CorpShortCut.java
 * -Description : 기업회원 단축아이콘 적용
 **************************************************************************/
public class Act_CorpShortCut extends Act_CommonFrame implements View.OnClickListener {
    private View main;
    private TextView txtSTitle;
    private TextView txtSLogo;
    private TextView txtSSub1;
    private TextView txtSSub2;
    private TextView btnNext;
    private TextView txtOkText;
    private ImageView imgSDefault;
    private ImageView ImgSStaging;
    private ImageView imgSLogo;
    /**
     * Taken from ImgSStaging's drawable in initialize, started once the view is posted, and
     * stopped in onDestroy.
     */
    private AnimationDrawable mAnimation = null;
    /**
     * Last status response parsed for code 45. It is only assigned in the success callback, and
     * onClick reads it to pick its branch.
     */
    private ShortcutDomain shortcutDomain;

    /***********************************************************
     * Override
     ***********************************************************/
    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_corp_shortcut);
        //GA Send Screen name Activity
        GoogleTracker.sendAppView(mActivity, "기업-바로가기신청");
        initialize();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onScrap(String rsltScrap, String status, boolean isUpdate) {
    }

    @Override
    public void onDestroy() {
        try {
            // The animation is stopped before super.onDestroy, and any exception is swallowed so
            // teardown always reaches the super call.
            if (mAnimation != null) mAnimation.stop();
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    /***********************************************************
     * Method
     ***********************************************************/
    private void initialize() {
        main = findViewById(R.id.viewSMain);
        // Kept hidden until a successful status response decides which of the three states to
        // draw, so half-set texts are never shown.
        main.setVisibility(View.GONE);
        txtSTitle = (TextView) findViewById(R.id.txtSTitle);
        txtSLogo = (TextView) findViewById(R.id.txtSLogo);
        txtSSub1 = (TextView) findViewById(R.id.txtSSub1);
        txtSSub2 = (TextView) findViewById(R.id.txtSSub2);
        btnNext = (TextView) findViewById(R.id.btnNext);
        txtOkText = (TextView) findViewById(R.id.txtOkText);
        imgSDefault = (ImageView) findViewById(R.id.imgSDefault);
        ImgSStaging = (ImageView) findViewById(R.id.ImgSStaging);
        imgSLogo = (ImageView) findViewById(R.id.imgSLogo);
        btnNext.setOnClickListener(this);
        findViewById(R.id.btnOK).setOnClickListener(this);

        // The layout's image must be an animation-list drawable, or this cast throws. The same
        // drawable is then set as the background, using setBackground from API 16 and
        // setBackgroundDrawable below that.
        mAnimation = (AnimationDrawable) ImgSStaging.getDrawable();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ImgSStaging.setBackground(mAnimation);
        } else {
            ImgSStaging.setBackgroundDrawable(mAnimation);
        }
        // Starting is posted to the view's queue so it runs after the view is attached; an
        // AnimationDrawable started directly during creation may stay on its first frame.
        ImgSStaging.post(new Runnable() {
          public void run() {
            mAnimation.start();
          }
        });

		//기업회원 단축아이콘 존재유무 체크
        NetworkManager.newInstance(mActivity).ShortcutState(this, new TellaniaProgressDialog(mActivity), 45);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /***********************************************************
     * Override
     ***********************************************************/
    @Override
    protected void onLogInStateChanged(boolean isLogin, String eventSender, String message) {
    }

	@Override
    protected void onExecPush(HashMap<String, String> rtnHashMap) {
    }

    /***********************************************************
     * MashUp Callback
     ***********************************************************/
    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object object) {
        // Ignores responses that land after the screen has stopped running, so no views are
        // touched on a closing activity.
        if (!mIsRun) return;
        if (requestCode == 45) {
            // Gson yields null for an empty body, which falls through to the generic err502
            // failure below.
            shortcutDomain = new Gson().fromJson(result, ShortcutDomain.class);
            if (shortcutDomain != null) {
                // Only result code 1 counts as success. Any other code is sent to the fail path
                // with the server message, or with err502 when that message is null or empty.
                if (shortcutDomain.getResultcode() != 1) {
                    String err = shortcutDomain.getResultmsg();
                    if (err == null || err.equals("")) {
                        err = mActivity.getString(R.string.err502);
                    }
                    onMashUpCallbackFail(requestCode, shortcutDomain.getResultcode(), err);
                } else {
                    main.setVisibility(View.VISIBLE);

                    // Example: for stat "0" the logo text and next button show, the sub line,
                    // staging animation and logo image hide, and the sample image is used.
                    if (shortcutDomain.getShortcut_stat().equals("0")) { //아이콘 없는 상태
                        txtSTitle.setText(mActivity.getString(R.string.corp_short_title_type1));
                        txtSLogo.setVisibility(View.VISIBLE);
                        txtSSub1.setVisibility(View.GONE);
                        txtSSub2.setText(mActivity.getString(R.string.corp_short_sub_type1));
                        btnNext.setVisibility(View.VISIBLE);
                        txtOkText.setText(mActivity.getString(R.string.corp_short_btn_type1));

                        imgSDefault.setImageResource(R.drawable.dlink_img_sample);

                        ImgSStaging.setVisibility(View.GONE);
                        imgSLogo.setVisibility(View.GONE);
                    } else if (shortcutDomain.getShortcut_stat().equals("2")) { //아이콘 심사중인 상태
                        txtSTitle.setText(mActivity.getString(R.string.corp_short_title_type2));
                        txtSLogo.setVisibility(View.GONE);
                        txtSSub1.setVisibility(View.GONE);
                        txtSSub2.setText(mActivity.getString(R.string.corp_short_sub_type2));
                        btnNext.setVisibility(View.GONE);
                        txtOkText.setText(mActivity.getString(R.string.corp_short_btn_type2));

                        imgSDefault.setImageResource(R.drawable.dlink_bg_making);

                        ImgSStaging.setVisibility(View.VISIBLE);
                        imgSLogo.setVisibility(View.GONE);
                    } else { //아이콘 승인 상태
                        txtSTitle.setText(mActivity.getString(R.string.corp_short_title_type3));
                        txtSLogo.setVisibility(View.GONE);
                        txtSSub1.setVisibility(View.VISIBLE);
                        txtSSub1.setText(shortcutDomain.getShortcut_name());
                        txtSSub2.setText(mActivity.getString(R.string.corp_short_sub_type3));
                        btnNext.setVisibility(View.VISIBLE);
                        txtOkText.setText(mActivity.getString(R.string.corp_short_btn_type3));

                        imgSDefault.setImageResource(R.drawable.dlink_img_sample);

                        ImgSStaging.setVisibility(View.GONE);
                        imgSLogo.setVisibility(View.VISIBLE);
                        // Any exception Picasso throws while setting up the load is only printed,
                        // so the rest of the screen still renders.
                        try {
                            Picasso.get().load(shortcutDomain.getShortcut_img()).into(imgSLogo);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } else {
                onMashUpCallbackFail(requestCode, 0, mActivity.getString(R.string.err502));
            }
        } else if (requestCode == 46) {
            // The completion report for code 46 closes the screen without reading the response.
            finish();
        } else if (requestCode == 47) {
            // The creation request reply is parsed as a generic CommonDomain. On success the
            // status is fetched again with code 45, so the screen redraws itself from the new
            // state.
            CommonDomain domian = new Gson().fromJson(result, CommonDomain.class);
            if (domian != null) {
                if (domian.getResultcode() != 1) {
                    String err = shortcutDomain.getResultmsg();
                    if (err == null || err.equals("")) {
                        err = mActivity.getString(R.string.err502);
                    }
                    onMashUpCallbackFail(requestCode, shortcutDomain.getResultcode(), err);
                } else {
                    NetworkManager.newInstance(mActivity).ShortcutState(this, new TellaniaProgressDialog(mActivity), 45);
                }
            } else {
                onMashUpCallbackFail(requestCode, shortcutDomain.getResultcode(), mActivity.getString(R.string.err502));
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int result, String message) {
        if (!mIsRun) return;
        // All failures, from the network or from the checks above, end in the shared execNetError
        // handling with the code and message.
        execNetError(result, message);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOK) {
            // Uses the same three-way split on the stored status as the display code, so the
            // button's action matches the state on screen.
            if (shortcutDomain.getShortcut_stat().equals("0")) { //아이콘 없는 상태 일경우
                JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.corp_short_send), mActivity.getString(R.string.btn_ok), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Sends the stored shortcut name with code 47, only after the user
                        // confirms. Cancel just dismisses the dialog.
                        NetworkManager.newInstance(mActivity).ShortcutReq(Act_CorpShortCut.this, new TellaniaProgressDialog(mActivity), shortcutDomain.getShortcut_name(), 47);
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
            } else if (shortcutDomain.getShortcut_stat().equals("2")) { //아이콘 심사중인 상태
                finish();
            } else { //아이콘 승인 상태
                // Defaults to re_install1 and switches to re_install2 only when the status is
                // exactly "1", so other unexpected values get the first text.
                String stat = mActivity.getString(R.string.corp_short_re_install1);
                if (shortcutDomain.getShortcut_stat().equals("1")) {
                    stat = mActivity.getString(R.string.corp_short_re_install2);
                }
                JKDialogHelper.newInstance(mActivity).alert(stat, mActivity.getString(R.string.btn_ok), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Builds the launcher shortcut from the name, the saved login ID and
                        // password, and the image URL. It then reports completion with code 46 and
                        // no progress dialog, and that callback closes the screen.
                        ShortCutUtils.createCorporationShortcut(mActivity, shortcutDomain.getShortcut_name(), LoginManager.getLoginID(mActivity), LoginManager.getLoginPW(mActivity), shortcutDomain.getShortcut_img());
                        NetworkManager.newInstance(mActivity).ShortcutDone(Act_CorpShortCut.this, null, 46);
                    }
                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
            }
        } else if (v.getId() == R.id.btnNext) {
            // The next button only closes the screen.
            finish();
        }
    }
}
