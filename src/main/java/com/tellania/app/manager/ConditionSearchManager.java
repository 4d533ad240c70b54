/*
 * Keeps the job-search filter choices in shared preferences and turns them into a request query
 * string. The area, work-term and part selections are stored as JSON lists of CodeItem, gender and
 * age as single JSON CodeItem values, and the two exp values as plain strings. Each value has a
 * getter and setter over its own key, and the getters fall back to empty values when the stored
 * data is missing or does not parse. copyModel and saveDate move all seven values to and from a
 * ConditionModels. getConditionSearchParam reads the stored values back and picks which pairs to
 * send based on the tab code.
 */
package com.tellania.app.manager;

import android.content.Context;

import com.tellania.app.common.code.CodeItem;
import com.tellania.app.page.search_condition.models.ConditionModels;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class ConditionSearchManager {

	/**
	 * These codes are matched against menuCode in getConditionSearchParam to drop pairs for
	 * particular tabs; any code not listed gets the default set of pairs.
	 */
	private static final int TYPE_SCRAP	  =  101;
	private static final int TYPE_NEALY	  =  102;
	private static final int TYPE_AREA	  =  105;
	private static final int TYPE_MAP    	  =  106;
	private static final int TYPE_PART	  =  107;
	private static final int TYPE_BRAND	  =  108;
	private static final int TYPE_WEEK	  =  109;
	private static final int TYPE_SHORT	  =  110;   
	private static final int TYPE_TEEN	  =  111;    
	private static final int TYPE_OLD	  =  114;
	private static final int TYPE_HOME	  =  116;
	private static final int TYPE_SUBWAY 	=  117;
	private static final int TYPE_UNVT	  =  118;
	private static final int TYPE_CALL	  =  120;

	/**
	 * Stores empty values rather than removing keys. The getters read these back as an empty list
	 * for area, dterm and part, null for gender and a new CodeItem for age, while both exp keys
	 * hold "".
	 */
	public static void clear(Context pContext){
		setArea(pContext, null);
		setDterm(pContext, null);
		setPart(pContext, null);
		setGender(pContext, null);
		setGender_exp(pContext, "");
		setAge(pContext, null);
		setAge_exp(pContext, "");
	}

	// 복사
	public static ConditionModels copyModel(Context pContext){
		
		// Builds a new ConditionModels from the current stored values, so edits to it do not touch
		// preferences until saveDate is called.
		ConditionModels DATA = new ConditionModels();
		
		DATA.setAge(getAge(pContext));
		DATA.setAge_exp(getAge_exp(pContext));
		DATA.setGender(getGender(pContext));
		DATA.setGender_exp(getGender_exp(pContext));
		
		DATA.setArea(getArea(pContext));
		DATA.setDterm(getDterm(pContext));
		DATA.setPart(getPart(pContext));
		
		return DATA;
	}
	
	// 저장
	public static void saveDate(Context pContext, ConditionModels mData){
		
		// mData must not be null. A null list or item inside it is stored as "" by its setter.
		setAge(pContext, mData.getAge());
		setAge_exp(pContext, mData.getAge_exp());
		setGender(pContext, mData.getGender());
		setGender_exp(pContext, mData.getGender_exp());
		setArea(pContext, mData.getArea());
		setDterm(pContext, mData.getDterm());
		setPart(pContext, mData.getPart());

    }
	
	/***
	 * 공고 검색 시 공고 검색 조건 Parameter Setting
	 * 
	 * @param menuCode(int) - 탭 구분
	 * @return String (조건검색 파라미터)
	 */
	
	public static String getConditionSearchParam(Context context, int menuCode){
		String retval = "";
		
		// Codes 101 and 102, and any code of 190 or more, give an empty string, so no conditions
		// are sent for them.
		if(menuCode == TYPE_SCRAP || menuCode == TYPE_NEALY || menuCode >= 190){
			// 스크랩은 조건검색 미사용
			// 내 주변에서 조건 검색 미사용
			return retval;
		}else{
			StringBuilder builder = new StringBuilder();

			// Map, subway, area, 118 and home tabs send no area pair.
			if(menuCode != TYPE_MAP 
					&& menuCode != TYPE_SUBWAY 
					&& menuCode != TYPE_AREA 
					&& menuCode != TYPE_UNVT 
					&& menuCode != TYPE_HOME){		
				// 위치
				builder.append("area=");
				builder.append(getAreaCodes(context, ","));
			}
			
			// The part pair is skipped for the brand, call and part tabs and for codes 180 to 189.
			// Codes of 190 or more have already returned.
			if(menuCode != TYPE_BRAND 
					&& menuCode != TYPE_CALL 
					&& menuCode != TYPE_PART
					&& menuCode < 180){
				// 직종
				builder.append("&part=");
				builder.append(getPartCodes(context, ","));
			}

			if(menuCode != TYPE_SHORT 
					&& menuCode != TYPE_WEEK
					&& menuCode < 180){
				// 근무 기간
				builder.append("&dterm=");
				builder.append(getDtermCodes(context, ","));
			}
		
			CodeItem gItem = null;
			// 성별 
			gItem = getGender(context);
			
			// The gender pair is sent only when a gender item is stored, but gender_exp is always
			// sent, as "0" when the key was never written.
			if (gItem != null) {
				builder.append("&gender=" + gItem.getCode());
			}
			builder.append("&gender_exp=");
			builder.append(getGender_exp(context));
			
			CodeItem aItem = null;
			
			// 연령
			if (menuCode != TYPE_TEEN && menuCode != TYPE_OLD) {
				aItem = getAge(context);
				if (aItem != null) {
					builder.append("&age=" + aItem.getCode());
				}
				builder.append("&age_exp=");
				builder.append(getAge_exp(context));
			}
			
			// 탭 구분			
			builder.append("&menu_idx=" + Integer.toString(menuCode));
			
			retval = builder.toString();
			// Example: menuCode 106 skips the area pair, so the builder starts with "&part=A,B".
			// That leading "&" is cut, giving "part=A,B&dterm=...&gender_exp=0&...&menu_idx=106".
			// For 107 the builder starts with "area=", so nothing is cut.
			if(retval.length() != 0 && retval.substring(0, 1).equals("&")){
				retval = retval.substring(1, retval.length());
			}
		}

		return retval;
	}
	
	public static String getMainAreaCode(Context context){
		// Read from its own "areaCode" key as a raw string. clear, copyModel and saveDate never
		// touch it.
		return SharedPreferencesUtil.getSharedPreference(context, "areaCode");
	}
	
	public static void setMainAreaCode(Context context, String mainAreaCode){
		SharedPreferencesUtil.putSharedPreference(context, "areaCode", mainAreaCode);
	}
	
	// 근무지역 
	public static ArrayList<CodeItem> getArea(Context pContext){
		ArrayList<CodeItem> mList = null;
		
		// Never returns null. A missing or "" value, JSON that parses to null, and a parse
		// exception all give an empty list. getDterm and getPart follow the same pattern.
		try {
			String sData = SharedPreferencesUtil.getSharedPreference(pContext, "CONDITION_AREA");
			
			if (sData == null || sData.equals("")) {
				return new ArrayList<CodeItem>();
			}
			
			Type type = new TypeToken<ArrayList<CodeItem>>(){}.getType();
			Gson gson = new Gson();
			mList = gson.fromJson(sData, type);
			
			if(mList == null){
				mList = new ArrayList<CodeItem>();
			}
			
		} catch (Exception e) {
			mList = new ArrayList<CodeItem>();
		}
		
		return mList;
	}
	
	public static void setArea(Context pContext, ArrayList<CodeItem> item){
		
		String sData = "";
		
		// A null list is stored as "", which getArea reads back as an empty list.
		if(item == null){
			sData = "";
		}else{
			Gson gson = new Gson();
			sData = gson.toJson(item);
		}
		
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_AREA", sData);
	}
	
	public static String getAreaCodes(Context context, String splilt) {
		String rtnData = "";
		// Joins the codes in stored order with the separator. For example, codes A, B and C with
		// "," give "A,B,C", and an empty list gives "". trim removes only surrounding whitespace.
		// getDtermCodes and getPartCodes work the same way.
		ArrayList<CodeItem> item = ConditionSearchManager.getArea(context);
		
		if(item != null) {
			for (int i=0; i<item.size(); i++) {
				if (i != 0)
					rtnData += splilt;
				rtnData += item.get(i).getCode();
			}
		}
		
		return rtnData.trim();
	}
	
	// 근무기간
	public static ArrayList<CodeItem> getDterm(Context context) {
		ArrayList<CodeItem> mList = null;
		
		try {
			String sData = SharedPreferencesUtil.getSharedPreference(context, "CONDITION_DTERM");
			
			if (sData == null || sData.equals("")) {
				return new ArrayList<CodeItem>();
			}
			
			Type type = new TypeToken<ArrayList<CodeItem>>(){}.getType();
			Gson gson = new Gson();
			mList = gson.fromJson(sData, type);
			
			if(mList == null){
				mList = new ArrayList<CodeItem>();
			}
			
		} catch (Exception e) {
			mList = new ArrayList<CodeItem>();
		}
		
		return mList;
	}
	
	public static void setDterm(Context pContext, ArrayList<CodeItem> item) {
		
		String sData = "";
		
		if(item == null){
			sData = "";
		}else{
			Gson gson = new Gson();
			sData = gson.toJson(item);
		}
		
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_DTERM", sData);
	}	
	
	public static String getDtermCodes(Context context, String splilt) {
		String rtnData = "";
		ArrayList<CodeItem> item = ConditionSearchManager.getDterm(context);
		
		if(item != null) {
			for (int i=0; i<item.size(); i++) {
				if (i != 0)
					rtnData += splilt;
				rtnData += item.get(i).getCode();
			}
		}
		
		return rtnData.trim();
	}
	
	/**
	 * Removes the first stored part whose code is "1100" and saves the shorter list, returning
	 * true. It returns false when the list is empty, nothing matches, or any exception is thrown
	 * along the way.
	 */
	public static boolean removeBarPart(Context pContext){
		
		try {
			ArrayList<CodeItem> mItem = ConditionSearchManager.getPart(pContext);
			
			if(mItem != null){

				if (mItem.size() == 0) {
					return false;
				}
				
				for(CodeItem item : mItem){
					if(item.getCode().equals("1100")){
						// The list is changed inside the for-each, but the method returns at once,
						// so the iterator never advances over the modified list and no
						// ConcurrentModificationException occurs.
						mItem.remove(item);
						ConditionSearchManager.setPart(pContext, mItem);
						return true;
					}
				}
			}
		} catch (Exception e) {
		}
		return false;
	}
	
	// 직무
	public static ArrayList<CodeItem> getPart(Context pContext){
		ArrayList<CodeItem> mList = null;
		
		try {
			String sData = SharedPreferencesUtil.getSharedPreference(pContext, "CONDITION_PART");
			
			if (sData == null || sData.equals("")) {
				return new ArrayList<CodeItem>();
			}
			
			Type type = new TypeToken<ArrayList<CodeItem>>(){}.getType();
			Gson gson = new Gson();
			mList = gson.fromJson(sData, type);
			
			if(mList == null){
				mList = new ArrayList<CodeItem>();
			}
			
		} catch (Exception e) {
			mList = new ArrayList<CodeItem>();
		}
		
		return mList;
	}
	
	public static void setPart(Context pContext, ArrayList<CodeItem> item){
		
		String sData = "";
		
		if(item == null){
			sData = "";
		}else{
			Gson gson = new Gson();
			sData = gson.toJson(item);
		}
		
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_PART", sData);
	}
	
	public static String getPartCodes(Context context, String splilt) {
		String rtnData = "";
		ArrayList<CodeItem> item = ConditionSearchManager.getPart(context);
		
		if(item != null) {
			for (int i=0; i<item.size(); i++) {
				if (i != 0)
					rtnData += splilt;
				rtnData += item.get(i).getCode();
			}
		}
		
		return rtnData.trim();
	}
	
	/**
	 * Returns null when nothing is stored or parsing fails, so callers must null-check, as
	 * getConditionSearchParam does.
	 */
	public static CodeItem getGender(Context pContext) {
		
		try {
			String sData = SharedPreferencesUtil.getSharedPreference(pContext, "CONDITION_GENDER");
			
			if (sData == null || sData.equals("")) {
				return null;
			}
			
			Gson gson = new Gson();
			return gson.fromJson(sData, CodeItem.class);			
			
		} catch (Exception e) {
			return null;
		}
	}
	
	public static void setGender(Context pContext, CodeItem item) {
		String sData = "";
		if(item == null){
			sData = "";
		}else{
			Gson gson = new Gson();
			sData = gson.toJson(item);
		}
		
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_GENDER", sData);
	}
	
	public static String getGender_exp(Context pContext) {
		// "0" is returned when the key is missing, through the default argument, or when the read
		// throws.
		String sData = "0";
		
		try {
			sData = SharedPreferencesUtil.getSharedPreference(pContext, "CONDITION_GENDEREXP","0");			
		} catch (Exception e) {
		}
		
		return sData;
	}
	
	public static void setGender_exp(Context pContext, String item) {
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_GENDEREXP", item);
	}
	
	/**
	 * Unlike getGender, this falls back to a new CodeItem instead of null, both on empty data and
	 * on parse failure.
	 */
	public static CodeItem getAge(Context pContext) {
		
		try {
			String sData = SharedPreferencesUtil.getSharedPreference(pContext, "CONDITION_AGE");
			
			if (sData == null || sData.equals("")) {
				return new CodeItem();
			}
			
			Gson gson = new Gson();
			return gson.fromJson(sData, CodeItem.class);			
			
		} catch (Exception e) {
			return new CodeItem();
		}
	}
	
	public static void setAge(Context pContext, CodeItem item) {
		String sData = "";
		if(item == null){
			sData = "";
		}else{
			Gson gson = new Gson();
			sData = gson.toJson(item);
		}
		
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_AGE", sData);
	}
	
	public static String getAge_exp(Context pContext) {
		String sData = "0";
		
		try {
			sData = SharedPreferencesUtil.getSharedPreference(pContext, "CONDITION_AGEEXP", "0");			
		} catch (Exception e) {
		}
		
		return sData;
	}
	
	public static void setAge_exp(Context pContext, String item) {
		SharedPreferencesUtil.putSharedPreference(pContext, "CONDITION_AGEEXP", item);
	}
}
