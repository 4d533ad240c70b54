/*
 * Holds a process-wide list of fragments in the order they were added, so the last entry is the
 * most recent. add, remove and FirstFragmentSet lock on the class, while the getters read the live
 * list without locking.
 */
package com.tellania.app.manager;

import com.tellania.app.common.frame.Frg_CommonFrame;

import java.util.ArrayList;
import java.util.List;

public class FragmentStackManager {
	private static List<Frg_CommonFrame> mFragmentList = new ArrayList<Frg_CommonFrame>();

	public static void add(Frg_CommonFrame fragment) {
		synchronized (FragmentStackManager.class) {
			mFragmentList.add(fragment);
		}
	}

	public static void remove(Frg_CommonFrame fragment) {
		synchronized (FragmentStackManager.class) {
			mFragmentList.remove(fragment);
		}
	}

	public static List<Frg_CommonFrame> getFragments() {
		return mFragmentList;
	}
	public static Frg_CommonFrame getRecently() {
		// Throws IndexOutOfBoundsException on an empty list, and getBeforeFragment needs at least
		// two entries.
		return mFragmentList.get(mFragmentList.size() - 1);
	}

	public static void clearActivitys() {
		mFragmentList.clear();
	}

	public static int getFragmentCount() {
		return mFragmentList == null ? 0 : mFragmentList.size();
	}
	public static Frg_CommonFrame getFirstFragment(){
		return mFragmentList.get(0);
	}
	public static Frg_CommonFrame getBeforeFragment(){
		return mFragmentList.get(mFragmentList.size()-2);
	}
	
	public static void FirstFragmentSet() {
		synchronized (FragmentStackManager.class) {
			if(mFragmentList.size() > 1){
				// Removes entries from the end down to index 1. With four entries it removes 3, 2
				// and then 1, leaving only the first.
				for (int i = mFragmentList.size() - 1; i >= 1; i--) {
					mFragmentList.remove(i);
				}
			}
		}
	}
}
