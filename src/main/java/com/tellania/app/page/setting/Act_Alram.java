/*
 * Lets the user switch five alarm categories on and off, each with a sub switch, and pick a suit,
 * a count and a time from radio dialogs. Each control's tag routes its change through
 * inputVal_UseStat or choiceResult into AlramManager storage. inputDB then posts that category's
 * full settings to the server with request code 15. Stored values are pushed back into the widgets
 * only after the suit list request (code 14) answers, in init_data_setting, which holds dbconStat
 * false meanwhile so restoring the screen sends nothing. isNoticeToast carries a fourth-category
 * toggle forward to the code 15 response, where a toast reports the new state.
 */
package com.tellania.app.page.setting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tellania.app.R;
import com.tellania.app.common.frame.Act_CommonFrame;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.setting.models.SuitListDomain;
import com.tellania.app.tracker.google.GoogleTracker;
import com.tellania.app.util.FirstPushAlertUtil;
import com.tellania.app.view.TellaniaProgressDialog;
import com.google.gson.Gson;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SystemUtil;

/**
 * Acts as its own click listener only for the back button; every other control gets an anonymous
 * listener in init.
 */
public class Act_Alram extends Act_CommonFrame implements View.OnClickListener {
    // main
    private CheckedTextView chkAlramMain1, chkAlramMain2, chkAlramMain3, chkAlramMain4, chkAlramMain5;
    // sub
    private CheckedTextView chkAlramSub1, chkAlramSub2, chkAlramSub3, chkAlramSub4, chkAlramSub5;
    // sub box
    private LinearLayout alram_box_1, alram_box_2, alram_box_3, alram_box_4, alram_box_5;
    // txt
    private TextView txtchkAlramMain1, txtchkAlramMain2, txtchkAlramMain3, txtchkAlramMain4, txtchkAlramMain5;
    /**
     * Like the main labels above, these show the on or off text that tvStyle sets next to each sub
     * switch.
     */
    private TextView txtchkAlramSub1, txtchkAlramSub2, txtchkAlramSub3, txtchkAlramSub4, txtchkAlramSub5;

    /**
     * Suit list parsed from the code 14 response; it stays null until that arrives, so
     * suit-dependent handlers must check it first.
     */
    private SuitListDomain mSuitDomain;

    private String alram_rc = "", alram_msg = "";

    /**
     * While false, inputDB sends nothing. It starts false, so toggles made before the data loads
     * are only stored locally, and init_data_setting clears it again during its restore.
     */
    private boolean dbconStat = false;
    /**
     * Set only by the fourth main switch; the next successful response clears it, and a code 15
     * response that arrives while it is set shows the toast.
     */
    private boolean isNoticeToast = false;

    /**
     * Last toast shown for a save, kept so that a newer save response can cancel it first.
     */
    private Toast mToast;

