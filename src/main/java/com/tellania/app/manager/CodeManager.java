/*
 * Caches code tables in shared preferences as JSON array strings, together with a version number,
 * and rebuilds them into CodeItem lists on demand. setCodeData stores the tables and then the
 * version. isNewVersion compares a given version with the stored one so callers can decide whether
 * to store the data again. Each getter parses its table with Gson and may decorate, filter or
 * prepend entries. When a table is missing or parsing throws, it resets the stored version to 0,
 * calls NavigationManager.restartActivity and returns an empty list (null for
 * getTermWeekTimeCodes). Each call parses afresh, so changes to a returned list never reach the
 * stored data.
 */
package com.tellania.app.manager;

import android.content.Context;

import com.tellania.app.R;
import com.tellania.app.common.code.CodeItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kr.co.aldarix.lib.util.SharedPreferencesUtil;

import org.json.JSONObject;

/**
 * 공통코드를 저장하고 가져오는 매니저 클래스
 */
public class CodeManager {

    /**
     * Holds the application context taken in the constructor, so an Activity passed in is not kept
     * alive by this manager.
     */
    private Context mContext;

    public static CodeManager newInstance(Context context) {
        return new CodeManager(context);
    }

    public CodeManager(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 공통코드의 버전을 비교해서 새로운 버전인지를 판단한다.
     */
    public boolean isNewVersion(int ver) {
        // An unset version reads as 0. So on a fresh install a given version of 0 is not new and
        // any other value is: stored 0 with ver 5 returns true.
        int saved_ver = SharedPreferencesUtil.getIntSharedPreference(mContext, "code_ver", 0);
        if(saved_ver != ver) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 공통코드의 버전을 설정한다.
     */
    public void setCodeVersion(int ver) {
        SharedPreferencesUtil.putSharedPreference(mContext, "code_ver", ver);
    }

    /**
     * 공통코드를 저장한다.
     */
    public Boolean setCodeData(String strJson) {
        // A parse failure or a missing key jumps to the catch, which sets the version to 0 so
        // isNewVersion reports a change next time. Tables written before the failure stay stored.
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            if (jsonObject == null) {
                return false;
            }

            // Several preference keys differ from their JSON keys ("dterm" is stored as
            // "code_data_term", "callcenter" as "code_data_call"). The getters read the preference
            // names.
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_area",jsonObject.getJSONArray("area").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_part",jsonObject.getJSONArray("part").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_subway",jsonObject.getJSONArray("subway").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_term",jsonObject.getJSONArray("dterm").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_week",jsonObject.getJSONArray("dweek").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_time",jsonObject.getJSONArray("dtime").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_edu",jsonObject.getJSONArray("edu").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_univ",jsonObject.getJSONArray("univ").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_pay",jsonObject.getJSONArray("pay").toString());
            SharedPreferencesUtil.putSharedPreference(mContext,"code_data_call",jsonObject.getJSONArray("callcenter").toString());

            // The version is written only after all ten tables succeed, so a matching version
            // implies a complete set.
            setCodeVersion(jsonObject.getInt("code_version"));
            return true;
        } catch (Exception e) {
            setCodeVersion(0);
            return false;
        }
    }

    /**
     * 지역정보를 가져온다.
     */
    public ArrayList<CodeItem> getAreaCodes() {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_area");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            // Gson returns null for a null or empty JSON string, which is how a table that was
            // never stored is detected here.
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // Builds three levels. Roots get parent "-1", and every child gets its parent's
                // code. disp_name accumulates ancestor names: root "A", child "B" and grandchild
                // "C" give "A <suffix>", "A B <suffix>" and "A B C". Here <suffix> is the
                // condition_area_full_harf string, and the third level gets no suffix.
                for (CodeItem item : array) {
                    item.setDisp_name(item.getName()+" "+mContext.getString(R.string.condition_area_full_harf));
                    item.setName_full(item.getName()+" "+mContext.getString(R.string.condition_area_full_harf));
                    item.setParentCode("-1");

                    // A null child list throws when iterated and is then handled like a corrupt
                    // table, through the catch below.
                    for (CodeItem subItem : item.getItems()) {
                        subItem.setDisp_name(item.getName()+" "+subItem.getName()+" "+mContext.getString(R.string.condition_area_full_harf));
                        subItem.setName_full(subItem.getName()+" "+mContext.getString(R.string.condition_area_full_harf));
                        subItem.setParentCode(item.getCode());

                        for (CodeItem subItem3 : subItem.getItems()) {
                            subItem3.setDisp_name(item.getName() + " " + subItem.getName() + " " + subItem3.getName());
                            subItem3.setName_full(subItem3.getName());
                            subItem3.setParentCode(subItem.getCode());
                        }
                    }
                }

                return array;
            }
        } catch (Exception e) {
            // Any failure during parsing or decoration resets the version and restarts. The method
            // then falls through to return an empty list.
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 업종/직종 정보를 가져온다.
     */
    public ArrayList<CodeItem> getPartCodes() {
        // Delegates with isFull true, so child entries whose code contains "000" are kept.
        return getPartCodes(true);
    }

    /**
     * 업종/직종 정보를 가져온다.
     * @param isFull : false이면 코드에 "000"이 포함된 하위 항목을 제외한다
     */
    public ArrayList<CodeItem> getPartCodes(boolean isFull) {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_part");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // Only two levels are decorated. disp_name is just the item's own name, with no
                // ancestors or suffix, unlike the area codes.
                for (CodeItem item : array) {
                    item.setDisp_name(item.getName());
                    item.setParentCode("-1");

                    for (CodeItem subItem : item.getItems()) {
                        subItem.setDisp_name(subItem.getName());
                        subItem.setParentCode(item.getCode());
                    }
                }

                if (!isFull) {
                    for (CodeItem item : array) {
                        // Walks backwards so removing index i does not shift an unchecked element
                        // into the slot just visited. For children coded "01000" and "01001", only
                        // the first is removed. A match anywhere in the code counts, not only at
                        // the end.
                        for (int i = item.getItems().size() - 1; i >= 0; i--) {
                            CodeItem subItem = item.getItems().get(i);
                            if (subItem.getCode().contains("000")) {
                                item.getItems().remove(i);
                            }
                        }
                    }
                }

                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 기간 정보 중 type이 0인 항목만 가져온다.
     */
    public ArrayList<CodeItem> getShortPartCodes() {
        try {
            // Reads the term table, not the part table, and keeps only entries whose type is 0, in
            // stored order. A table with no such entries returns an empty list, the same as the
            // failure path.
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_term");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                ArrayList<CodeItem> newArray = new ArrayList<>();
                for (CodeItem item : array) {
                    if (item.getType() == 0) {
                        newArray.add(item);
                    }
                }
                return newArray;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    public ArrayList<ArrayList<CodeItem>> getTermWeekTimeCodes() {
        try {
            // Builds a three-element list in fixed order: term, week, time.
            ArrayList<ArrayList<CodeItem>> array = new ArrayList<>();

            //기간 정보 설정
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_term");
            ArrayList<CodeItem> termArray = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            // A missing table returns null at once, before the later tables are read. Callers must
            // check for null rather than for an empty list.
            if(termArray == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return null;
            } else {
                CodeItem teitem = new CodeItem();
                teitem.setCode("");
                teitem.setName("기간무관");
                // Each of the three lists gets an extra first entry whose code is "", so real
                // codes start at index 1.
                termArray.add(0, teitem);
            }

            //요일 정보 설정
            strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_week");
            ArrayList<CodeItem> weekArray = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if(weekArray == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return null;
            } else {
                CodeItem witem = new CodeItem();
                witem.setCode("");
                witem.setName("요일무관");
                weekArray.add(0, witem);
            }

            //시간 정보 설정
            strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_time");
            ArrayList<CodeItem> timeArray = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if(timeArray == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return null;
            } else {
                CodeItem tItem = new CodeItem();
                tItem.setCode("");
                tItem.setName("시간무관");
                timeArray.add(0, tItem);
            }

            // Callers index the outer list by position, so this add order (term 0, week 1, time 2)
            // must not change.
            array.add(termArray);
            array.add(weekArray);
            array.add(timeArray);

            return array;
        } catch (Exception e) {
            // The exception path also ends in null, unlike the other getters, which return an
            // empty list.
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return null;
    }

    /**
     * 기간 정보를 가져온다.
     * @param isDummy : "기간무관"을 추가할것인가
     */
    public ArrayList<CodeItem> getTermCodes(boolean isDummy) {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_term");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // The extra entry has code "" and goes to index 0, so with isDummy true the stored
                // entries shift by one position.
                if (isDummy) {
                    CodeItem item = new CodeItem();
                    item.setCode("");
                    item.setName("기간무관");
                    array.add(0, item);
                }

                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 요일 정보를 가져온다.
     * @param isDummy : "요일무관"을 추가할것인가
     */
    public ArrayList<CodeItem> getWeekCodes(boolean isDummy) {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_week");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // Same prepend rule as getTermCodes, applied to the week table.
                if (isDummy) {
                    CodeItem item = new CodeItem();
                    item.setCode("");
                    item.setName("요일무관");
                    array.add(0, item);
                }

                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 시간 정보를 가져온다.
     * @param isDummy : "시간무관"을 추가할것인가
     */
    public ArrayList<CodeItem> getTimeCodes(boolean isDummy) {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_time");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType());
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // Same prepend rule as getTermCodes, applied to the time table.
                if (isDummy) {
                    CodeItem item = new CodeItem();
                    item.setCode("");
                    item.setName("시간무관");
                    array.add(0, item);
                }

                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     *  대학교 정보를 가져온다.
     * @param isDumy : "지역전체"를 추가할것인가
     */
    public ArrayList<CodeItem> getUnivCodes(boolean isDumy) {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_univ");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>(){}.getType());
            if(array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else if(isDumy){
                CodeItem item = new CodeItem();
                item.setCode("0");
                item.setName("지역전체");
                array.add(0, item);
            }
            return array;
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 콜센터 정보를 가져온다.
     * @param isDumy : "콜센터 전체"를 추가할것인가
     */
    public ArrayList<CodeItem> getCallCenterCodes(boolean isDumy) {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext,"code_data_call");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>(){}.getType());
            if(array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else if(isDumy) {
                CodeItem item = new CodeItem();
                item.setCode("0");
                item.setName("콜센터 전체");
                array.add(0, item);
            }
            return array;
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 지하철역 정보를 가져온다.
     */
    public ArrayList<CodeItem> getSubway() {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_subway");
            // Returned as stored: no parent codes or display names are set, unlike the area and
            // part tables.
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>(){}.getType());
            if(array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 학력정보를 가져온다.
     */
    public ArrayList<CodeItem> getEduCode() {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_edu");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType()) ;
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // Always prepends an entry with code "0"; there is no flag to leave it out.
                CodeItem item = new CodeItem();
                item.setCode("0");
                item.setName("전체");
                array.add(0, item);

                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

    /**
     * 급여유형을 가져온다.
     */
    public ArrayList<CodeItem> getPayTypeCode() {
        try {
            String strJson = SharedPreferencesUtil.getSharedPreference(mContext, "code_data_pay");
            ArrayList<CodeItem> array = new Gson().fromJson(strJson, new TypeToken<ArrayList<CodeItem>>() {}.getType()) ;
            if (array == null) {
                setCodeVersion(0);
                NavigationManager.restartActivity(mContext);
                return new ArrayList<CodeItem>();
            } else {
                // Returned as stored, with no leading entry and no decoration.
                return array;
            }
        } catch (Exception e) {
            setCodeVersion(0);
            NavigationManager.restartActivity(mContext);
        }

        return new ArrayList<CodeItem>();
    }

}
