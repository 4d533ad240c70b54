/*
 * Lets the user pick images stored on the device from a three-column grid and hands the chosen
 * ones back to the caller as a JSON array string. The intent extras "count", "pType" and "pParam"
 * are passed unchanged to the adapter, and each defaults to 0 when it is missing. An AsyncTask
 * loads the local image list off the main thread and shows a progress view meanwhile. The screen
 * closes if that load fails. The toolbar OK button returns RESULT_OK with a "pParam" extra only
 * when at least one item is selected; back, or an empty selection, returns RESULT_CANCELED.
 */
package com.tellania.app.page.setting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.page.setting.adapter.Adt_ImageSelector;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.util.ImageUtil;
import kr.co.aldarix.lib.util.models.ImageFileModel;

/***********************************************************
 * Description : 멀티사진 선택
 ***********************************************************/
public class Act_PhotoMultiSelector extends Act_CommonFrame implements View.OnClickListener {
    private View progressBar;
    private RecyclerView recyclerView;
    private Adt_ImageSelector adtImageSelector;
    /**
     * These three values come from the intent extras and are only handed to the adapter
     * constructor.
     */
    private int maxCount = 0;
    private int type = 0;
    private int full = 0;

    /***********************************************************
     * Override
     ***********************************************************/
    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_photo_multi);

        maxCount = getIntent().getIntExtra("count", 0);
        type = getIntent().getIntExtra("pType", 0);
        full = getIntent().getIntExtra("pParam", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.picture));
        findViewById(R.id.btnBack).setOnClickListener(this);

        findViewById(R.id.btnToolbarOK).setVisibility(View.VISIBLE);
        findViewById(R.id.btnToolbarOK).setOnClickListener(this);

        progressBar = (View) findViewById(R.id.progressBar);

        recyclerView = (RecyclerView) findViewById(R.id.recyView);
        recyclerView.setHasFixedSize(true);

        // A grid with three columns per row. Fixed size is set because the list's changes do not
        // alter the RecyclerView's own size.
        recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
        adtImageSelector = new Adt_ImageSelector(mActivity, maxCount, type, full);
        recyclerView.setAdapter(adtImageSelector);

        new AsyncTask<Void, Void, ArrayList<ImageFileModel>>() {
            @Override
            protected void onPreExecute() {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected ArrayList<ImageFileModel> doInBackground(Void... params) {
                // Any exception while reading the images leaves items null, which onPostExecute
                // treats as a failed load.
                ArrayList<ImageFileModel> items = null;
                try {
                    items = ImageUtil.getLocalImages(mActivity);
                } catch (Exception ex) {
                }
                return items;
            }

            @Override
            protected void onPostExecute(ArrayList<ImageFileModel> result) {
                // Skips the UI work if the activity is no longer running when loading finishes.
                if (isRun()) {
                    progressBar.setVisibility(View.GONE);
                    if (result != null) {
                        adtImageSelector.bindData(result);
                    } else {
                        // A failed load closes the screen without setResult, so the caller
                        // receives the default RESULT_CANCELED.
                        mActivity.finish();
                    }
                }
            }
        }.execute();
    }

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
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int result, String message) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                // An explicit cancel lets the caller tell a back press apart from a confirmed
                // pick.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btnToolbarOK:
                Intent intent = new Intent();
                // Example: with two items selected, the extra "pParam" holds a JSON array of those
                // two strings, and the result is RESULT_OK.
                ArrayList<String> items = adtImageSelector.getSelectedStringItem();
                if (items.size() != 0) {
                    String jsnUrl = new Gson().toJson(items);
                    intent.putExtra("pParam", jsnUrl);
                    setResult(RESULT_OK, intent);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
        }
    }
}
