/*
 * Takes a name and appends an own-spot entry at the coordinates the caller passed. A blank name
 * shows a toast and keeps the screen open, and Cancel finishes with RESULT_CANCELED.
 */
package com.tellania.app.page.quaremex;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.page.quaremex.adapter.Adt_HotSpot;
import com.tellania.app.page.quaremex.models.SpotItem;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKToastHelper;

/**
 * Saves the map's centre (gi_lat, gi_lon) as one of the user's own spots under a name it asks
 * for, and answers RESULT_OK (request 57).
 */
public class Act_SaveHotspot extends Act_CommonFrame implements View.OnClickListener {

    private EditText edtName;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_save_hotspot);
        edtName = (EditText) findViewById(R.id.edtName);
        findViewById(R.id.btnOk).setOnClickListener(this);
        findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOk) {
            // trim makes a name of only spaces count as empty.
            String name = edtName.getText().toString().trim();
            if (name.length() == 0) {
                JKToastHelper.show(mActivity, R.string.hotspot_name_empty);
                return;
            }
            SpotItem item = new SpotItem();
            // This is the same -1 id as the selector's own-spot tab entry; removeMySpot matches by
            // name and place, not id.
            item.setId("-1");
            item.setType(Adt_HotSpot.TYPE_MYSPOT);
            item.setName(name);
            item.setS_name("");
            // Missing extras read as 0.0, which saves the spot at latitude and longitude zero.
            item.setLat(getIntent().getDoubleExtra("gi_lat", 0d));
            item.setLon(getIntent().getDoubleExtra("gi_lon", 0d));
            // Reads, appends to and rewrites the whole stored list. Two spots with the same name
            // and place can both be saved, and a later delete removes both.
            HotSpotManager.addMySpot(mActivity, item);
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
