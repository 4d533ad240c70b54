/*
 * Keeps a static, insertion-ordered list of activities, with the most recently added one at the
 * end. Activities enter and leave only through add and remove. The list holds them until they are
 * removed, finishApp clears it or goToFirstActivity trims it.
 */
package kr.co.aldarix.lib.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStackManager {
	private static List<Activity> mActivityList = new ArrayList<Activity>();

	public static void add(Activity activity) {
		synchronized (ActivityStackManager.class) {
			if(mActivityList == null) {
				mActivityList = new ArrayList<Activity>();
			}
			mActivityList.add(activity);
		}
	}

	public static void remove(Activity activity) {
		synchronized (ActivityStackManager.class) {
			try {
				mActivityList.remove(activity);
			} catch(Exception e) {

			}
		}
	}

	public static Activity getRecently()
	{
		// Needs at least one entry; an empty list throws IndexOutOfBoundsException, whereas
		// getLastActivity returns null.
		return mActivityList.get(mActivityList.size() - 1);
	}

	public static void finishApp() {
		synchronized (ActivityStackManager.class) {
			for (Activity activity : mActivityList) {
				activity.finish();
			}
			mActivityList.clear();
		}
	}

	public static void goToFirstActivity() {
		synchronized (ActivityStackManager.class) {
			if(mActivityList.size() > 1) {
				// Walks from the end down to index 1, so each removal leaves the indices still to
				// visit unchanged. Index 0 stays: with three activities, only the last two are
				// finished and removed.
				for(int i=mActivityList.size()-1; i>=1; i--) {
					mActivityList.get(i).finish();
					mActivityList.remove(i);
				}
			}
		}
	}

	public static void clearActivitys() {
		if(mActivityList != null) {
			mActivityList.clear();
		}
	}

	public static int getActivityCount() {
		return mActivityList == null ? 0 : mActivityList.size();
	}

	public static Activity getFirstActivity() {
		return mActivityList == null || mActivityList.size() == 0 ? null : mActivityList.get(0);
	}

	public static Activity getLastActivity() {
		return mActivityList == null || mActivityList.size() == 0 ? null : mActivityList.get(mActivityList.size() - 1);
	}

	public static List<Activity> getActivityList() {
		// Returns the live list itself, so a caller's changes alter the tracked stack.
		return mActivityList;
	}

	public static Activity getActivity(int position) {
		return mActivityList == null || mActivityList.size() == 0 ? null : mActivityList.get(position);
	}
}
