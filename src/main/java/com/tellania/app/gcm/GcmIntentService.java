/*
 * Turns Google Cloud Messaging messages into notifications or a popup screen. onHandleIntent
 * copies the extras of a message into a string map and passes it to sendNotification. That method
 * filters by r_type against the login type, auto login, the per-type AlramManager subscription
 * flags and the hour of day. A message that passes is shown by viewDefaultGCM, viewImageGCM or
 * viewDefaultGCM_OLD. A type 4 message with show type 2 can instead open Act_NotificationPopup
 * when the app is in front and the screen is usable. r_type serves as both the notification ID and
 * the PendingIntent request code, so each type keeps at most one notification.
 */
package com.tellania.app.gcm;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.IntentService;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.tellania.app.R;
import com.tellania.app.config.Config;
import com.tellania.app.manager.AlramManager;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.main.Act_Main;
import com.tellania.app.page.notification.Act_NotificationPopup;
import com.tellania.app.util.WakeUpScreen;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kr.co.aldarix.lib.gcm.GcmRegistor;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.AMHttpClientManager;
import kr.co.aldarix.lib.util.JKLog;

public class GcmIntentService extends IntentService {
	/**
	 * Serves as the log tag and, through super(TAG), as the name of the IntentService worker
	 * thread.
	 */
	private static final String TAG = GcmIntentService.class.getSimpleName();
	
