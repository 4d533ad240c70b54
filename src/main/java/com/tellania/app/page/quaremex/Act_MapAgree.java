/*
 * Two-button consent screen where every click ends it with one result. Only OK stores the flag;
 * any other click leaves an earlier stored value as it was, and back sets no result, which the
 * caller sees as RESULT_CANCELED.
 */
package com.tellania.app.page.quaremex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;

import java.util.HashMap;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

/**
 * Consent to the location terms, asked before the map uses the device's location: agreeing sets
 * "agree_LBS_Stat" (which Act_Quaremex reads) and answers RESULT_OK; declining answers
 * RESULT_CANCELED.
 */
public class Act_MapAgree extends Act_CommonFrame implements View.OnClickListener {

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_map_agree);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            // The flag is stored before finishing, so it is already set when the caller handles
            // RESULT_OK.
            SharedPreferencesUtil.putSharedPreference(mActivity, "agree_LBS_Stat", true);
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
    }
}
