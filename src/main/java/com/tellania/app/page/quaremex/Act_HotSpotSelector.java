/*
 * Builds a tabbed pager whose first page stands for the user's own spots, then requests the
 * hotspot groups, which are appended to the adapter as further pages. A page calls selectSpot with
 * the tapped spot, which returns it and closes the screen. Network answers that arrive while
 * mIsRun is false are dropped, and the login and push callbacks do nothing.
 */
package com.tellania.app.page.quaremex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.quaremex.adapter.Adt_HotSpotSelectorFragmentAdapter;
import com.tellania.app.page.quaremex.models.HotSpotDomain;
import com.tellania.app.page.quaremex.models.SpotItem;
import com.tellania.app.view.TellaniaProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Picks a hotspot to move the map to: page 0 holds the user's own spots, the other pages the
 * groups of NetworkManager.HotSpotList. The choice goes back (request 55) as gi_lat, gi_lon, name
 * and type (true for an own spot).
 */
public class Act_HotSpotSelector extends Act_CommonFrame implements View.OnClickListener {

    /**
     * Request code of the list call, matched in the success callback.
     */
    private static final int TASK_HOTSPOT_LIST = 1;

    private Adt_HotSpotSelectorFragmentAdapter mAdapter;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_hotspot_selector);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView txt = (TextView) findViewById(R.id.txtTitle);
        txt.setText(getString(R.string.hotspot_title));
        findViewById(R.id.btnBack).setOnClickListener(this);

        // Page 0's title entry; its content comes from the stored own spots.
        ArrayList<SpotItem> items = new ArrayList<>();
        SpotItem mySpot = new SpotItem();
        mySpot.setId("-1");
        mySpot.setName(getString(R.string.hotspot_my));
        items.add(mySpot);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter starts with the one-entry list; groups arrive later through addItems.
        mAdapter = new Adt_HotSpotSelectorFragmentAdapter(getSupportFragmentManager(), mActivity, items);
        viewPager.setAdapter(mAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // The answer returns through onMashUpCallbackSuccess or onMashUpCallbackFail under
        // TASK_HOTSPOT_LIST.
        NetworkManager.newInstance(mActivity).HotSpotList(this, new TellaniaProgressDialog(mActivity), TASK_HOTSPOT_LIST);
    }

    public void selectSpot(SpotItem item, boolean isMySpot) {
        Intent intent = new Intent();
        intent.putExtra("gi_lat", item.getLat());
        intent.putExtra("gi_lon", item.getLon());
        intent.putExtra("name", item.getName());
        // This is true only for a spot tapped on page 0, as Frg_HotSpotSelector decides.
        intent.putExtra("type", isMySpot);
        // Back finishes without setResult, which the caller receives as RESULT_CANCELED with no
        // data.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnBack) {
            finish();
        }
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        if (mIsRun && requestCode == TASK_HOTSPOT_LIST) {
            // Gson gives null for an empty body, so both that case and a missing items list add
            // nothing.
            HotSpotDomain domain = new Gson().fromJson(result, HotSpotDomain.class);
            if (domain != null && domain.getItems() != null) {
                mAdapter.addItems(domain.getItems());
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        // The common frame's error handling runs only while the screen is running.
        if (mIsRun)
            execNetError(resultCode, resultMessage);
    }
}
