/*
 * Stateless static helpers for an Android app: opening or checking other installed packages,
 * building a device identifier, null-safe conversions, permission and connectivity checks, and
 * text encoding, validation and date-window tests. Each method reads what it needs from the passed
 * Context or from build constants. getDeviceUid is the one multi-step path: it chains the two
 * private identifier readers with the settings ANDROID_ID and then passes the result to
 * JKEncrypt.EncryptAES. Most helpers return an empty string, false, zero or null on failure
 * instead of throwing.
 */
package kr.co.aldarix.lib.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Patterns;
import android.view.LayoutInflater;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JKUtils {

	public static class ListType {
		public static final int BEGIN = 72;
		public static final int REFRESH = 73;
		public static final int MORE = 74;
	}

	public static String unescapeJava(String str) {
		int numericIndex = str.indexOf("\\u");
		if (numericIndex != -1) {
			String temp = "";
			while (numericIndex != -1) {
				if (numericIndex != 0) {
					temp += str.substring(0, numericIndex);
				}
				String num = str.substring(numericIndex + 2, numericIndex + 6);
				str = str.substring(numericIndex + 6);
				temp += (char) Integer.parseInt(num, 16);
				numericIndex = str.indexOf("\\u");
			}
			temp += str;
			str = temp;
		}
		return str;
	}

	public static void goAppOrStore(Context context, String packageStr) {
		PackageManager pm = context.getPackageManager();

		Intent intent = pm.getLaunchIntentForPackage(packageStr);
		if (intent == null) { // 스토어 연결
			String url = "market://details?id=" + packageStr;

			Intent intent2 = new Intent(Intent.ACTION_VIEW);
			intent2.setData(Uri.parse(url));
			intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent2);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else { // 앱 구동
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 해당 앱이 Local에 설치되어 있는지 확인
	 * 
	 * @param context
	 * @param packageStr
	 * @return
	 */
	public static boolean isInstall(Context context, String packageStr) {
		// Only a package with a launcher intent counts as installed, so one with no launcher
		// activity reports false.
		PackageManager pm = context.getPackageManager();

		Intent intent = pm.getLaunchIntentForPackage(packageStr);
		if (intent == null) { // 없음
			return false;
		} else { // 있음
			return true;
		}
	}

	/**
	 * Joins the build serial, the telephony device id (below API 11 only) and ANDROID_ID, then
	 * runs the result through JKEncrypt.EncryptAES and strips newlines. If that call throws, the
	 * plain joined string is returned.
	 */
	public static String getDeviceUid(Context context) {
		String phoneId = "";
		try {
			// Serial Number
			phoneId = getDeviceSerialNumber();
			phoneId = (phoneId == null) ? "" : phoneId;

			if (Build.VERSION.SDK_INT < 11) {
				// Device Id
				phoneId += getDeviceID(context);
			}

			// Android Id
			String device_id = "";
			try {
				device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			} catch (Exception e) {
			}

			if (device_id != null) {
				phoneId += device_id;
			}

			try {
				phoneId = JKEncrypt.EncryptAES(phoneId).replace("\n", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			phoneId = (phoneId == null) ? "" : phoneId;
		}

		return phoneId;
	}

	private static String getDeviceSerialNumber() {
		String serialNumber = "";
		try {
			// Reads Build.SERIAL by reflection. Any failure leaves the empty string, and a null
			// field value is passed back as null for the caller to replace.
			serialNumber = (String) Build.class.getField("SERIAL").get(null);
		} catch (Exception e) {
		}
		return serialNumber;
	}

	/**
	 * Returns the device id, or the empty string when it is null or the lookup throws.
	 */
	private static String getDeviceID(Context context) {
		String deviceid = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceid = tm.getDeviceId();
			deviceid = (deviceid == null) ? "" : deviceid;
		} catch (Exception e) {
			deviceid = "";
		}
		return deviceid;
	}

	/**
	 * null to string
	 * 
	 * @param str
	 * @return
	 */
	public static String nvl(String str) {
		return (str == null) ? "" : str;
	}
	
	/**
	 * null to string
	 * 
	 * @param str
	 * @param replace
	 * = 지정 문자열
	 * @return
	 */
	public static String nvl(String str, String replace) {
		return (str != null) ? str : replace;
	}

	/**
	 * empty check
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(String str) {
		return "".equals(nvl(str));
	}

	/**
	 * @param list
	 * @return
	 */
	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}

	/**
	 * convert to String
	 * 
	 * @param obj
	 * @return
	 */
	public static String toString(Object obj) {
		// Only Integer and String are converted; null or any other type, such as Long, gives "".
		String result = "";
		if (obj instanceof Integer) {
			result = String.valueOf((Integer) obj);
		} else if (obj instanceof String) {
			result = obj.toString();
		}

		return result;
	}

	/**
	 * convert to int
	 * 
	 * @param obj
	 * @return
	 */
	public static int toInt(Object obj) {
		// "42" gives 42 and null or another type gives 0, while a non-numeric string such as "4a"
		// makes parseInt throw NumberFormatException.
		int result = 0;
		if ((obj != null) && ((obj instanceof String) || (obj instanceof Integer))) {
			result = Integer.parseInt(obj.toString());
		}
		return result;
	}

	/**
	 * Marshmallow Permission
	 * 
	 * @param permission
	 * 
	 * @return true = permission, false = not permission
	 */
	public static boolean checkMarshmallowPermission(Activity act, String permission, int code) {
		// Marshmallow 이상일 경우 권한 체크
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// From API 23 a missing permission starts an asynchronous request with the given code
			// and returns false, so the caller continues in its permission result callback.
			if (ContextCompat.checkSelfPermission(act, permission) != PackageManager.PERMISSION_GRANTED) {
				if (ActivityCompat.shouldShowRequestPermissionRationale(act, permission)) {
					ActivityCompat.requestPermissions(act, new String[] { permission }, code);
				} else {
					ActivityCompat.requestPermissions(act, new String[] { permission }, code);
				}
				return false;
			}

			return true;
		}
		return true;
	}

	/**
	 * 현재 버전 가져오기
	 */
	public static String getCurrentAppVersionName(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * 현재 버전 가져오기
	 */
	public static int getCurrentAppVersionCode(Context context) {
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static int getSDKVer() {
		return Build.VERSION.SDK_INT;
	}

	public static int getHoneyCombVer() {
		return Build.VERSION_CODES.HONEYCOMB;
	}

	public static String getResString(Context ctx, int resid) {
		String tempValue = "";

		try {
			tempValue = ctx.getResources().getString(resid);
		} catch (Exception e) {
		}

		return tempValue;
	}
	
	/**
	 * Network 연결 체크
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkOn(Context context) {

		final ConnectivityManager conn = (ConnectivityManager) context.getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// True when mobile data is connected or Wi-Fi is connecting or connected. mobile is
		// null-checked because getNetworkInfo returns null for a type the device lacks.
		final NetworkInfo mobile = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return (mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
				|| conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING
				|| conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()
				|| (mobile != null && mobile.isConnected());
	}
	
	/**
	 * 이메일 유효성 체크
	 * @param target
	 * @return
	 */
	public static final boolean isValidEmail(CharSequence target) {
		// 빈값이면 무조건 false
		if (android.text.TextUtils.isEmpty(target)) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	/**
	 * base64 인코딩
	 * @param str
	 * @return
	 */
	public static String getBase64encode(String str) {
		// getBytes uses the default charset, and Base64.DEFAULT adds line breaks and a trailing
		// newline to the output.
		return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
	}

	/**
	 * base64 디코딩
	 * @param str
	 * @return
	 */
	public static String getBase64decode(String str) {
		return new String(Base64.decode(str, Base64.DEFAULT));
	}

	public static String getURLEncode(String str) {
		return getURLEncode(str, "UTF-8");
	}

	/**
	 * URL 인코딩
	 * @param str
	 * @param charset
	 * @return
	 */
	public static String getURLEncode(String str, String charset) {
		// Returns null for an unsupported charset name; spaces encode as "+".
		String tmp = null;
		
		try {
			tmp = URLEncoder.encode(str, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return tmp;
	}

	public static String getURLDecode(String str) {
		return getURLDecode(str, "UTF-8");
	}

	/**
	 * URL 디코딩
	 * @param str
	 * @param charset
	 * @return
	 */
	public static String getURLDecode(String str, String charset) {
		String tmp = null;
		
		try {
			tmp = URLDecoder.decode(str, charset);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return tmp;
	}

	public static LayoutInflater getInflate(Activity act) {
		return act.getLayoutInflater();
	}

	public static LayoutInflater getInflate(Context ctx) {
		return (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public static String CountNumberFromat(int cnt) {
		// Groups digits the US way on any device, so 1234567 becomes "1,234,567".
		NumberFormat df = NumberFormat.getNumberInstance(Locale.US);
		return df.format(cnt);
	}

	/**
	 * 숫자, 영문, 한글, 특수문자 체크
	 * @param keyWord
	 * @return
	 */
	public static boolean checkSearchKeyWord(String keyWord) {
		boolean isNormal = false;
		// Allows Hangul jamo and syllables, ASCII letters and digits, two further listed code
		// points and the characters [ ] ( ) . , / + - # % & '. A space or any other character
		// fails the whole match. Because of the * an empty keyword passes.
		String regex = "^[\u3131-\u314e\u314f-\u3160\uac00-\ud7a3a-zA-Z0-9\\[\\]\\(\\)\u321c\u3214.,\\/\\+\\-#%&']*";
		Pattern pattern = Pattern.compile(regex);

		Matcher matcher = pattern.matcher(keyWord);
		isNormal = matcher.matches();

		return isNormal;
	}

	/**
	 * 이메일 체크
	 * @param email
	 * @return
	 */
	public static boolean checkEmail(String email) {
		boolean isNormal = false;
		String regex = "^[_a-zA-Z0-9-\\.]+@[\\.a-zA-Z0-9-]+\\.[a-zA-Z]+$";
		Pattern pattern = Pattern.compile(regex);

		Matcher matcher = pattern.matcher(email);
		isNormal = matcher.matches();

		return isNormal;
	}

	/**
	 * 현재 시각이 sDate ~ eDate 사이인지 체크
	 * @param sDate
	 * @param eDate
	 * @return
	 */
	public static boolean isUseDate(String sDate, String eDate) {
		// Unparseable bounds give false.
		boolean result = false;
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
			long now = System.currentTimeMillis();
			final Date date = new Date(now);

			Date endDate = null;
			Date startDate = null;

			try {
				endDate = dateFormat.parse(eDate);
				startDate = dateFormat.parse(sDate);
			} catch (ParseException e) {
				return result;
			}

			if (endDate != null && startDate != null) {
				// Both bounds count as inside. Bounds have minute precision, so an end of "HH:mm"
				// means the start of that minute, and a time later within that minute is already
				// outside.
				if (!date.before(startDate) && !date.after(endDate)) {
					result = true;
				}
			}
		} catch (Exception e) {
		}
		return result;
	}
}