	public GcmIntentService() {
		super(TAG);
	}
	/**
	 * Runs on the worker thread, one intent at a time. Send-error and deleted messages are only
	 * logged. For a regular message, each extra is stored as its toString(), so the rest of the
	 * service works on plain strings.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		try{
			Bundle extras = intent.getExtras();
			GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
			String messageType = gcm.getMessageType(intent);
			
			if (!extras.isEmpty()) { // has effect of unparcelling Bundle
				if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
					JKLog.w(TAG, "Send error: " + extras.toString());
				} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
					JKLog.w(TAG, "Deleted messages on server: " + extras.toString());
					}
				else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
					Iterator<String>extrasIterator = extras.keySet().iterator();
					HashMap<String, String> hashMap = new HashMap<String, String>();
					String key;
					String extra;
					
					while (extrasIterator.hasNext())
					{
						key = extrasIterator.next();
						extra = extras.get(key).toString();
						hashMap.put(key,extra);
					}
					sendNotification( hashMap );
				}		
			} 
			GcmBroadcastReceiver.completeWakefulIntent(intent);
		}catch(Exception e){
		}
	}
	
	/**
	 * Drops the message at the first rule that fails: r_type is missing or empty; the user is
	 * logged in as a franchise; type 5 is dropped unless logged in as a corporation; types 1 to 3
	 * are dropped unless logged in as an individual; types 2 and 5 need auto login; and the type's
	 * flag from getSub1 to getSub5 must be "1". A user who is not logged in skips the three
	 * login-type rules.
	 */
	private void sendNotification(HashMap<String, String> map) {
		try {
			// Only the hour 0 to 23 is used. The window below accepts hours 11 to 20, so a push at
			// 10:59 or at 21:00 is dropped.
			int NowTime = new GregorianCalendar().get(Calendar.HOUR_OF_DAY);
			
			String type = map.get("r_type");
			
			if(type == null || type.equals("")){
				return;
			}
			
			if( LoginManager.isLogin(this) && LoginManager.getLoginType(this) == LoginManager.LOGIN_TYPE_FRANCHISE ){
				return;
			}
			
			if( LoginManager.isLogin(this) && LoginManager.getLoginType(this) != LoginManager.LOGIN_TYPE_CORPORATION && type.equals("5") ){
				return;
			}
			
			if( LoginManager.isLogin(this) && LoginManager.getLoginType(this) != LoginManager.LOGIN_TYPE_INDIVIDUAL && (type.equals("1") || type.equals("2") || type.equals("3") )){
				return;
			}
			
			if((type.equals("2") || type.equals("5")) && !LoginManager.isAutoLogin(this)){
				return;
			}
	
			if( ( AlramManager.getSub1(this).equals("1") && type.equals("1") ) || ( AlramManager.getSub2(this).equals("1") && type.equals("2") ) 
			|| (AlramManager.getSub3(this).equals("1") && type.equals("3") )|| ( AlramManager.getSub4(this).equals("1") && type.equals("4") ) || ( AlramManager.getSub5(this).equals("1") && type.equals("5")) ){
				// Type 2 bypasses the time window when getSub2_1 is "0". For example, at 23:00
				// only such a type 2 push is shown.
				if( (NowTime > 10 && NowTime < 21 || (type.equals("2") && AlramManager.getSub2_1(this).equals("0"))  ) && !type.equals("") ){
					// A non-empty r_title marks the newer format. Without it, the text comes from
					// r_msg. The old flag records the choice and travels with the map into the tap
					// intent.
					if(map.get("r_title") != null && !map.get("r_title").equals("")){
						map.put("old","0");
						if(type.equals("4")){
							// r_showType "1" always gives the big-picture notification and "2" may
							// open the popup. Any other value, missing included, gives the plain
							// text notification.
							String showType = map.get("r_showType");
							if(showType != null && showType.equals("1")){
								viewImageGCM(map);
							}else if(showType != null && showType.equals("2")){
								boolean widowType = false;
								try {
									// get() blocks this worker thread until the check finishes. If
									// it is interrupted or fails, widowType stays false and the
									// image notification is used.
									widowType = new ForegroundCheckTask().execute(this).get();
								} catch (InterruptedException e) {
									e.printStackTrace();
								} catch (ExecutionException e) {
									e.printStackTrace();
								}
								
								// The popup needs all three conditions: the app is in front, the
								// screen is on, and the keyguard is not restricting input. Each
								// check runs only if the previous one passed.
								if(widowType){
									widowType = WakeUpScreen.isScreenOn(this);
								}
								
								if(widowType){
									KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
									widowType = km.inKeyguardRestrictedInputMode() == true ? false : true;
								}
								
								if(widowType){
									// On API 16 to 18 the image notification is used even when all
									// popup conditions hold.
									if(Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN 
										|| Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1  
										|| Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2){
										viewImageGCM(map);
									}else{
										getStartPopupIntent(getBaseContext(), getApplication(), map);
									}
								}else{
									viewImageGCM(map);
								}
							}else{
								viewDefaultGCM(map);
							}
							
							try{
								String isResponse = map.get("r_isResponse");
								// Only type 4 messages with r_isResponse "1" report back, after
								// the notification or popup has started. Failures here are
								// swallowed so they never reach the outer catch.
								if(isResponse != null && isResponse.equals("1")) new ResponseTask(this,map).execute();
							}catch(Exception e){
							}
						}else{
							viewDefaultGCM(map);
						}
					}else{
						map.put("old","1");
						
						viewDefaultGCM_OLD(map);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Builds the intent that opens the main screen with the push data.
	 */
	private PendingIntent getStartActivityIntent(Context context,HashMap<String, String> map,int gorup){
		Intent gotoIntent = new Intent(context, Act_Main.class);
		gotoIntent.setFlags(872415232);
		gotoIntent.putExtra("hashMap", map);
		gotoIntent.putExtra("isPush", true);
		
		// Using the type as request code with FLAG_CANCEL_CURRENT cancels any earlier
		// PendingIntent for that type. A tap therefore delivers the latest map of that type.
		PendingIntent pendIntent = PendingIntent.getActivity(context, gorup, gotoIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		return pendIntent;
	}
	
	/**
	 * Opens the popup through the Application context with the whole map; no notification is
	 * posted on this path.
	 */
	private void getStartPopupIntent(Context context,Application application,HashMap<String, String> map){
		Intent gotoIntent = new Intent(context, Act_NotificationPopup.class);
		gotoIntent.setFlags(805306368);
		gotoIntent.putExtra("hashMap", map);
		
		application.startActivity(gotoIntent);
	}
	
	/**
	 * r_type must parse as an integer because it becomes the notification ID, so a new type 3 push
	 * replaces a shown type 3 notification. Any exception, such as a non-numeric type, is
	 * swallowed and nothing is shown.
	 */
	private void viewDefaultGCM(HashMap<String, String> map){
		try{
			String sendtitle = map.get("r_title");
			String sendmsg = map.get("r_contents");
			String type = map.get("r_type");
			
			NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
					   
			int pushGroupKey = Integer.parseInt(type);
							    
			PendingIntent contentIntent = getStartActivityIntent(this, map, pushGroupKey);
			Bitmap bmIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
			
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_stat_gcm_w)
					.setContentTitle(sendtitle)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(sendmsg))
					.setContentText(sendmsg)
					.setLargeIcon(bmIcon)
					.setAutoCancel(true)
					.setTicker(sendmsg);
			
			if (Build.VERSION.SDK_INT >= 21) {
				mBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
			}
			
			// Vibration and lights are added only when the flag for this message's type is "1":
			// getSub1_3 for type 1, getSub2_2 for type 2, and so on.
			if((AlramManager.getSub1_3(this).equals("1") && type.equals("1"))
				||(AlramManager.getSub2_2(this).equals("1") && type.equals("2"))
				||(AlramManager.getSub3_1(this).equals("1") && type.equals("3"))
				||(AlramManager.getSub4_1(this).equals("1") && type.equals("4")) 
			    ||(AlramManager.getSub5_1(this).equals("1") && type.equals("5"))){
				mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
			}
			
			mBuilder.setContentIntent(contentIntent);
			mNotificationManager.notify(pushGroupKey, mBuilder.build());
		}catch (Exception e) {
		}
	}
	
	private void viewDefaultGCM_OLD(HashMap<String, String> map){
		String msg = map.get("r_msg");
		String type = map.get("r_type");
		String sendtitle = msg.split("@!@")[0];
		String sendmsg = msg.split("@!@")[1];
		
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
				   
		int pushGroupKey = Integer.parseInt(type);
						    
		PendingIntent contentIntent = getStartActivityIntent(this, map, pushGroupKey);
		Bitmap bmIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_stat_gcm_w)
				.setContentTitle(sendtitle)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(sendmsg))
				.setContentText(sendmsg)
				.setLargeIcon(bmIcon)
				.setAutoCancel(true)
				.setTicker(sendmsg);
		
		if (Build.VERSION.SDK_INT >= 21) {
			mBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
		}
		
		if((AlramManager.getSub1_3(this).equals("1") && type.equals("1"))
			||(AlramManager.getSub2_2(this).equals("1") && type.equals("2"))
			||(AlramManager.getSub3_1(this).equals("1") && type.equals("3"))
			||(AlramManager.getSub4_1(this).equals("1") && type.equals("4"))
			||(AlramManager.getSub5_1(this).equals("1") && type.equals("5"))){
			mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
		}
		
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(pushGroupKey, mBuilder.build());
	}
	
	/**
	 * Reached only for type 4, which is why vibration depends on getSub4_1 alone. The image from
	 * r_imageUrl is loaded synchronously on this thread. If it cannot be loaded, the plain text
	 * notification is shown instead.
	 */
	private void viewImageGCM(HashMap<String, String> map){
		// The disk cache is limited to 50 * 1024 * 1024 = 52,428,800 bytes, and cached files are
		// named by MD5 of the URL.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getBaseContext())
		.threadPriority(Thread.NORM_PRIORITY - 2)
		.denyCacheImageMultipleSizesInMemory()
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.diskCacheSize(50 * 1024 * 1024)
		.tasksProcessingOrder(QueueProcessingType.LIFO)
		.build();
		
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		
		Bitmap bmp = imageLoader.loadImageSync(map.get("r_imageUrl"));
		
		if(bmp == null){
			viewDefaultGCM(map);
			return;
		}
		
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
		int group = Integer.parseInt(map.get("r_type"));
		String title = map.get("r_title");
		String contents = map.get("r_contents");
		String hint = contents;
		
		// From API 16 the collapsed text is the noti_drag string, and the contents appear as the
		// summary under the expanded picture.
		if(Build.VERSION.SDK_INT >= 16){
			hint = getString(R.string.noti_drag);
		}
		
		PendingIntent contentIntent = getStartActivityIntent(this, map, group);
		Bitmap bmIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_stat_gcm_w)
				.setContentTitle(title)
				.setStyle(new NotificationCompat.BigPictureStyle()
				.bigPicture(bmp)
				.setBigContentTitle(title)
				.setSummaryText(contents))
				.setContentText(hint)
				.setLargeIcon(bmIcon)
				.setAutoCancel(true)
				.setTicker(contents);
		
		if (Build.VERSION.SDK_INT >= 21) {
			mBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent));
		}
		
