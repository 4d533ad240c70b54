/*
 * Keeps app-wide constants and static helpers over shared preferences, and wraps LoginManager with
 * app-specific steps. Login writes the profile fields and the certification and teenage flags from
 * a LoginDomain, then passes the credentials to LoginManager. Both logout methods reset those
 * flags. syncOldApp0 moves the app key from older preference keys into the current ones, and below
 * API 23 it also moves saved auto-login credentials. It then empties the old keys. The methods
 * share state only through preferences.
 */
package com.tellania.app.config;

import android.content.Context;
import android.os.Build;

import com.tellania.app.config.old_config.oldCrypto;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.page.member.models.LoginDomain;
import com.tellania.app.tracker.google.GoogleTracker;

import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.type.JKServerTypeCode;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Config {
	
	public static final String STORE_TYPE = "0";
	public static final JKServerTypeCode SERVER_TYPE = JKServerTypeCode.Real;
	public static final boolean IS_MAIN_SCALE = false;

	public static String LAST_VERSION = "";
	public static final String AM_APP_NO = "17";
	
	public static final String CACHE_FOLDER = "/data/data/com.tellania.app/cache/";
	/**
	 * Builds the path from the parent of the files directory. A files dir of
	 * /data/user/0/com.tellania.app/files gives /data/user/0/com.tellania.app/cache/. If any step
	 * throws, the fixed CACHE_FOLDER is returned.
	 */
	public static String getCACHE_FOLDER(Context mContext){
		String folder = CACHE_FOLDER;
		try{
			folder = mContext.getFilesDir().getParentFile().getPath()+"/cache/";
		}catch(Exception e){
		}
		return folder;
	}
	
	/**
	 * One-way migration from the keys Key_No, Login_Auto, M_ID and M_PASS. Nothing is copied when
	 * Key_No is empty. Every path, the catch included, ends with all four keys emptied, so a
	 * second call copies nothing.
	 */
	public static void syncOldApp0(Context mContext){
		try{
			String oldAppKey = SharedPreferencesUtil.getSharedPreference(mContext,"Key_No","");
			if(!oldAppKey.equals("")){
				setAppKye(mContext,oldAppKey);
				
				boolean isAuto = SharedPreferencesUtil.getBooleanSharedPreference(mContext,"Login_Auto",false);
				// Credentials are carried over only when auto login was on and the device runs
				// below API 23; otherwise they are discarded with the other old keys.
				if(isAuto && Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
					LoginManager.setAutoLogin(mContext, true);
					
					String id 		= SharedPreferencesUtil.getSharedPreference(mContext, "M_ID", "");
					String epw 		= SharedPreferencesUtil.getSharedPreference(mContext, "M_PASS", "");
					if(!id.equals("") && !epw.equals("")){
						// The saved password is decrypted with oldCrypto and every space is
						// stripped before it is stored.
						String pw 		= oldCrypto.getSeed_Decrypt(mContext,epw).replace(" ", "");
						LoginManager.setLoginID(mContext, id);
						LoginManager.setLoginPW(mContext, pw);
					}
					SharedPreferencesUtil.putSharedPreference(mContext,"Login_Auto",false);
					SharedPreferencesUtil.putSharedPreference(mContext,"M_ID","");
					SharedPreferencesUtil.putSharedPreference(mContext,"M_PASS","");
				}
				
				SharedPreferencesUtil.putSharedPreference(mContext,"Key_No","");
			}
		}catch(Exception e){
			SharedPreferencesUtil.putSharedPreference(mContext,"Key_No","");
			SharedPreferencesUtil.putSharedPreference(mContext,"Login_Auto",false);
			SharedPreferencesUtil.putSharedPreference(mContext,"M_ID","");
			SharedPreferencesUtil.putSharedPreference(mContext,"M_PASS","");
		}
		SharedPreferencesUtil.putSharedPreference(mContext,"Key_No","");
		SharedPreferencesUtil.putSharedPreference(mContext,"Login_Auto",false);
		SharedPreferencesUtil.putSharedPreference(mContext,"M_ID","");
		SharedPreferencesUtil.putSharedPreference(mContext,"M_PASS","");
	}
	
	/**
	 * A read failure is swallowed and reported as false, the same result as a missing key.
	 * isHidMap does the same, but isCapture and isCache have no catch.
	 */
	public static boolean isHideMyMenu(Context mContext){
		boolean state = false;
		try{
			state = SharedPreferencesUtil.getBooleanSharedPreference(mContext, "MYMENU_STATUS", false);
		}catch(Exception e){
		}
		return state;
	}
	
	public static boolean isHidMap(Context mContext){
		boolean state = false;
		try{
			state = SharedPreferencesUtil.getBooleanSharedPreference(mContext, "HIDE_MAP_STATUS", false);
		}catch(Exception e){
		}
		return state;
	}
	
	public static boolean isCapture(Context mContext){
		return SharedPreferencesUtil.getBooleanSharedPreference(mContext, "CAPTURE_STATUS",false);
	}
	
	/**
	 * Caching counts as on when CACH_STATUS has never been written.
	 */
	public static boolean isCache(Context mContext){
		return SharedPreferencesUtil.getBooleanSharedPreference(mContext, "CACH_STATUS",true);
	}
	
	
	/**
	 * ResponseTask in the push service reads this value back as its keyNo parameter.
	 */
	public static void setAppKye(Context mContext,String appKey){
		SharedPreferencesUtil.putSharedPreference(mContext,"appKey",appKey);
	}
	
	public static String getAppKye(Context mContext){
		return SharedPreferencesUtil.getSharedPreference(mContext, "appKey");
	}
	
	/**
	 * Passes an empty sid, so the password is always sent exactly as given.
	 */
	public static void Login(Context mContext,String id,String pw,String newID,String after_url,boolean isAuto,int login_type, LoginDomain domain){
		Login(mContext, id, "", pw, newID, after_url, isAuto, login_type, domain);
	}
	
	/**
	 * Writes the profile fields and both flags before calling LoginManager.login. domain and sid
	 * must be non-null, because methods are called on them directly. A cert or teenage status of
	 * "1" stores true; any other value stores false.
	 */
	public static void Login(Context mContext,String id,String sid,String psw,String newID,String after_url,boolean isAuto,int login_type, LoginDomain domain){
		if(isAuto){
			GoogleTracker.sendEvent(mContext, "\ub85c\uadf8\uc778", "\uc790\ub3d9\ub85c\uadf8\uc778");
		}

		AlramManager.setResetFromType(mContext, login_type);
		Config.setIsCert(mContext, domain.getCert_stat().equals("1"));
		Config.setIsTeenage(mContext, domain.getTeenage_stat().equals("1"));
		LoginManager.setNewID(mContext, newID);
		LoginManager.setUserEmail(mContext, domain.getM_Email());
		LoginManager.setAge(mContext, domain.getAge());
		LoginManager.setGender(mContext, domain.getGender());
		LoginManager.setName(mContext, domain.getM_Name());
		
		// When the password is empty and a social ID is present, the social ID is sent as the
		// password: sid "abc123" with psw "" gives pw "abc123". A non-empty psw always wins.
		String pw = psw;
		if(!sid.equals("") && pw.equals("")){
			pw = sid;
		}
		
		LoginManager.setSocialID(mContext, sid);
		// A null or empty after_url picks the login overload without a target URL.
		if(after_url != null && !after_url.equals("")){
			LoginManager.login(mContext, id, pw, after_url, isAuto, login_type);
		}else{
			LoginManager.login(mContext, id, pw, isAuto, login_type);
		}
	}
	
	public static void Logout(Context mContext){
		AlramManager.setResetFromLogout(mContext);
		Config.setIsCert(mContext, false);
		Config.setIsTeenage(mContext, false);
		LoginManager.setSocialID(mContext, "");
		LoginManager.setUserEmail(mContext, "");
		LoginManager.setAge(mContext, "");
		LoginManager.setGender(mContext, "");
		LoginManager.setNewID(mContext, "");
		LoginManager.logout(mContext,false);
	}
	
	/**
	 * Clears the login state field by field instead of calling LoginManager.logout. It also turns
	 * off auto login, empties the stored ID and password, and restores LOGIN_TYPE_INDIVIDUAL.
	 */
	public static void LogoutNoBroadcast(Context mContext){
		AlramManager.setResetFromLogout(mContext);
		Config.setIsCert(mContext, false);
		Config.setIsTeenage(mContext, false);
		LoginManager.setAutoLogin(mContext, false);
		LoginManager.setSocialID(mContext, "");
		LoginManager.setLogin(mContext, false);
		LoginManager.setLoginID(mContext, "");
		LoginManager.setLoginPW(mContext, "");
		LoginManager.setUserEmail(mContext, "");
		LoginManager.setAge(mContext, "");
		LoginManager.setGender(mContext, "");
		LoginManager.setLoginType(mContext, LoginManager.LOGIN_TYPE_INDIVIDUAL);
		LoginManager.setNewID(mContext, "");
	}
	
	public static boolean isBarRead(Context mContext){
		return SharedPreferencesUtil.getBooleanSharedPreference(mContext, "barState", false);
	}
	
	public static void setIsBarRead(Context mContext,boolean isBarRead){
		SharedPreferencesUtil.putSharedPreference(mContext,"barState", isBarRead);
	}
	
	/**
	 * Stored under the key sertState. Login sets it from the cert status, and both logout methods
	 * set it to false.
	 */
	public static boolean isCert(Context mContext){
		return SharedPreferencesUtil.getBooleanSharedPreference(mContext, "sertState", false);
	}
	
	public static void setIsCert(Context mContext,boolean isCert){
		SharedPreferencesUtil.putSharedPreference(mContext,"sertState", isCert);
	}
	
	public static boolean isTeenage(Context mContext) {
		return SharedPreferencesUtil.getBooleanSharedPreference(mContext, "teenState", false);
	}
	
	public static void setIsTeenage(Context mContext, boolean isTeenage) {
		SharedPreferencesUtil.putSharedPreference(mContext,"teenState", isTeenage);
	}
	
	/**
	 * True only below API 21.
	 */
	public static boolean isSupportScrollMinVersion() {
		boolean result = false;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			result = true;
		}
		return result;
	}
	
	public static final String DAUM_MAP_KEY = "YOUR_DAUM_MAP_KEY";
	
	public static final String SENDER_ID = "YOUR_GCM_SENDER_ID"; //SENDER ID
	/**
	 * Computed once, when the class loads, from the OS release and the maker and model names.
	 */
	public static final String DEVICE_INFO = "VERSION = " + Build.VERSION.RELEASE + " / MODEL = " + Build.MANUFACTURER + " " + Build.MODEL;
}
