/*
 * Runs a keyword search screen: typing asks the server for suggestions, and submitting a keyword
 * loads a results page into a web view. onCreateActivity wires the views and requests the popular
 * keyword list (request code 19). When that reply arrives, the keyword passed in the launch
 * intent, if any, is searched. Each edit sends a suggestion request (code 18) tagged with the
 * k_index counter, and only the reply matching the newest counter is shown. searchWeb is the
 * single path that moves a keyword to the front of the recent list (at most 10, saved in shared
 * preferences), shows the web frame and loads the results URL. Back presses unwind suggestions,
 * then results pages, then the activity.
 */
package com.tellania.app.page.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.NavigationManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.search.adapter.Adt_KeywordSearch;
import com.tellania.app.page.search.models.KeywordDomain;
import com.tellania.app.page.search.models.KeywordSearchDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.view.FooterView;
import com.tellania.app.web.TellaniaWebView;
import com.tellania.app.web.AndroidBridge;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class Act_KeywordSearch extends Act_CommonFrame
        implements View.OnClickListener, MashUpCallback, FooterView.OnButtonClick,
        TextWatcher, Adt_KeywordSearch.OnItemClick {

    /**
     * Category label sent with the analytics event when the search button is pressed.
     */
    private static final String Tracker_Category = "검색";

    /**
     * Watches touches on the web view so that vertical flings can hide or show the footer.
     */
    private GestureDetector mGestureDetector; //이벤트 감지자
    private RecyclerView mRecyclerView;
    private TellaniaWebView mWeb;
    private FooterView mFooter;
    private ProgressBar progressBar;
    private EditText edtKeywordTextView;
    private RecyclerView mPopularRecyclerView;
    private RecyclerView mRecentRecyclerView;
    /**
     * Three adapters of the same class: mAdapter feeds the live suggestion list, mRecentAdapter
     * the saved recent keywords, and mPopularAdapter the keywords from the request-19 reply.
     */
    private Adt_KeywordSearch mAdapter;
    private Adt_KeywordSearch mRecentAdapter;
    private Adt_KeywordSearch mPopularAdapter;
    /**
     * Keyword taken from the "pParam" intent extra; it can be null. It is searched only after the
     * popular keyword reply has been bound.
     */
    private String startKeyWord = "";
    private View mSearchButton;
    private View btnRecentDele;
    private View spechText;
    private View deleteText;
    private View txtNone;

    /**
     * Increased on every non-empty edit and sent with each suggestion request. A reply is bound
     * only if its sendObject equals the current value, so replies to earlier keystrokes are
     * dropped.
     */
    private int k_index = 0;
    /**
     * Container of the results web view; whether it is shown decides how back presses, page-finish
     * events and login changes behave.
     */
    private View webFrame;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // Builds every view, adapter and listener, starts the popular keyword request, then opens
        // the soft keyboard on the search field.
        setContentView(R.layout.act_keyword_search);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View btn = findViewById(R.id.btnBack);
        btn.setOnClickListener(this);

        mFooter = (FooterView) findViewById(R.id.footerView);
        // The footer starts hidden; searchWeb shows it when results are displayed.
        mFooter.hideFooter(false);
        mFooter.setOnButtonClick(this);

        mWeb = findViewById(R.id.webview);
        // Returning the detector's result lets the web view keep scrolling, because the fling
        // listener below never reports the event as consumed.
        mGestureDetector = new GestureDetector(mActivity, WebGestureListener);
        mWeb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector.onTouchEvent(event);
            }
        });
        spechText = findViewById(R.id.spechText);
        spechText.setOnClickListener(this);

        LinearLayoutManager lilm = new LinearLayoutManager(mActivity);
        LinearLayoutManager lilm2 = new LinearLayoutManager(mActivity);

        mRecentAdapter = new Adt_KeywordSearch(mActivity);
        mPopularAdapter = new Adt_KeywordSearch(mActivity);

        mPopularRecyclerView = (RecyclerView) findViewById(R.id.recyView02);
        mPopularRecyclerView.setLayoutManager(lilm);
        mPopularRecyclerView.setHasFixedSize(false);
        mPopularRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mPopularRecyclerView.setAdapter(mPopularAdapter);

        mRecentRecyclerView = (RecyclerView) findViewById(R.id.recyView01);
        mRecentRecyclerView.setLayoutManager(lilm2);
        mRecentRecyclerView.setHasFixedSize(false);
        mRecentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecentRecyclerView.setAdapter(mRecentAdapter);


        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);

        mAdapter = new Adt_KeywordSearch(mActivity);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyView);
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(mAdapter);

        mSearchButton = findViewById(R.id.btnSearch);
        mSearchButton.setOnClickListener(this);

        btnRecentDele = findViewById(R.id.btnRecentDele);
        btnRecentDele.setOnClickListener(this);

        startKeyWord = getIntent().getStringExtra("pParam");

        deleteText = findViewById(R.id.deleteText);
        deleteText.setOnClickListener(this);

        edtKeywordTextView = findViewById(R.id.edtKeyword);
        edtKeywordTextView.setImeActionLabel(mActivity.getString(R.string.condition_btn_search), KeyEvent.KEYCODE_ENTER);
        // On finger lift, a field that already holds text shows its suggestion list again.
        // Returning false leaves focus and cursor handling to the EditText.
        edtKeywordTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (edtKeywordTextView.getText().length() != 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        // The IME search action lowercases the text before searching. Empty text is ignored, and
        // returning false lets the default editor action still run.
        edtKeywordTextView.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (v.getText().toString().length() > 0) {
                            searchWeb(v.getText().toString().toLowerCase());
                        }
                        return false;
                    }
                });

        mAdapter.setOnItemClick(this);
        mRecentAdapter.setOnItemClick(this);
        mPopularAdapter.setOnItemClick(this);

        txtNone = findViewById(R.id.txtNone);

        edtKeywordTextView.addTextChangedListener(this);

        // Restores the saved recent keywords, then showDelete picks the empty notice or the list.
        mRecentAdapter.bindData(getRecentItems());
        showDelete();

        try {
            // Requests the popular keyword list with request code 19; onMashUpCallbackSuccess
            // binds it and then runs startKeyWord. Any exception thrown here is swallowed, so the
            // screen opens without popular keywords.
            NetworkManager.newInstance(this).FavorKwd(this, null, 19);
        } catch (Exception ex) {
        }

        mWeb = findViewById(R.id.webview);
        // Exposes SearchBridge to page scripts so results pages can start searches and show
        // alerts.
        mWeb.setJavascriptInterface(new SearchBridge(mActivity, mWeb));
        webFrame = findViewById(R.id.webFrame);
        progressBar = findViewById(R.id.progressBar);

        mWeb.setOnWebViewCallback(new TellaniaWebView.OnWebViewCallback() {
            @Override
            public void onWebPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onWebPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Keeps the search field in step with the keyword of the loaded page. For example
                // "...?kwd=Java%20Dev" is lowercased to "java%20dev" and decoded to "java dev".
                // When that differs from the field, the field is rewritten. setText fires
                // onTextChanged, which shows the suggestion list, so the list is hidden again
                // right after.
                try {
                    if (isRun() && webFrame.isShown() && mWeb != null && mWeb.getUrl() != null) {
                        Uri uri = Uri.parse(mWeb.getUrl().toLowerCase());
                        String kwd = uri.getQueryParameter("kwd");
                        String current = edtKeywordTextView.getText().toString();
                        if (kwd != null && !kwd.equals("")) {
                            String deKwd = URLDecoder.decode(kwd, "utf-8");
                            if (!deKwd.equals(current)) {
                                edtKeywordTextView.setText(deKwd);
                                mRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onWebReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onWebOverrideUrlLoading(WebView view, String url) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        SystemUtil.showSoftKeypad(mActivity, edtKeywordTextView);
    }

    /**
     * Rebuilds the recent list from the string list stored under "recentItems", marking each entry
     * with keyword type 2. It returns an empty list when nothing is stored.
     */
    public ArrayList<KeywordDomain> getRecentItems() {

        ArrayList<KeywordDomain> kItems = new ArrayList<>();

        ArrayList<String> items = (ArrayList<String>) SharedPreferencesUtil.getListSharedPreference(this, "recentItems");
        if (items != null) {
            for (String item : items) {
                KeywordDomain codeItem = new KeywordDomain(item);
                codeItem.setKeywordType(2);
                kItems.add(codeItem);
            }
        }
        return kItems;
    }

    /**
     * Saves only the keyword strings, in adapter order, under "recentItems", replacing the earlier
     * list; a null argument leaves the stored list unchanged.
     */
    public void setRecentItems(ArrayList<KeywordDomain> items) {
        if (items != null) {
            ArrayList<String> strItems = new ArrayList<>();
            for (KeywordDomain item : items) {
                String strItem = item.getKeyword();
                strItems.add(strItem);
            }
            SharedPreferencesUtil.putSharedPreference(this, "recentItems", strItems);
        }
    }

    @Override
    public void onButtonClick(int type) {
        switch (type) {
            case 0: {
                finish();
                NavigationManager.goToHOME(0);
            }
            break;
            case 1: {
                finish();
                NavigationManager.goToHOME(101);
            }
            break;
            case 2:
                mWeb.scrollTo(0, 0);
                mWeb.reload();
                break;
            case 3:
                mWeb.scrollTo(0, 0);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // An empty field leaves results mode: the clear button gives way to the voice button, the
        // web frame and footer are hidden, and the suggestions are cleared.
        if (edtKeywordTextView.getText().length() == 0) {
            deleteText.setVisibility(View.GONE);
            spechText.setVisibility(View.VISIBLE);

            if (webFrame.isShown()) {
                webFrame.setVisibility(View.GONE);
                mFooter.hideFooter(true);
            }
            mAdapter.clear();
            mRecyclerView.setVisibility(View.GONE);
        } else {
            spechText.setVisibility(View.GONE);
            deleteText.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Counter goes up before the request, so typing "a" then "ab" sends 1 then 2. A reply
            // tagged 1 that arrives after 2 was sent is ignored.
            k_index += 1;
            NetworkManager.newInstance(mActivity).KeywordSearch(
                    (MashUpCallback) this,
                    null,
                    edtKeywordTextView.getText().toString(),
                    18,
                    k_index);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onKeywordItemClick(KeywordDomain item) {
        edtKeywordTextView.setText(item.getKeyword());
        searchWeb(item.getKeyword());
    }

    @Override
    public void onMenuItemClick(KeywordDomain item) {

        try {
            SystemUtil.hideSoftKeypad(mActivity, edtKeywordTextView);
        } catch (Exception ex) {
            ex.printStackTrace();

        }
        mRecentAdapter.deleteItem(item.getKeyword());
        mRecentAdapter.addData(0, item);

        if (mRecentAdapter.getItemCount() > 10) {
            mRecentAdapter.deleteItem(mRecentAdapter.getItemCount() - 1);
        }

        setRecentItems(mRecentAdapter.getItems());
    }

    @Override
    public void onDeleteClick() {
        showDelete();
        setRecentItems(mRecentAdapter.getItems());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 28 with RESULT_OK reruns the current search. If the first activity on the
        // stack is Act_Main, its center page is reloaded as well.
        if (requestCode == 28) {
            if (resultCode == RESULT_OK) {
                searchWeb(edtKeywordTextView.getText().toString().toLowerCase());
                try {
                    Act_CommonFrame activity = (Act_CommonFrame) ActivityStackManager.getFirstActivity();
                    if (activity != null && activity instanceof Act_Main) {
                        ((Act_Main) activity).reLoadCenterPage();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } else if (requestCode == 59) {

            try {
                if (resultCode == RESULT_OK) {
                    ArrayList<String> mResult = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    if (mResult != null && mResult.size() != 0) {
                        edtKeywordTextView.setText(mResult.get(0));
                        searchWeb(edtKeywordTextView.getText().toString().toLowerCase());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        // Back handling has three levels: an open suggestion list closes first, emptying the
        // adapter when the field is empty. Next a results page may step back in its history. Only
        // after both does the activity finish.
        if (mRecyclerView.getVisibility() == View.VISIBLE) {
            if (edtKeywordTextView.getText().toString().length() == 0) {
                mAdapter.clear();
            }
            mRecyclerView.setVisibility(View.GONE);
        } else if (webFrame.isShown()) {


            // Steps back inside the web view when the URL (lowercased) has page greater than 1,
            // e.g. "...&page=3", or rback=y, which searchWeb adds for searches started from the
            // page. Both need history to go back to; a malformed page value just falls through.
            try {
                if (mWeb != null && mWeb.getUrl() != null) {
                    Uri uri = Uri.parse(mWeb.getUrl().toLowerCase());
                    String pageStr = uri.getQueryParameter("page");
                    String rback = uri.getQueryParameter("rback");
                    if (pageStr != null && !pageStr.equals("")) {
                        int page = Integer.parseInt(pageStr);
                        if (page > 1) {
                            if (mWeb.canGoBack()) {
                                mWeb.goBack();
                                return;
                            }
                        }
                    }

                    if (rback != null && !rback.equals("")) {
                        if (rback.toLowerCase().equals("y")) {
                            if (mWeb.canGoBack()) {
                                mWeb.goBack();
                                return;
                            }
                        }
                    }
                }
            } catch (Exception ex) {

            }

            // Otherwise the results are discarded: history is cleared so the next search starts
            // clean, and the web frame and footer are hidden.
            if (mWeb != null)
                mWeb.clearHistory();
            webFrame.setVisibility(View.GONE);
            mFooter.hideFooter(true);
        } else {
            if (mRecyclerView.getVisibility() == View.VISIBLE) {
                mAdapter.clear();
                mRecyclerView.setVisibility(View.GONE);
            }

            // Hides the keyboard before the default back handling finishes the activity.
            try {
                SystemUtil.hideSoftKeypad(mActivity, edtKeywordTextView);
            } catch (Exception ex) {
                ex.printStackTrace();

            }
            super.onBackPressed();
        }
    }

    private void setSearchText(String keyword) {
        edtKeywordTextView.setText(keyword);
        mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        edtKeywordTextView.requestFocus();
        edtKeywordTextView.setSelection(edtKeywordTextView.getText().length());
    }

    /**
     * Searches as a fresh query: web history is cleared and no rback flag is added.
     */
    private void searchWeb(String item) {
        searchWeb(item, false);
    }

    /**
     * Records a search statistic, hides the keyboard, then for a non-empty keyword updates the
     * recent list, shows the results frame and loads the results URL. A null or empty keyword does
     * nothing past the keyboard step.
     */
    private void searchWeb(String item, boolean isBack) {

        try {
            NetworkManager.newInstance(mActivity).statisticsApp("Srch");
            SystemUtil.hideSoftKeypad(mActivity, edtKeywordTextView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (item != null) {
            if (item.length() > 0) {

                // An empty recent adapter is first rebound to a new list before the keyword is
                // inserted.
                if (mRecentAdapter.getItemCount() == 0) {
                    mRecentAdapter.bindData(new ArrayList<KeywordDomain>());
                }

                // Recent list rule: remove any earlier copy, insert at the top, drop the last
                // entry once the count passes 10. Searching a new word with 10 saved gives 11, and
                // index 10 is removed.
                mRecentAdapter.deleteItem(item);
                KeywordDomain keywordDomain = new KeywordDomain(item);
                keywordDomain.setKeywordType(2);
                mRecentAdapter.addData(0, keywordDomain);

                if (mRecentAdapter.getItemCount() > 10) {
                    mRecentAdapter.deleteItem(mRecentAdapter.getItemCount() - 1);
                }

                webFrame.setVisibility(View.VISIBLE);
                mFooter.showFooter(true);

                String param = item;
                try {
                    // UTF-8 form encoding, e.g. "red shoes" becomes "red+shoes"; if encoding fails
                    // the raw keyword is used.
                    param = URLEncoder.encode(item, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // Fresh searches clear history so back presses cannot return to an older query.
                // Page-started searches (isBack) keep it so back returns to the previous page.
                if (mWeb != null) {
                    if (!isBack)
                        mWeb.clearHistory();
                }

                // Builds the results URL from the default domain, e.g. domain +
                // "list/gi/mon_search_list.asp?kwd=red+shoes". "&rback=y" is added for
                // page-started searches, which is what onBackPressed checks.
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(NetworkManager.newInstance(mActivity).getDefaultDomain());
                stringBuilder.append("list/gi/mon_search_list.asp");
                stringBuilder.append("?kwd=");
                stringBuilder.append(param);

                if (isBack) {
                    stringBuilder.append("&rback=y");
                }

                mWeb.loadUrlAndCondition(stringBuilder.toString(), 0);
                mWeb.requestFocus();

                // Saves the updated recent list and shows it, then hides suggestions that setting
                // the field text may have opened.
                setRecentItems(mRecentAdapter.getItems());
                showDelete();
                btnRecentDele.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onScrap(String pGI_No, String pInfo_Code, boolean pScrap_YN) {
        if (mWeb != null && !pGI_No.equals(mWeb.getUrl())) {
            mWeb.reload();
        }
    }

    @Override
    protected void onLogInStateChanged(boolean pLogin, String pMemID, String pSessionID) {
        // A login change reloads the results page only while it is on screen.
        try {
            if (webFrame.isShown())
                mWeb.reload();
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onExecPush(HashMap<String, String> pKeyValueMap) {

    }


    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        // Replies that arrive after the activity stopped running are ignored.
        if (mIsRun) {
            // Popular keywords reply: each item gets keyword type 3. The start keyword is searched
            // only here, so it runs only when this reply succeeds with a non-null item list.
            if (requestCode == 19) {

                Gson gson = new Gson();
                KeywordSearchDomain mDomain = gson.fromJson(result, KeywordSearchDomain.class);

                if (mDomain != null) {
                    if (mDomain.getItems() != null) {
                        ArrayList<KeywordDomain> kItems = new ArrayList<>();
                        for (String item : mDomain.getItems()) {
                            KeywordDomain keywordDomain = new KeywordDomain(item);
                            keywordDomain.setKeywordType(3);
                            kItems.add(keywordDomain);
                        }
                        mPopularAdapter.bindData(kItems);

                        try {
                            if (startKeyWord != null && !startKeyWord.equals("")) {
                                edtKeywordTextView.setText(startKeyWord);
                                searchWeb(startKeyWord);
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            } else if (requestCode == 18) {
                // Suggestion reply: the cast expects the Integer k_index sent with the request;
                // stale replies are skipped.
                if ((int) sendObject == k_index) {
                    Gson gson = new Gson();
                    KeywordSearchDomain mDomain = gson.fromJson(result, KeywordSearchDomain.class);

                    if (mDomain != null) {
                        if (mDomain.getList() != null && mDomain.getList().size() != 0) {
                            mAdapter.bindData(mDomain.getList(), edtKeywordTextView.getText().toString());
                        } else {
                            ArrayList<KeywordDomain> bindItems = new ArrayList<>();
                            KeywordDomain noneItem = new KeywordDomain("");
                            noneItem.setKeywordType(4);
                            bindItems.add(noneItem);
                            mAdapter.bindData(bindItems, "");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultErrorCode, String resultMessage) {
        // A failed suggestion request only empties the list quietly; other failures, including the
        // popular keyword request, go through the shared network error handling.
        if (mIsRun) {
            if (requestCode == 18) {
                mAdapter.clear();
            } else {
                execNetError(resultErrorCode, resultMessage);
            }
        }
    }


    /**
     * Fling handling for the web view: a vertical move over 100 pixels at more than 150 pixels per
     * second hides the footer when upward and shows it when downward. Returning false leaves the
     * fling unconsumed.
     */
    GestureDetector.SimpleOnGestureListener WebGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {

            //위로 밀어 올릴 때 푸터 숨김
            if (e1.getY() - e2.getY() > 100
                    && Math.abs(velocityY) > 150) {
                mFooter.hideFooter(true);
            }
            //아래로 끌어 내릴 때 푸터 표시
            else if (e2.getY() - e1.getY() > 100
                    && Math.abs(velocityY) > 150) {
                mFooter.showFooter(true);
            }
            return false;
        }

    };

    /**
     * Shows the "none" notice when there are no recent keywords; otherwise shows the recent list
     * and its delete-all button.
     */
    private void showDelete() {
        if (mRecentAdapter.getItemCount() == 0) {
            txtNone.setVisibility(View.VISIBLE);
            btnRecentDele.setVisibility(View.GONE);
            mRecentRecyclerView.setVisibility(View.GONE);
        } else {
            txtNone.setVisibility(View.GONE);
            btnRecentDele.setVisibility(View.VISIBLE);
            mRecentRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnBack:
                try {
                    SystemUtil.hideSoftKeypad(mActivity, edtKeywordTextView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                supportFinishAfterTransition();
                break;

            // After confirmation, clears every recent keyword, updates the views and saves the
            // empty list; cancel only closes the dialog.
            case R.id.btnRecentDele:
                JKDialogHelper.newInstance(mActivity).alert(getString(R.string.recent_delete),
                        getString(R.string.btn_ok), getString(R.string.btn_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mRecentAdapter.clear();
                                showDelete();
                                setRecentItems(mRecentAdapter.getItems());
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                break;

            case R.id.deleteText:
                // Emptying the field fires onTextChanged, which hides results and suggestions.
                edtKeywordTextView.setText("");
                break;

            // Sends the analytics event, then searches the lowercased field text.
            case R.id.btnSearch:
                GoogleTracker.sendEvent(mActivity, Tracker_Category, "검색결과");
                searchWeb(edtKeywordTextView.getText().toString().toLowerCase());
                break;

            // Starts free-form speech recognition in the device's default locale with request code
            // 59. If starting it throws, for example because no recognizer is installed, the error
            // is only printed.
            case R.id.spechText:
                try {
                    Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                    i.putExtra("calling_package", getPackageName());
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                    i.putExtra(RecognizerIntent.EXTRA_PROMPT, mActivity.getString(R.string.voice_title));
                    i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                    startActivityForResult(i, 59);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * Script interface for the results page. Its methods are called off the UI thread, so each
     * passes its work to the UI before touching views.
     */
    public class SearchBridge extends AndroidBridge {

        public SearchBridge(Context context, TellaniaWebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void searchKeyword(final String keyword) {
            Act_KeywordSearch.this.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JKLog.d("AndroidBridge", "searchKeyword");
                        edtKeywordTextView.setText(keyword);
                        searchWeb(keyword, true);

                    } catch (Exception ex) {

                    }
                }
            });
        }


        @JavascriptInterface
        public void checkBarAlert(final String msg) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "checkBarAlert");
                    JKDialogHelper.newInstance(mContext).alert(msg,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Act_KeywordSearch.this.mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            mRecyclerView.setVisibility(View.GONE);
                                            Act_KeywordSearch.this.onBackPressed();
                                        }
                                    });
                                }
                            });
                }
            });
        }

        @JavascriptInterface
        public void search_alert(final String msg) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    JKLog.d("AndroidBridge", "checkBarAlert");
                    JKDialogHelper.newInstance(mContext).alert(msg,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Act_KeywordSearch.this.mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                mRecentAdapter.deleteItem(edtKeywordTextView.getText().toString());
                                            } catch (Exception ex) {

                                            }
                                            mRecyclerView.setVisibility(View.GONE);
                                            Act_KeywordSearch.this.onBackPressed();
                                        }
                                    });
                                }
                            });
                }
            });
        }
    }
}
