/*
 * Base fragment for subclass screens. onCreate records the class name, registers a login/logout
 * receiver on the application context and caches the host activity. onCreateView delegates to the
 * subclass's onCreateFragment, and onDestroy unregisters the receiver and removes the child
 * fragment tracked by mFragId. Its fragment helpers go through the host's support FragmentManager
 * and only commit, so unlike the activity's helpers, their transactions run after the call
 * returns.
 */
package kr.co.aldarix.lib.commonframe;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.JKLog;

abstract public class JKCommonFragment extends Fragment implements MashUpCallback
{
	public Fragment mFragment;
	public Activity mActivity;

	protected String mClassName;

	private int mFragId;
	protected boolean mIsRun = true;

	private BroadcastReceiver mLoginReceiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// getName gives the fully qualified name, unlike the simple name the activity stores.
		mClassName = this.getClass().getName().trim();

		mIsRun = true;
		
		// Needs getActivity(), which returns the host here because a fragment is attached before
		// its onCreate runs.
		registerLoginReceiver();
		init(savedInstanceState);
		mFragment = this;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = onCreateFragment(inflater, container, savedInstanceState);
		return view;
	}
	
	@Override
	public void onDestroy()
	{
		mIsRun = false;

		// Unregistered on the same application context it was registered on, while getActivity()
		// still returns the host during onDestroy.
		unregisterLoginReceiver();

		super.onDestroy();
		removeFragment();
	}
	
	private void init(Bundle savedInstanceState)
	{
		mActivity = getActivity();
	}

	public abstract void refresh();

	public abstract View onCreateFragment(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	public abstract void goTop();
	
	public abstract boolean execBack();


	/******************************************************************************************************************
	 * Fragment
	 ******************************************************************************************************************/
	protected void setFragmentId(int fid)
	{
		mFragId = fid;
	}
	
	protected void setFragment(Fragment fragment)
	{
		setFragment(mFragId, fragment);
	}

	protected void setFragment(int id, Fragment fragment)
	{
		getActivity().getSupportFragmentManager().beginTransaction().replace(id, fragment).commit();
	}

	public void addFragment(Fragment fragment)
	{
		addFragment(mFragId, fragment);
	}

	public void addFragment(Fragment fragment, String backStackName)
	{
		addFragment(mFragId, fragment, backStackName);
	}
	
	protected void addFragment(int id, Fragment fragment)
	{
		getActivity().getSupportFragmentManager().beginTransaction().add(id, fragment).commit();
	}

	public void addFragment(int id, Fragment fragment, String backStackName)
	{
		getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(backStackName).add(id, fragment).commit();
	}

	protected JKCommonFragment getFragment()
	{
		FragmentManager fm = getActivity().getSupportFragmentManager();
		return (JKCommonFragment) fm.findFragmentById(mFragId);
	}
	
	protected void removeFragment()
	{
		if(mFragId > 0)
		{
			JKLog.d("AGCommonFragment.removeFragment : " + mFragId);
			try
			{	
				getActivity().getSupportFragmentManager().beginTransaction().remove(getFragment()).commit();
			}
			catch(Exception ex)
			{
				JKLog.e(ex);
			}
			// Reset to 0, so any later call does nothing. An exception from the removal is logged,
			// and the reset still happens.
			mFragId = 0;
		}
	}

	/**
	 * 이전 Fragment로 돌아간다.
	 */
	public void popBackStackFragment()
	{
		getActivity().getSupportFragmentManager().popBackStack();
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

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			// Registered on the application context rather than the activity. From API 33,
			// RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
			getActivity().getApplicationContext().registerReceiver(mLoginReceiver, theFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().getApplicationContext().registerReceiver(mLoginReceiver, theFilter);
		}
	}

	private void unregisterLoginReceiver() {
		if (mLoginReceiver != null) {
			getActivity().getApplicationContext().unregisterReceiver(mLoginReceiver);
		}
	}

	protected abstract void onLogInStateChanged(final boolean isLogIn ,final String id ,final String sendObject);
}
