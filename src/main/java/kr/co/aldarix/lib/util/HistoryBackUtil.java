/*
 * Implements a press-back-twice-to-quit check using static fields, so a single pending first press
 * is shared by every Activity that calls it.
 */
package kr.co.aldarix.lib.util;

import android.app.Activity;
import android.widget.Toast;

import com.tellania.app.R;

/**
 * History Back 처리 Util
 */
public class HistoryBackUtil {

	private static boolean mIsHistoryBack = false;
	/**
	 * Time of the first press in epoch milliseconds; 0 means no press is pending.
	 */
	private static long mHistoryBackTime = 0;
	private static Toast mToast = null;

	/**
	 * 2초 안에 두 번 눌리면 true(종료), 처음 눌리면 안내 토스트를 띄우고 false
	 */
	public static boolean onBackPressed(Activity a) {
		boolean isExit = true;
		// A second press less than 2000 ms after the first exits. Example: presses at 1000 and
		// 2500 ms return false, then true; a gap of 2000 ms or more starts the cycle over as a
		// first press.
		if (mIsHistoryBack && mHistoryBackTime != 0 && (System.currentTimeMillis() - mHistoryBackTime < 2000)) {
			
			resetHistoryBack();
			if(mToast!=null)
				mToast.cancel();
			
		} else {
			// The toast is kept in a field so that the exiting press can cancel it while it is
			// still showing.
			mToast = Toast.makeText(a, a.getString(R.string.toast_quit), Toast.LENGTH_SHORT); 
			mToast.show();
			mIsHistoryBack = true;
			mHistoryBackTime = System.currentTimeMillis();
			isExit = false;
		}
		
		return isExit;
	}
	
	public static void resetHistoryBack() {
		mIsHistoryBack = false;
		mHistoryBackTime = 0;
	}
}
