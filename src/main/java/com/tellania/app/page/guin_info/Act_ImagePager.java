/*
 * Shows a full-screen pager of images passed as a JSON list in the "pParam" extra, with an
 * optional title in "pTitle". init parses the list, gives it to Adt_ImageView on the
 * ExtendedViewPager and shows the total count. onPageSelected keeps the current-page counter in
 * step as the user swipes. A missing, empty or unparseable list shows an error toast and closes
 * the activity.
 */
package com.tellania.app.page.guin_info;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.page.guin_info.adapter.Adt_ImageView;
import com.tellania.app.page.guin_info.models.ImageItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKToastHelper;
import kr.co.aldarix.lib.view.ExtendedViewPager;

public class Act_ImagePager extends Act_CommonFrame implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ExtendedViewPager mViewPager;
    private Adt_ImageView mAdapter;

    private TextView txtCurrent, txtMax, txtTitle;

    private ArrayList<ImageItem> itemList;

	@Override
	protected void onCreateActivity(Bundle savedInstanceState) {
		setContentView(R.layout.act_image_view);

        init();
	}

    private void init() {
        String title = getIntent().getStringExtra("pTitle");
        String imgJson = getIntent().getStringExtra("pParam");

        // Parse failures are swallowed, which leaves itemList null; the null check below then
        // replaces it with an empty list, so the adapter never receives null.
        if(imgJson != null && !imgJson.equals(""))
            try {
                itemList = new Gson().fromJson(imgJson, new TypeToken<ArrayList<ImageItem>>() {}.getType());
            } catch(Exception e) {  }

        if(itemList == null)
            itemList = new ArrayList<>();

        // ViewPager와 Adapter 연결
        mAdapter = new Adt_ImageView(mActivity, itemList);

        mViewPager = (ExtendedViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);

        findViewById(R.id.btnBack).setOnClickListener(this);

        txtMax = (TextView) findViewById(R.id.max);
        txtCurrent = (TextView) findViewById(R.id.current);
        // The total is taken from the adapter and written once, because the list does not change
        // after init.
        txtMax.setText(String.valueOf(mAdapter.getCount()));

        // * 제목 선언
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        if(title != null && !title.equals(""))  txtTitle.setText(title);


        // An empty list has nothing to page through, so the error toast is shown and the activity
        // finishes. Otherwise the counter starts at "1" because the display is one-based.
        if(itemList.size() == 0) {
            JKToastHelper.show(mActivity, mActivity.getString(R.string.err3028));
            mActivity.finish();
        } else
            txtCurrent.setText("1");
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {

    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {

    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result,Object sendObject) {

    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode,String resultMessage) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The pager position is zero-based, so position 2 shows "3".
        txtCurrent.setText(String.valueOf(position + 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack)
            finish();
    }
}
