/*
 * Base activity for the app's screens. onCreate caches the activity, records it in
 * ActivityStackManager and registers a receiver for login and logout broadcasts, then hands off to
 * the subclass's onCreateActivity. onDestroy undoes these steps. Subclasses must implement
 * onLogInStateChanged, which the receiver calls, and onExecPush, which onPush calls once the user
 * confirms a push message. The fragment helpers manage one container whose id is stored by
 * setFragmentId.
 */
package kr.co.aldarix.lib.commonframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.manager.ActivityStackManager;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.JKLog;

abstract public class JKCommonActivity extends AppCompatActivity implements MashUpCallback {

    protected Activity mActivity;
    protected String mClassName;

    private AlertDialog mBulder;

    private BroadcastReceiver mPushReceiver = null;
    private BroadcastReceiver mLoginReceiver = null;

    /**
     * Exposed through isRun. It is true from onCreate until onDestroy begins.
     */
    protected boolean mIsRun = true;

    /******************************************************************************************************************
     * __________override
     ******************************************************************************************************************/
    private void __________override(){};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init runs first, so mActivity is set before anything else, the subclass included, uses
        // it.
        init(savedInstanceState);
        mClassName = this.getClass().getSimpleName().trim();

        ActivityStackManager.add(this);

        JKLog.d(mClassName + " OnCreate");

        registerLoginReceiver();

        mIsRun = true;

        // Called last, so subclass setup already sees mActivity, mClassName, the stack entry and
        // the live receiver.
        onCreateActivity(savedInstanceState);
    }

    public String getThisClassName() {
        return (mClassName == null) ? "" : mClassName;
    }

    public boolean isRun() {
        return mIsRun;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleared before teardown, so isRun already reports false while the receiver and the stack
        // entry are being removed.
        mIsRun = false;

        unregisterLoginReceiver();

        super.onDestroy();

        ActivityStackManager.remove(this);

        JKLog.d("JKCommonActivity OnDestroy");
    }

    /******************************************************************************************************************
     * public, protected
     ******************************************************************************************************************/

    /**
     * 초기화 함수
     */
    private void init(Bundle savedInstanceState) {
        mActivity = this;
    }

    protected abstract void onCreateActivity(Bundle savedInstanceState);


    /******************************************************************************************************************
     * Fragment
     ******************************************************************************************************************/
    private int mFragId;

    public void setFragmentId(int fid) {
        mFragId = fid;
    }

    public void setFragment(Fragment fragment) {
        setFragment(mFragId, fragment);
    }

    public void setFragment(int id, Fragment fragment) {
        // Allowing state loss lets the replace go through even after the activity state is saved.
        // executePendingTransactions then applies it at once, so the new fragment is in place when
        // the method returns.
        getSupportFragmentManager().beginTransaction().replace(id, fragment).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void addFragment(Fragment fragment) {
        addFragment(mFragId, fragment);
    }

    public void addFragment(Fragment fragment, String backStackName) {
        addFragment(mFragId, fragment ,backStackName);
    }

    public void addFragment(int id, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void addFragment(int id, Fragment fragment ,String backStackName) {
        getSupportFragmentManager().beginTransaction().addToBackStack(backStackName).add(id, fragment).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public JKCommonFragment getFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        // The cast throws ClassCastException if the container holds a fragment that does not
        // extend JKCommonFragment.
        return (JKCommonFragment) fm.findFragmentById(mFragId);
    }

    /**
     * Fragment Hide 처리.
     */
    public void hideFragment() {
        Fragment f = getFragment();
        getSupportFragmentManager().beginTransaction().hide(f).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Fragment Show 처리.
     */
    public void showFragment() {
        Fragment f = getFragment();
        getSupportFragmentManager().beginTransaction().show(f).commit();
        getSupportFragmentManager().executePendingTransactions();
    }

    public void removeFragment() {
        // An id of 0 means no container was set, so nothing is removed.
        if(mFragId > 0) {
            getSupportFragmentManager().beginTransaction().remove(getFragment()).commit();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    public void popBackStackFragment() {
        getSupportFragmentManager().popBackStack();
    }

    public void popAllBackStackFragment()
    {
        int count = getSupportFragmentManager().getBackStackEntryCount();

        // popBackStack only queues a pop, and count is read once beforehand, so the loop queues
        // one pop per entry. Example: 3 entries queue 3 pops.
        for (int i = 0; i < count; i++)
        {
            getSupportFragmentManager().popBackStack();
        }
    }

    private void registerLoginReceiver() {
        IntentFilter theFilter = new IntentFilter();
        theFilter.addAction("kr.co.aldarix.lib.login");
        theFilter.addAction("kr.co.aldarix.lib.logout");

        mLoginReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                // 로그인 시
                if (intent.getAction().equals("kr.co.aldarix.lib.login"))
                {
                    // Login broadcasts carry the user id and a sendObject string as extras. Either
                    // is null if the sender left it out.
                    String id = intent.getStringExtra("id");
                    String sendObject = intent.getStringExtra("sendObject");
                    onLogInStateChanged(true ,id ,sendObject);
                }
                // 로그아웃 시
                else if (intent.getAction().equals("kr.co.aldarix.lib.logout"))
                {
                    // Logout passes empty strings rather than null for id and sendObject.
                    onLogInStateChanged(false ,"" ,"");
                }
            }
        };

        // From API 33 the flag form is used, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mLoginReceiver, theFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mLoginReceiver, theFilter);
        }
    }

    private void unregisterLoginReceiver() {
        if (mLoginReceiver != null) {
            unregisterReceiver(mLoginReceiver);
        }
    }

    protected abstract void onLogInStateChanged(final boolean isLogIn ,final String id ,final String sendObject);

    public void onPush(final HashMap<String, String> pushMap) {
        // The alert text comes from the "Msg" entry of pushMap. The first listener forwards the
        // whole map to onExecPush and then closes the dialog; the second only closes it.
        JKDialogHelper.newInstance(mActivity).alert(pushMap.get("Msg"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onExecPush(pushMap);
                dialog.dismiss();
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    protected abstract void onExecPush(final HashMap<String, String> pushMap);
}
