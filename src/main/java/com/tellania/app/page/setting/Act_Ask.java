/*
 * onClick checks the trimmed subject and contents, then sends them with the trimmed e-mail, which
 * may be empty, in one request tagged TASK_ASK. Success shows a toast and closes the form. A
 * failure goes to the common frame's error handling and leaves the form open with its text.
 * Callbacks while mIsRun is false are dropped.
 */
package com.tellania.app.page.setting;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.view.TellaniaProgressDialog;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKToastHelper;

/**
 * Customer inquiry: subject, contents and a reply e-mail, sent with NetworkManager.ASK.
 */
public class Act_Ask extends Act_CommonFrame implements View.OnClickListener {

    /**
     * Request code of the inquiry call, checked in the success callback.
     */
    private static final int TASK_ASK = 1;

    private EditText edtSubject;
    private EditText edtContents;
    private EditText edtEmail;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_ask);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txt = (TextView) findViewById(R.id.txtTitle);
        txt.setText(getString(R.string.ask_title));
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnOk).setOnClickListener(this);

        edtSubject = (EditText) findViewById(R.id.edtSubject);
        edtContents = (EditText) findViewById(R.id.edtContents);
        edtEmail = (EditText) findViewById(R.id.edtEmail);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        } else if (v.getId() == R.id.btnOk) {
            String subject = edtSubject.getText().toString().trim();
            String contents = edtContents.getText().toString().trim();
            // Whitespace-only fields count as empty; the e-mail is not checked at all.
            if (subject.length() == 0 || contents.length() == 0) {
                JKToastHelper.show(mActivity, R.string.ask_empty);
                return;
            }
            // The answer comes back through onMashUpCallbackSuccess or onMashUpCallbackFail.
            NetworkManager.newInstance(mActivity).ASK(this, subject, contents,
                    edtEmail.getText().toString().trim(), new TellaniaProgressDialog(mActivity), TASK_ASK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the common frame.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        // Only this form's request closes it.
        if (mIsRun && requestCode == TASK_ASK) {
            JKToastHelper.show(mActivity, R.string.ask_sent);
            finish();
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        if (mIsRun)
            execNetError(resultCode, resultMessage);
    }
}