    @Override
    protected void onCreateActivity(Bundle savedInstanceState) {
        // The layout must be set before init, which looks up every view by id.
        setContentView(R.layout.act_alram_setting);
        // Reports this screen view to the tracker.
        GoogleTracker.sendAppView(mActivity, "앱-알림설정");
        isNoticeToast = false;
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Starts the suit list request (code 14), whose success handler restores every control. It
     * then sets section visibility by login type and binds the widgets and their listeners.
     */
    public void init() {

        Toolbar toolbar = (Toolbar)findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);

        ((TextView) findViewById(R.id.txtTitle)).setText(getString(R.string.menu_04));

        NetworkManager.newInstance(mActivity).SuitListData(this, new TellaniaProgressDialog(mActivity), 14);

        // The lay_sub2 block shows only for a logged-in individual account.
        if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_INDIVIDUAL) {
            findViewById(R.id.lay_sub2).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.lay_sub2).setVisibility(View.GONE);
        }

        // Logged-in non-individual accounts see layCorp instead of layDef, and franchise accounts
        // also lose layEvent; logged-out users get layDef.
        if (LoginManager.isLogin(mActivity) && LoginManager.getLoginType(mActivity) != LoginManager.LOGIN_TYPE_INDIVIDUAL) {
            findViewById(R.id.layDef).setVisibility(View.GONE);
            findViewById(R.id.layCorp).setVisibility(View.VISIBLE);

            if (LoginManager.getLoginType(mActivity) == LoginManager.LOGIN_TYPE_FRANCHISE) {
                findViewById(R.id.layEvent).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.layDef).setVisibility(View.VISIBLE);
            findViewById(R.id.layCorp).setVisibility(View.GONE);
        }

        chkAlramMain1 = (CheckedTextView) findViewById(R.id.chkAlramMain1);
        chkAlramMain2 = (CheckedTextView) findViewById(R.id.chkAlramMain2);
        chkAlramMain3 = (CheckedTextView) findViewById(R.id.chkAlramMain3);
        chkAlramMain4 = (CheckedTextView) findViewById(R.id.chkAlramMain4);
        chkAlramMain5 = (CheckedTextView) findViewById(R.id.chkAlramMain5);

        // These tags are the keys inputVal_UseStat matches to pick which AlramManager value to
        // store and which category number inputDB sends.
        chkAlramMain1.setTag("s1");
        chkAlramMain2.setTag("s2");
        chkAlramMain3.setTag("s3");
        chkAlramMain4.setTag("s4");
        chkAlramMain5.setTag("s5");

        alram_box_1 = (LinearLayout) findViewById(R.id.alram_box_1);
        alram_box_2 = (LinearLayout) findViewById(R.id.alram_box_2);
        alram_box_3 = (LinearLayout) findViewById(R.id.alram_box_3);
        alram_box_4 = (LinearLayout) findViewById(R.id.alram_box_4);
        alram_box_5 = (LinearLayout) findViewById(R.id.alram_box_5);

        txtchkAlramMain1 = (TextView) findViewById(R.id.txtchkAlramMain1);
        txtchkAlramMain2 = (TextView) findViewById(R.id.txtchkAlramMain2);
        txtchkAlramMain3 = (TextView) findViewById(R.id.txtchkAlramMain3);
        txtchkAlramMain4 = (TextView) findViewById(R.id.txtchkAlramMain4);
        txtchkAlramMain5 = (TextView) findViewById(R.id.txtchkAlramMain5);

        findViewById(R.id.btnBack).setOnClickListener(this);

        // Clicks do nothing until the suit list has loaded. With a positive suit count the first
        // category toggles. With a count of zero, a dialog instead offers to close this screen
        // and, if the first activity on the stack is Act_Main, switch it to page 104.
        chkAlramMain1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 검색조건
                if (mSuitDomain == null) return;
                if (SystemUtil.str2int(mSuitDomain.getSuit_cnt(), 0) > 0) {
                    chkbtn_main(chkAlramMain1, alram_box_1, txtchkAlramMain1);
                } else {
                    JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.alram_sub1_suit), mActivity.getString(R.string.btn_ok), mActivity.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            mActivity.finish();

                            Activity activity = ActivityStackManager.getFirstActivity();
                            if (activity instanceof Act_Main) {
                                ((Act_Main)activity).selectPage(104);
                            }

                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
        });

        // The second category, like the fifth, only toggles for a logged-in user with auto login
        // on; otherwise an alert names the missing requirement.
        chkAlramMain2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (LoginManager.isLogin(mActivity)) {
                    if (LoginManager.isAutoLogin(mActivity)) {
                        chkbtn_main(chkAlramMain2, alram_box_2, txtchkAlramMain2);
                    } else {
                        JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.alram_sub2_autologin_alert));
                    }
                } else {
                    JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.alram_sub2_login_alert));
                }
            }
        });

        chkAlramMain3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                chkbtn_main(chkAlramMain3, alram_box_3, txtchkAlramMain3);
            }
        });

        // Setting the flag before the toggle lets the code 15 response for this save show the
        // notice toast.
        chkAlramMain4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // 공지사항 및 이벤트
                isNoticeToast = true;
                chkbtn_main(chkAlramMain4, alram_box_4, txtchkAlramMain4);
            }
        });

        chkAlramMain5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LoginManager.isLogin(mActivity)) {
                    if (LoginManager.isAutoLogin(mActivity)) {
                        chkbtn_main(chkAlramMain5, alram_box_5, txtchkAlramMain5);
                    } else {
                        JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.alram_sub2_autologin_alert));
                    }
                } else {
                    JKDialogHelper.newInstance(mActivity).alert(mActivity.getString(R.string.alram_sub2_login_alert));
                }
            }
        });

        // Opens the suit picker, converting the stored suit number to its list index for the
        // preselected row.
        LinearLayout alram_submenu_box1 = (LinearLayout) findViewById(R.id.alram_submenu_box1);
        alram_submenu_box1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogRadio(mSuitDomain.getItemsArray(), "s1", getResources().getString(R.string.alram_dialog_title1),
                        String.valueOf(get_suit_item(AlramManager.getSub1_1(mActivity))));
            }
        });

        LinearLayout alram_submenu_box2 = (LinearLayout) findViewById(R.id.alram_submenu_box2);
        alram_submenu_box2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored Sub1_2 value is already a row index into alram_cnt, so it is passed
                // straight through as the checked row.
                String[] items = getResources().getStringArray(R.array.alram_cnt);
                DialogRadio(items, "s2", getResources().getString(R.string.alram_dialog_title2), AlramManager.getSub1_2(mActivity));
            }
        });

        // s1_1
        txtchkAlramSub1 = (TextView) findViewById(R.id.txtchkAlramSub1);
        chkAlramSub1 = (CheckedTextView) findViewById(R.id.chkAlramSub1);
        // Each sub switch's tag maps it, in inputVal_UseStat, to the per-category value that
        // inputDB sends as Vib_Stat.
        chkAlramSub1.setTag("s1_1");
        chkAlramSub1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 진동 받음 여부
                chkbtn_sub(chkAlramSub1, txtchkAlramSub1);
            }
        });

        LinearLayout alram_submenu_box3 = (LinearLayout) findViewById(R.id.alram_submenu_box3);
        alram_submenu_box3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Time picker; the chosen index is stored as Sub2_1 and saved under category 2.
                String[] items = getResources().getStringArray(R.array.alram_time);
                DialogRadio(items, "s3", getResources().getString(R.string.alram_dialog_title3), AlramManager.getSub2_1(mActivity));
            }
        });

        // s2_1
        txtchkAlramSub2 = (TextView) findViewById(R.id.txtchkAlramSub2);
        chkAlramSub2 = (CheckedTextView) findViewById(R.id.chkAlramSub2);
        chkAlramSub2.setTag("s2_1");
        chkAlramSub2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 진동 받음 여부
                chkbtn_sub(chkAlramSub2, txtchkAlramSub2);
            }
        });

        // s3_1
        txtchkAlramSub3 = (TextView) findViewById(R.id.txtchkAlramSub3);
        chkAlramSub3 = (CheckedTextView) findViewById(R.id.chkAlramSub3);
        chkAlramSub3.setTag("s3_1");
        chkAlramSub3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 진동 받음 여부
                chkbtn_sub(chkAlramSub3, txtchkAlramSub3);
            }
        });

        // s4_1
        txtchkAlramSub4 = (TextView) findViewById(R.id.txtchkAlramSub4);
        chkAlramSub4 = (CheckedTextView) findViewById(R.id.chkAlramSub4);
        chkAlramSub4.setTag("s4_1");
        chkAlramSub4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 진동 받음 여부
                chkbtn_sub(chkAlramSub4, txtchkAlramSub4);
            }
        });

        // s5_1
        txtchkAlramSub5 = (TextView) findViewById(R.id.txtchkAlramSub5);
        chkAlramSub5 = (CheckedTextView) findViewById(R.id.chkAlramSub5);
        chkAlramSub5.setTag("s5_1");
        chkAlramSub5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 진동 받음 여부
                chkbtn_sub(chkAlramSub5, txtchkAlramSub5);
            }
        });

        findViewById(R.id.btnBack).setOnClickListener(this);
    }

    /**
     * Pushes every stored value back into the widgets after the suit list loads. Each init helper
     * and choiceResult writes back through AlramManager and calls inputDB, so dbconStat stays
     * false for the whole replay to keep it from posting anything.
     */
    private void init_data_setting() {
        dbconStat = false;

        chkbtn_main_init(chkAlramMain1, alram_box_1, txtchkAlramMain1, AlramManager.getSub1(mActivity));
        chkbtn_main_init(chkAlramMain2, alram_box_2, txtchkAlramMain2, AlramManager.getSub2(mActivity));
        chkbtn_main_init(chkAlramMain3, alram_box_3, txtchkAlramMain3, AlramManager.getSub3(mActivity));
        chkbtn_main_init(chkAlramMain4, alram_box_4, txtchkAlramMain4, AlramManager.getSub4(mActivity));
        chkbtn_main_init(chkAlramMain5, alram_box_5, txtchkAlramMain5, AlramManager.getSub5(mActivity));

        // With no suit chosen yet and at least one suit, the first suit's number becomes the
        // default; e.g. items numbered 7 and 12 give Sub1_1 = "7".
        if (AlramManager.getSub1_1(mActivity).equals("") && SystemUtil.str2int(mSuitDomain.getSuit_cnt(), 0) > 0) {
            AlramManager.setSub1_1(mActivity, Integer.toString(mSuitDomain.getItem().get(0).getSuit_no()));
        }

        // Skipped while still empty, since get_suit_item would map "" to index 0 and choiceResult
        // would then store that suit.
        if (!AlramManager.getSub1_1(mActivity).equals("")) {
            choiceResult("s1", get_suit_item(AlramManager.getSub1_1(mActivity)));
        }

        // Stored indexes go back through choiceResult so the summary labels show the matching
        // array text.
        choiceResult("s2", SystemUtil.str2int(AlramManager.getSub1_2(mActivity)));

        chkbtn_sub_init(chkAlramSub1, txtchkAlramSub1, AlramManager.getSub1_3(mActivity));

        choiceResult("s3", SystemUtil.str2int(AlramManager.getSub2_1(mActivity)));

        chkbtn_sub_init(chkAlramSub2, txtchkAlramSub2, AlramManager.getSub2_2(mActivity));
        chkbtn_sub_init(chkAlramSub3, txtchkAlramSub3, AlramManager.getSub3_1(mActivity));
        chkbtn_sub_init(chkAlramSub4, txtchkAlramSub4, AlramManager.getSub4_1(mActivity));
        chkbtn_sub_init(chkAlramSub5, txtchkAlramSub5, AlramManager.getSub5_1(mActivity));

        // From here on, each change the user makes is posted to the server.
        dbconStat = true;
    }

    /**
     * Maps a stored suit number to its row in the suit list by comparing it with each item's
     * number as a string. The last match wins, and an empty number, a missing list or no match
     * gives 0. E.g. numbers 7, 12, 30 with "12" give 1, and with "99" give 0.
     */
    private int get_suit_item(String suitno) {
        int returnVal = 0;
        if (!suitno.equals("") && mSuitDomain != null) {
            if (mSuitDomain.getItem() != null) {
                for (int s = 0; s < mSuitDomain.getItem().size(); s++) {
                    if (Integer.toString(mSuitDomain.getItem().get(s).getSuit_no()).equals(suitno)) returnVal = s;
                }
            }
        }
        return returnVal;
    }

    @SuppressLint("NewApi")
    private void DialogRadio(CharSequence[] getItem, final String useType, String title, String chk) {
        AlertDialog.Builder alt_bld;
        // Above API 10 the holo light theme is applied.
        if (Build.VERSION.SDK_INT > 10) {
            alt_bld = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        } else {
            alt_bld = new AlertDialog.Builder(this);
        }

        alt_bld.setTitle(title);

        alt_bld.setSingleChoiceItems(getItem, SystemUtil.str2int(chk, 0), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                choiceResult(useType, item);
                dialog.dismiss();
            }
        });

        AlertDialog alert = alt_bld.create();
        alert.show();
    }

    /**
     * Applies a picked row. s1 shows the suit name and stores its number; s2 and s3 show the
     * alram_cnt or alram_time entry and store the index itself. When saving, s1 and s2 belong to
     * category 1 and s3 to category 2.
     */
    private void choiceResult(String useType, int item) {
        // A negative index is ignored; for s1, a missing or empty suit list also leaves everything
        // unchanged.
        if (item >= 0) {
            if (useType.equals("s1")) {
                TextView alram_subtxt_1 = (TextView) findViewById(R.id.alram_subtxt_1);
                if (mSuitDomain != null && mSuitDomain.getItem() != null) {
                    if (mSuitDomain.getItem().size() != 0) {
                        alram_subtxt_1.setText(mSuitDomain.getItem().get(item).getSuit_name());
                        AlramManager.setSub1_1(mActivity, String.valueOf(mSuitDomain.getItem().get(item).getSuit_no()));
                        inputDB(1);
                    }
                }
            } else if (useType.equals("s2")) {
                TextView alram_subtxt_2 = (TextView) findViewById(R.id.alram_subtxt_2);
                alram_subtxt_2.setText(getResources().getStringArray(R.array.alram_cnt)[item]);
                AlramManager.setSub1_2(mActivity, String.valueOf(item));
                inputDB(1);
            } else if (useType.equals("s3")) {
                TextView alram_subtxt_3 = (TextView) findViewById(R.id.alram_subtxt_3);
                alram_subtxt_3.setText(getResources().getStringArray(R.array.alram_time)[item]);
                AlramManager.setSub2_1(mActivity, String.valueOf(item));
                inputDB(2);
            }
        }
    }

    /**
     * Builds the five server fields for one category from stored settings and posts them with
     * request code 15. It does nothing while dbconStat is false.
     */
    private void inputDB(int saveType) {
        String Push_Stat = "0", Vib_Stat = "1", Recv_Time_Code = "1", Suit_Cndt_No = "0", Recv_Cnt = "0";
        /// 값 셋팅
        if (dbconStat) {
            // Only category 1 sends a suit number and count, and only category 2 sends its own
            // time code; the rest send a fixed time code "1", suit "0" and an empty count.
            if (saveType == 1) {
                Push_Stat = AlramManager.getSub1(mActivity);
                Vib_Stat = AlramManager.getSub1_3(mActivity);
                Recv_Time_Code = "1";
                Suit_Cndt_No = AlramManager.getSub1_1(mActivity);
                // The count is stored as a zero-based dialog row, so the server gets it plus one:
                // stored "2" sends "3", and str2int's fallback 0 sends "1".
                Recv_Cnt = String.valueOf(SystemUtil.str2int(AlramManager.getSub1_2(mActivity), 0) + 1);
            } else if (saveType == 2) {
                Push_Stat = AlramManager.getSub2(mActivity);
                Vib_Stat = AlramManager.getSub2_2(mActivity);
                Recv_Time_Code = AlramManager.getSub2_1(mActivity);
                Suit_Cndt_No = "0";
                Recv_Cnt = "";
            } else if (saveType == 3) {
                Push_Stat = AlramManager.getSub3(mActivity);
                Vib_Stat = AlramManager.getSub3_1(mActivity);
                Recv_Time_Code = "1";
                Suit_Cndt_No = "0";
                Recv_Cnt = "";
            } else if (saveType == 4) {
                Push_Stat = AlramManager.getSub4(mActivity);
                Vib_Stat = AlramManager.getSub4_1(mActivity);
                Recv_Time_Code = "1";
                Suit_Cndt_No = "0";
                Recv_Cnt = "";
            } else if (saveType == 5) {
                Push_Stat = AlramManager.getSub5(mActivity);
                Vib_Stat = AlramManager.getSub5_1(mActivity);
                Recv_Time_Code = "1";
                Suit_Cndt_No = "0";
                Recv_Cnt = "";
            }

            NetworkManager.newInstance(mActivity).AlramSet(this, Integer.toString(saveType), Push_Stat, Vib_Stat, Recv_Time_Code,
                    Suit_Cndt_No, Recv_Cnt, new TellaniaProgressDialog(mActivity), 15);
        }

    }

    /**
     * User toggle of a main switch. It flips the check, shows or hides the sub box, restyles the
     * label, and stores the new state through inputVal_UseStat, which also saves it.
     */
    private void chkbtn_main(CheckedTextView c, LinearLayout v, TextView t) {
        if (c.isChecked()) {
            c.setChecked(false);
            v.setVisibility(View.GONE);
            tvStyle(t, 0);
            inputVal_UseStat(c, "0");
        } else {
            c.setChecked(true);
            v.setVisibility(View.VISIBLE);
            tvStyle(t, 1);
            inputVal_UseStat(c, "1");
        }
    }

    /**
     * Restore variant that sets the state from a stored value instead of flipping it: "0" means
     * off, and any other string, empty included, means on.
     */
    private void chkbtn_main_init(CheckedTextView c, LinearLayout v, TextView t, String stat) {
        if (stat.equals("0")) {
            c.setChecked(false);
            v.setVisibility(View.GONE);
            tvStyle(t, 0);
            inputVal_UseStat(c, "0");
        } else {
            c.setChecked(true);
            v.setVisibility(View.VISIBLE);
            tvStyle(t, 1);
            inputVal_UseStat(c, "1");
        }
    }

    /**
     * Same as chkbtn_main for sub switches, which have no box to show or hide.
     */
    private void chkbtn_sub(CheckedTextView c, TextView t) {
        if (c.isChecked()) {
            c.setChecked(false);
            tvStyle(t, 0);
            inputVal_UseStat(c, "0");
        } else {
            c.setChecked(true);
            tvStyle(t, 1);
            inputVal_UseStat(c, "1");
        }
    }

    /**
     * Restores a sub switch the same way, with "0" off and anything else on.
     */
    private void chkbtn_sub_init(CheckedTextView c, TextView t, String stat) {
        if (stat.equals("0")) {
            c.setChecked(false);
            tvStyle(t, 0);
            inputVal_UseStat(c, "0");
        } else {
            c.setChecked(true);
            tvStyle(t, 1);
            inputVal_UseStat(c, "1");
        }
    }

    /**
     * Routes by the widget's tag. A main tag sN stores the category's on/off state. A sub tag sN_1
     * stores its second value: Sub1_3 and Sub2_2 for the first two categories, SubN_1 for the
     * rest. Either way inputDB(N) then posts category N, and a view with any other tag stores
     * nothing.
     */
    private void inputVal_UseStat(CheckedTextView c, String val) {

        if (c.getTag().equals("s1")) {
            AlramManager.setSub1(mActivity, val);
            inputDB(1);
        } else if (c.getTag().equals("s2")) {
            AlramManager.setSub2(mActivity, val);
            inputDB(2);
        } else if (c.getTag().equals("s3")) {
            AlramManager.setSub3(mActivity, val);
            inputDB(3);
        } else if (c.getTag().equals("s4")) {
            AlramManager.setSub4(mActivity, val);
            inputDB(4);
        } else if (c.getTag().equals("s5")) {
            AlramManager.setSub5(mActivity, val);
            inputDB(5);
        } else if (c.getTag().equals("s1_1")) {
            AlramManager.setSub1_3(mActivity, val);
            inputDB(1);
        } else if (c.getTag().equals("s2_1")) {
            AlramManager.setSub2_2(mActivity, val);
            inputDB(2);
        } else if (c.getTag().equals("s3_1")) {
            AlramManager.setSub3_1(mActivity, val);
            inputDB(3);
        } else if (c.getTag().equals("s4_1")) {
            AlramManager.setSub4_1(mActivity, val);
            inputDB(4);
        } else if (c.getTag().equals("s5_1")) {
            AlramManager.setSub5_1(mActivity, val);
            inputDB(5);
        }

    }

    /**
     * Shows the off string in gray for 0 and the on string in orange for any other value; the
     * returned view is the one passed in.
     */
    private TextView tvStyle(TextView v, int stat) {
        if (stat == 0) {
            v.setTextColor(Color.parseColor("#555555"));
            v.setText(getResources().getString(R.string.alram_chk_off));
        } else {
            v.setTextColor(Color.parseColor("#ff5215"));
            v.setText(getResources().getString(R.string.alram_chk_on));
        }
        return v;
    }

    /**
     * Login changes are not handled here; section visibility is decided only once, in init.
     */
    @Override
    protected void onLogInStateChanged(boolean isLogin, String id, String sendObject) {
    }

    /**
     * Pushes delivered to this screen are not handled.
     */
    @Override
    protected void onExecPush(HashMap<String, String> pushMap) {
    }

    /**
     * Code 14 carries the suit list and code 15 the save result; isNoticeToast is cleared after
     * either.
     */
    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {
        if (requestCode == 14) {
            // A response arriving after the screen stopped running is dropped before any widget is
            // touched.
            if (!mIsRun) return;
            mSuitDomain = new Gson().fromJson(result, SuitListDomain.class);
            if (mSuitDomain != null) {

                if (mSuitDomain.getItem() != null) {
                    if (SystemUtil.str2int(mSuitDomain.getSuit_cnt(), 0) > 0) {
                        for (int i = 0; i < mSuitDomain.getItem().size(); i++) {

                            // Unnamed suits get the alram_suit_name text plus their zero-based
                            // index, so the picker shows no blank row; e.g. a nameless third item
                            // gets that text followed by 2.
                            if (mSuitDomain.getItem().get(i).getSuit_name().equals("")) {
                                mSuitDomain.getItem().get(i).setSuit_name(mActivity.getString(R.string.alram_suit_name) + Integer.toString(i));
                            }
                        }
                    }
                }
                // Controls are restored only once the list is in place, since restoring the suit
                // choice reads it; the starting activity then receives RESULT_OK.
                init_data_setting();
                setResult(RESULT_OK);
            }

        } else if (requestCode == 15) {
            // Cancels a toast still on screen so consecutive saves don't stack; any exception from
            // checking its view is swallowed.
            try {
                if (mToast != null && mToast.getView().isShown()) {
                    mToast.cancel();
                }
            } catch (Exception e) {
            }

            CommonDomain domain = new Gson().fromJson(result, CommonDomain.class);
            if (domain != null) {
                // The toast reflects whether Sub4 is now "1".
                if (isNoticeToast)
                    mToast = FirstPushAlertUtil.newInstance(mActivity).showToast(AlramManager.getSub4(mActivity).equals("1"));
            }
        }

        isNoticeToast = false;
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        // Failures also clear the toast flag and go to execNetError, but only while the screen is
        // running.
        if(mIsRun){
            isNoticeToast = false;
            execNetError(resultCode,resultMessage);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button routes here, and it simply closes the screen.
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
        }
    }
}