		if((AlramManager.getSub4_1(this).equals("1"))) mBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS);
		mBuilder.setContentIntent(contentIntent);
		mNotificationManager.notify(group, mBuilder.build());
		}
	
	/**
	 * Tells the server a response-flagged type 4 message arrived. The reply is ignored and errors
	 * are only printed.
	 */
	class ResponseTask extends AsyncTask<Void, Void, Void>{
		HashMap<String, String> map;
		Context context;
		
		public ResponseTask(Context mContext,HashMap<String, String> map)
		{
			this.map = map;
			this.context = mContext;
		}
		
		@Override
		protected Void doInBackground(Void... params) {
			try {
				String cKey = map.get("r_isResponse");
				String eventNo = map.get("r_eventNo");
				String appDiv = map.get("r_appDiv");
				
				// cKey is always "1" here, since the task starts only for that value, and keyNo is
				// the key stored by Config.setAppKye. A result looks like
				// cKey=1&token=reg-id&keyNo=app-key&eventNo=12&appDiv=A.
				String mParams = "cKey=" + cKey + "&token=" + GcmRegistor.getRegistrationId(context) + "&keyNo=" + Config.getAppKye(context) + "&eventNo=" + eventNo + "&appDiv=" + appDiv;
				
				// memId is added only for a logged-in user.
				if(LoginManager.isLogin(context)) mParams += "&memId=" + LoginManager.getLoginID(context);
				
				AMHttpClientManager.getData(NetworkManager.getGCMResponse(), mParams); 
			} catch (Exception ex){
				ex.printStackTrace();
			}
			return null;
		}
		
	}
	
	/**
	 * Reports whether this package's process is in the foreground with something other than a
	 * splash screen on top.
	 */
	class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {
	    @Override
	    protected Boolean doInBackground(Context... params) {
	        final Context context = params[0].getApplicationContext();
	        return isAppOnForeground(context);
	    }

	    private boolean isAppOnForeground(Context context) {
	        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	        List<RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
	        // A null process list counts as not in the foreground.
	        if (appProcesses == null) {
	            return false;
	        }
	        final String packageName = context.getPackageName();
	        for (RunningAppProcessInfo appProcess : appProcesses) {
	            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
	            	boolean result = false;
	            	try{
	            		// The top activity of the most recent task must not contain Act_Splash in
	            		// its class name. Any exception, such as an empty task list, leaves the
	            		// result false.
	            		ComponentName cn = activityManager.getRunningTasks(1).get(0).topActivity;
	            		result = !cn.getClassName().contains("Act_Splash") ? true : false;
	            	}catch(Exception e){
	            	}
	                return result;
	            }
	        }
	        return false;
	    }
	}
}
