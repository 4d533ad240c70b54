/*
 * Obtains a Google Cloud Messaging registration ID, caches it in shared preferences together with
 * the app's version code, and reports the outcome through OnResultListener. registerInBackground
 * does the work on a background thread and calls the listener from onPostExecute.
 * getRegistrationId reads the cache and treats an entry saved under a different version code as
 * absent, so callers register again after an app update.
 */
package kr.co.aldarix.lib.gcm;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.JKUtils;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class GcmRegistor {
	private static final String TAG = GcmRegistor.class.getName();

	/**
	 * Result listener interface
	 */
	public interface OnResultListener
	{
		/**
		 * Success callback
		 * @param new_id Registration Id
		 */
		void onSuccess(String new_id);
		/**
		 * Error callback
		 */
		void onError();
	}

	private OnResultListener mResultListener;

	private GoogleCloudMessaging gcm = null;
	private String SENDER_ID ="";
	private Context context;

	public GcmRegistor(Context con , String gcm_id)
	{
		context = con;
		SENDER_ID = gcm_id;
	}

	public void setOnResultListener(OnResultListener listener) {
		mResultListener = listener;
	}

	/**
	 * Returns "" when nothing is stored or when the stored appVersion differs from the current
	 * version code. For example, an ID saved under version 5 is ignored once the app runs as
	 * version 6.
	 */
	public static String getRegistrationId(Context context)
	{
		String registrationId = SharedPreferencesUtil.getSharedPreference(context, "registration_id");
		if(registrationId.isEmpty())
		{
			JKLog.i(TAG, "Registration not found.");
			return "";
		}

		int registeredVersion = SharedPreferencesUtil.getIntSharedPreference(context, "appVersion");
		int currentVersion = JKUtils.getCurrentAppVersionCode(context);
		if(registeredVersion != currentVersion)
		{
			JKLog.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	public void registerInBackground(final String id)
	{
		new AsyncTask<Void,Void,Boolean>() {

			private String regid = "";

			@Override
			protected Boolean doInBackground(Void... params) {
				try
				{
					// A non-empty id is taken as is and only stored; an empty one triggers a fresh
					// registration with SENDER_ID.
					if(!id.isEmpty() && !id.equals("")) {
						regid = id;
						JKLog.d(TAG, "registration ID=" + regid);
					}else {
						// The GoogleCloudMessaging instance is created lazily and kept in the
						// field, so later calls on this object reuse it.
						if(gcm == null) {
							gcm = GoogleCloudMessaging.getInstance(context);				// GCM 참조 객체 가져오기
						}
						// register blocks on the network, which is why it runs in doInBackground.
						// An IOException skips storing and leads to onError.
						regid = gcm.register(SENDER_ID);	// 발급된 아이디 받기
						JKLog.d(TAG, "Device registered, registration ID=" + regid);
					}
					storeRegistrationId(context, regid);
				}
				catch (IOException ex)
				{
					JKLog.d(TAG, "Error :" + ex.getMessage());
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if(result)
				{
					if(mResultListener != null)
						mResultListener.onSuccess(regid);
				}
				else
				{
					if(mResultListener != null)
						mResultListener.onError();
				}
			}
		}.execute(null, null, null);
	}

	// Store the registration ID and the app versionCode in the application's
	// shared preferences.
	public static void storeRegistrationId(Context context, String rID) {
		int appVer = JKUtils.getCurrentAppVersionCode(context);

		SharedPreferencesUtil.putSharedPreference(context, "registration_id", rID);
		SharedPreferencesUtil.putSharedPreference(context, "appVersion", appVer);
	}
}
