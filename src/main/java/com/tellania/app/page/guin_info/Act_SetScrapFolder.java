/*
 * Lets the user choose one scrap folder and save it. On start it sends request 32 for the folder
 * list. The success callback parses the reply into ScrapFolderDomain, takes the initial code from
 * its init(), and fills the list through Adt_ScrapFolder. Tapping a row makes it the only selected
 * one and updates selectedCode. The OK button sends request 33 with that code, and success for 33
 * returns RESULT_OK and closes. selectedCode is the state shared by the adapter, the OK handler
 * and the list callback.
 */
package com.tellania.app.page.guin_info;

import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.guin_info.models.ScrapFolderDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

public class Act_SetScrapFolder extends Act_CommonFrame implements View.OnClickListener {

    ListView           listView;
    Adt_ScrapFolder    mAdapter;
    ArrayList<ScrapFolderDomain.folderData> mfolder = new ArrayList<ScrapFolderDomain.folderData>();

    /**
     * Holds the code of the selected folder. It stays empty until the list arrives or a row is
     * tapped, and while it is empty OK sends nothing.
     */
    String selectedCode = "";

    protected void onCreateActivity(Bundle savedInstanceState) {
        setContentView(R.layout.act_set_scrap);

        GoogleTracker.sendAppView(mActivity, "채용-스크랩설정");

        init();
    }

    private void init() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.btnBack).setOnClickListener(this);

        // * 제목 설정
        ((TextView) findViewById(R.id.txtTitle)).setText(mActivity.getString(R.string.guin_set_scrap_title));

        listView = (ListView) findViewById(R.id.listScrap);

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if(selectedCode.length() > 0)
                        NetworkManager.newInstance(Act_SetScrapFolder.this).setScrapFolder(Act_SetScrapFolder.this, selectedCode, new TellaniaProgressDialog(mActivity), 33);
                } catch(Exception e) {  }
            }
        });

        try {
            // Errors are ignored here; if the request cannot be sent, the list simply stays empty.
            NetworkManager.newInstance(this).getScrapFolder(this, new TellaniaProgressDialog(mActivity), 32);
        } catch(Exception e) {  }
    }

    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {

    }

    @Override
    protected void onScrap(String url, String id, boolean scrap) {

    }

    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {

    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btnBack)
            finish();
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        // The codes 33 and 32 match the request codes passed to setScrapFolder and getScrapFolder
        // in init.
        if(requestCode == 33) {     // * 저장
            setResult(RESULT_OK);
            finish();
        }
        if(requestCode == 32) {
            Gson gson = new Gson();
            ScrapFolderDomain mItem = gson.fromJson(result, ScrapFolderDomain.class);

            if(mItem != null) {
                // selectedCode is set before the adapter is built, so the first render already
                // marks that folder as checked.
                selectedCode = mItem.init();

                mAdapter = new Adt_ScrapFolder(mActivity, R.layout.view_scrap_item, mItem.getItems());
                listView.setAdapter(mAdapter);
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {

    }

    public class Adt_ScrapFolder extends ArrayAdapter<CodeItem> {

        private ArrayList<CodeItem> items;

        public Adt_ScrapFolder(Context context, int resource, ArrayList<CodeItem> objects) {
            super(context, resource, objects);
            this.items = objects;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows instead of throwing.
            return items != null ? items.size() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                // convertView is reused when offered, and a new row is inflated only otherwise.
                // The inflater comes from the enclosing activity's getSystemService.
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.view_scrap_item, null);
            }

            if (items != null) {
                final CodeItem p = items.get(position);

                if (p != null) {
                    ((TextView) view.findViewById(R.id.txScrap)).setText(p.getName());

                    View checkView = view.findViewById(R.id.checkItem);
                    ImageView imgCheck = (ImageView) view.findViewById(R.id.imgCheck);

                    // The row counts as selected when its code equals selectedCode, ignoring case.
                    // The check view's selected state and both icons are switched to match.
                    if(p.getCode().equalsIgnoreCase(selectedCode)) {
                        checkView.setSelected(true);
                        imgCheck.setImageResource(R.drawable.icon_24dp_check_p);

                        ((ImageView) view.findViewById(R.id.folderImage)).setImageResource(R.drawable.icon_24dp_folder_p);
                    } else {
                        checkView.setSelected(false);
                        imgCheck.setImageResource(R.drawable.icon_24dp_check_d);

                        ((ImageView) view.findViewById(R.id.folderImage)).setImageResource(R.drawable.icon_24dp_folder_d);
                    }

                    // The tag is set again on every bind, so on a recycled view it always holds
                    // the position currently shown.
                    checkView.setTag(position);
                    checkView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the row that is already selected does nothing. Otherwise
                            // every item is reset to stat "0" and the tapped one is set to "1"
                            // with its code stored. notifyDataSetChanged then redraws all rows, so
                            // only one check remains.
                            if(!v.isSelected()) {   // * 선택된 상태가 아니었을 경우에만

                                for(CodeItem f : items) {
                                    f.setStat("0"); // * 모두 해제
                                    f.setSelected(false);
                                }
                                v.setSelected(true);
                                items.get((Integer) v.getTag()).setStat("1");   // * 설정

                                selectedCode = items.get((Integer) v.getTag()).getCode();

                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }

            return view;
        }
    }

}
