/*
 * Builds the navigation menu from the given top-level items, or from the "intro_data" JSON in
 * preferences when none are given. The result is items 0, a login-dependent slot, 3 and 4, which
 * is four entries in total. Child lists are edited on the shared MenuItem objects, so the
 * passed-in items change as well.
 */
package com.tellania.app.manager;

import android.content.Context;

import com.tellania.app.R;
import com.tellania.app.page.main.models.MenuItem;
import com.tellania.app.page.splash.models.IntroDomain;
import com.google.gson.Gson;

import java.util.ArrayList;

import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class MenuManager {
	
	
	public static ArrayList<MenuItem> getNavigationMenus(Context mContext, ArrayList<MenuItem> menuItems){
		ArrayList<MenuItem> naviMeun = new ArrayList<MenuItem>();
		if(menuItems == null){
			String strDomain = SharedPreferencesUtil.getSharedPreference(mContext, "intro_data");
			Gson gson = new Gson();
			IntroDomain domain = gson.fromJson(strDomain, IntroDomain.class);
			menuItems = domain.getMenu();
		};
		
		
		// With fewer than five top-level items, the app is closed with the err502 message and an
		// empty list is returned.
		if (menuItems == null || menuItems.size() < 5) {

			NavigationManager.ErrorAppClose(mContext, mContext.getString(R.string.err502));

		} else {
			
			naviMeun.add(menuItems.get(0));
			
			if(!LoginManager.isLogin(mContext)){ // 비로그인 시
				naviMeun.add(menuItems.get(1));
				
				MenuItem tItem = new MenuItem();
				tItem.setName(mContext.getString(R.string.type_user));
				tItem.setDisplayType(1);
				tItem.setId(-1);
				tItem.setIsFull(true);
				tItem.setEffect(0);
				
				// Logged out: the user-type header goes first, the corp-type header goes last, and
				// then all children of item 2 are appended after them.
				naviMeun.get(1).getChild().add(0, tItem);
				
				MenuItem tItem2 = new MenuItem();
				tItem2.setName(mContext.getString(R.string.type_corp));
				tItem2.setDisplayType(1);
				tItem2.setId(-1);
				tItem2.setEffect(1);
				tItem2.setIsFull(true);
				
				naviMeun.get(1).getChild().add(tItem2);
				
				for(MenuItem item : menuItems.get(2).getChild())
				{
					naviMeun.get(1).getChild().add(item);
				}
				
				// Iterates backwards so removals do not shift unvisited indexes. Children with an
				// empty nomem are dropped unless displayType is 1, which keeps both headers.
				for(int i = naviMeun.get(1).getChild().size() - 1 ; i >= 0 ; i--)
				{
					if(naviMeun.get(1).getChild().get(i).getNomem().equals("") && naviMeun.get(1).getChild().get(i).getDisplayType() != 1)
					{
						naviMeun.get(1).getChild().remove(i);
					}
				}
				
			}else{ // 로그인 
				
				if(LoginManager.getLoginType(mContext) == LoginManager.LOGIN_TYPE_INDIVIDUAL){ // 개인회원
					naviMeun.add(menuItems.get(1));
				}else{	
					naviMeun.add(menuItems.get(2)); 
					
					if (LoginManager.getLoginType(mContext) != LoginManager.LOGIN_TYPE_CORPORATION) { // 가맹 메뉴만 유지
						
						// Logged in as neither individual nor corporation: only children with a
						// non-empty frnchs value are kept.
						for(int i = naviMeun.get(1).getChild().size() -1 ; i >=  0 ; i--)
						{
							if(naviMeun.get(1).getChild().get(i).getFrnchs().equals(""))
							{
								naviMeun.get(1).getChild().remove(i);
							}
						}
						
					}else {// 법인회원
						if (naviMeun.size() > 1 && naviMeun.get(1).getChild() != null) {
							
							MenuItem tItem = new MenuItem();
							tItem.setDisplayType(2);
							tItem.setId(-99);
							tItem.setName("채용매니저신청");
							
							naviMeun.get(1).getChild().add(tItem); 
						}
					}
				}
			}
			
			naviMeun.add(menuItems.get(3));			
			naviMeun.add(menuItems.get(4));

		}
		
		return naviMeun;
	}
}
