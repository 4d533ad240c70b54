/*
 * Adds and removes home-screen launcher shortcuts that open Act_Splash, through the
 * INSTALL_SHORTCUT and UNINSTALL_SHORTCUT broadcasts. createCorporationShortcut first asks for
 * removal of any shortcut with the same name, then packs AES-encrypted login values into the
 * launch intent. It attaches either a downloaded icon sized for the screen density or the app
 * icon. Both methods catch every exception and only log it.
 */
package com.tellania.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.util.DisplayMetrics;

import com.tellania.app.R;
import com.tellania.app.page.splash.Act_Splash;

import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.ImageUtil;
import kr.co.aldarix.lib.util.JKEncrypt;

public class ShortCutUtils {
	
	final static String ACTION_INSTALL = "com.android.launcher.action.INSTALL_SHORTCUT";
	final static String ACTION_UNINSTALL = "com.android.launcher.action.UNINSTALL_SHORTCUT";
	

	public static void createCorporationShortcut(Context context, String name, String id, String pw, String imgUrl) {
		try {
			
			// Sending the removal first, together with duplicate set to false, means a repeat call
			// asks the launcher to swap the old shortcut for the new one rather than add a second.
			delCorporationShortcut(context, name);

			//아이콘 가져오기
			Bitmap bitmap = ImageUtil.getBitmapFromURL_Async(imgUrl);
			
			//단축아이콘을 만들 인텐트 객체
			Intent shortcut = new Intent(ACTION_INSTALL);
			//단축 아이콘의 이름 설정
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
			shortcut.putExtra("duplicate", false);
	
			//실제 떠야하는 애플리케이션의 인텐트
			Intent intent = new Intent();
			//인텐트 액션 설정
			intent.setAction(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			//인덴트할 클래스 설정
			intent.setClass(context.getApplicationContext(), Act_Splash.class);
			intent.putExtra("A_SHORTCUT_NAME", true);
			
			String sId =  ""; 
			String sPw =  "";
			String sNew_id = LoginManager.getNewID(context);
			// If encryption throws, sId and sPw stay empty and the check below stops the method
			// before any extras are added.
			try {
				 sId  = JKEncrypt.EncryptAES(id);
				 sPw  = JKEncrypt.EncryptAES(pw);
				 sNew_id  = JKEncrypt.EncryptAES(sNew_id);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Returning here sends no install broadcast, although the removal broadcast above has
			// already gone out.
			if( sId == null || sPw == null ) return;
			if( sId.equals("") || sPw.equals("")) return;
			
			intent.putExtra("name", name);
			intent.putExtra("id", sId);
			intent.putExtra("pw", sPw);
			intent.putExtra("auth_new_id", sNew_id);
			
			
			//Intent 객체의 인텐트를 설정한다.
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
	        //아이콘 리소스를 설정한다.
			if(bitmap != null) {
				int mDprDensity = context.getResources().getDisplayMetrics().densityDpi;
	
				// Target sizes by density are 96 for xhigh, 144 for xxhigh and 214 for xxxhigh;
				// other densities keep the bitmap as downloaded.
				switch (mDprDensity) {
	            case DisplayMetrics.DENSITY_XHIGH:
	                bitmap = ImageUtil.setBitmapResize(bitmap, 96) ;
	            	break;
					
	            case DisplayMetrics.DENSITY_XXHIGH:
	                bitmap = ImageUtil.setBitmapResize(bitmap, 144) ;
	            	break;
					
	            case DisplayMetrics.DENSITY_XXXHIGH:
	                bitmap = ImageUtil.setBitmapResize(bitmap, 214) ;
	            	break;
	            default:
	            	break;
	            }
			}
			
			
			
			// A missing bitmap, from a failed download, falls back to the app's ic_launcher
			// resource.
			if(bitmap == null) {
				Parcelable iconResource = 
					Intent.ShortcutIconResource.fromContext(context, R.drawable.ic_launcher);
						
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
			} else {
				shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
			}	
	        //Intent 객체를 보낸다.
	        
	        context.sendBroadcast(shortcut);		
        }catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends the uninstall broadcast with the shortcut name and an ACTION_VIEW intent for
	 * Act_Splash, the same name and target the install uses, without its flags or extras.
	 */
	public static void delCorporationShortcut(Context context, String name) {
		try{
			//단축아이콘을 만들 인텐트 객체
			Intent shortcut = new Intent(ACTION_UNINSTALL);
			//단축 아이콘의 이름 설정
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
	
			//실제 떠야하는 애플리케이션의 인텐트
			Intent intent = new Intent();
			//인텐트 액션 설정
			intent.setAction(Intent.ACTION_VIEW);
			//인덴트할 클래스 설정
			intent.setClass(context.getApplicationContext(), Act_Splash.class);
			
			//Intent 객체의 인텐트를 설정한다.
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent); 
	
	        //Intent 객체를 보낸다.
	        context.sendBroadcast(shortcut);
	        
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
