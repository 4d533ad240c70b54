/*
 * Shows the customer-center menu list in a vertical RecyclerView. initialize sets up the toolbar,
 * layout manager and Adt_Center adapter, then asks NetworkManager for the list, passing this
 * activity as the callback along with a progress dialog. The reply arrives in
 * onMashUpCallbackSuccess, which parses it with Gson into CenterListDomain and hands its menus to
 * the adapter. Failures go to execNetError. Both callbacks do nothing unless mIsRun is true.
 */
package com.tellania.app.page.setting;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.setting.adapter.Adt_Center;
import com.tellania.app.page.setting.models.CenterListDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;

public class Act_Center extends Act_CommonFrame implements View.OnClickListener{
    private RecyclerView mRecyclearView;
    private Adt_Center mAdapter;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_center);
        GoogleTracker.sendAppView(mActivity, "앱-고객센터");
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onScrap(String url, String id, boolean scrap) {
    }

    private void initialize(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txt = (TextView) findViewById(R.id.txtTitle);
        txt.setText(getString(R.string.center_title));
        findViewById(R.id.btnBack).setOnClickListener(this);

        mRecyclearView = (RecyclerView) findViewById(R.id.recyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        mRecyclearView.setLayoutManager(layoutManager);
        // setHasFixedSize(false) lets the list re-measure itself when the bound menu count
        // changes.
        mRecyclearView.setHasFixedSize(false);
        mRecyclearView.setVerticalScrollBarEnabled(true);
        mRecyclearView.setItemAnimator(new DefaultItemAnimator());

        // The adapter must be attached before the request below is sent, because the success
        // callback binds into mAdapter.
        mAdapter = new Adt_Center(mActivity);
        mRecyclearView.setAdapter(mAdapter);
        //고객센터 메뉴 리스트 호출
        NetworkManager.newInstance(mActivity).CenterList(this, new TellaniaProgressDialog(mActivity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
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
        // Replies that arrive while mIsRun is false are dropped, so no views are touched then.
        if(mIsRun) {
            // Gson returns null for an empty reply string, and the null check below covers that
            // case. Nothing is bound then.
            CenterListDomain mCenterListDomain = new Gson().fromJson(result, CenterListDomain.class);
            if (mCenterListDomain != null) {
                mAdapter.bindData(mCenterListDomain.getMenus());
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        // The base frame's execNetError handles the code and message. Nothing is retried here.
        if(mIsRun)
            execNetError(resultCode, resultMessage);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here, and it closes the screen.
        if(v.getId() == R.id.btnBack){
            finish();
        }
    }
}
