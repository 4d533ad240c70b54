/*
 * Sends advertising tracking events as GET requests whose single data parameter is a URL-encoded
 * JSON payload. Each tracking method skips work when the context is an Act_CommonFrame that is not
 * running, then on an AsyncTask fetches the advertising id through getGAID, builds the matching
 * tracking item with the email hash from LoginManager, serializes it with Gson and calls
 * AMHttpClientManager.getData. No request is sent without an id. The id is cached in shared
 * preferences under GAID_SHARD; mainTracking clears that cache first, while the other methods
 * reuse it.
 */
package com.tellania.app.tracker.criteo;

import android.content.Context;
import android.os.AsyncTask;

import com.tellania.app.common.frame.Act_CommonFrame;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.URLEncoder;

import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.AMHttpClientManager;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;

public class Criteo {
    public static final String url = "https://widget.as.criteo.com/m/event?data=";
    /**
     * Shared-preferences key for the cached advertising id; an empty string stored here counts as
     * no cached id.
     */
    public static String GAID_SHARD = "Criteo_Gaid_16";


    /**
     * Stores an empty string rather than removing the key, which getGAID treats the same as no
     * cached value.
     */
    public static void resetGAID(final Context context) {
        SharedPreferencesUtil.putSharedPreference(context, GAID_SHARD, "");
    }


    /**
     * Returns the cached id if one is stored, else queries Google Play services and caches a
     * non-empty result. It returns an empty string when the "isPLAY_SERVICE" preference is false,
     * Play services are unavailable, the info is null, ad tracking is limited, the id is empty, or
     * any exception is thrown. getAdvertisingIdInfo blocks and throws IllegalStateException on the
     * main thread, so callers run this from a background task.
     */
    public static String getGAID(final Context context) {
        String gaid = "";
        try {

            // 저장된 값 불러오기
            gaid = SharedPreferencesUtil.getSharedPreference(context, GAID_SHARD);

            // A cached id skips every later check, including the ad-tracking limit, until
            // resetGAID clears it.
            if (gaid != null && !gaid.equals("")) {
                return gaid;
            }

            // GAID 정책동의 안한경우
            if(SharedPreferencesUtil.getBooleanSharedPreference(context, "isPLAY_SERVICE", true)) {

                // GAID 서비스가 사용 가능한지 여부 체크
                if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS) {

                    // GAID 조회
                    AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if(info == null){
                        return "";
                    }

                    // GAID 조회 허용 여부 확인
                    if (info.isLimitAdTrackingEnabled()) {
                        // With ad tracking limited the id is neither returned nor cached.
                        return "";
                    }

                    // GAID 값 확인
                    gaid = info.getId();
                    // Only a non-empty id is cached; the method then falls through to return it.
                    if (gaid != null && !gaid.isEmpty()) {
                        SharedPreferencesUtil.putSharedPreference(context, GAID_SHARD, gaid);
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                return "";
            }
        } catch (IllegalStateException e) {
            return "";
        } catch (GooglePlayServicesRepairableException | IOException | GooglePlayServicesNotAvailableException e) {
            return "";
        } catch (Exception e){
            return "";
        }

        return gaid;
    }

    /**
     * main 트래킹
     * @param context
     */
    public static void mainTracking(final Context context) {
        try {

            if (context instanceof Act_CommonFrame && !((Act_CommonFrame) context).isRun()) {
                return;
            }

        } catch (Exception e){
            return;
        }

        // Clearing before the task starts makes getGAID query Play services again, so a changed or
        // newly limited id is picked up on each main tracking call.
        Criteo.resetGAID(context);

        // Runs off the main thread because getGAID may block and the request goes over the
        // network; the returned string is unused.
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // get gaid
                    String gaid = Criteo.getGAID(context);

                    if (gaid != null && !gaid.equals("")) {

                        // get hash email
                        String mEmail = LoginManager.getUserEmailToMd5(context);

                        // make object
                        MainTrackingItem item = new MainTrackingItem(gaid, mEmail);

                        // make object to json
                        String jsonItem = new Gson().toJson(item);
                        if(jsonItem != null) {
                            // For example a payload {"a":1} is sent as
                            // ...event?data=%7B%22a%22%3A1%7D; any exception, including a failed
                            // request, is only printed.
                            AMHttpClientManager.getData(Criteo.url + URLEncoder.encode(jsonItem, "UTF-8"));
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }.execute();
    }

    /**
     * 채용정보 + 동네일자리 리스트 트래킹
     * @param context
     * @param items
     */
    public static void ListTracking(final Context context, final String items) {
        try {

            if (context instanceof Act_CommonFrame && !((Act_CommonFrame) context).isRun()) {
                return;
            }

        } catch (Exception e){
            return;
        }

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    // get gaid
                    String gaid = Criteo.getGAID(context);

                    if (gaid != null && !gaid.equals("")) {

                        // get hash email
                        String mEmail = LoginManager.getUserEmailToMd5(context);

                        // make object
                        ListTrackingItem item = new ListTrackingItem(gaid, items, mEmail);

                        // check product list
                        if(item.events.get(0) !=null &&
                                item.events.get(0) instanceof ListTrackingItem.ListEvent &&
                                ((ListTrackingItem.ListEvent)item.events.get(0)).product != null &&
                                ((ListTrackingItem.ListEvent)item.events.get(0)).product.length != 0) {

                            // make object to json
                            String jsonItem = new Gson().toJson(item);

                            // Reached only when the first event has a non-empty product array:
                            // items of "[]" or a null string skip the request, and malformed JSON
                            // throws from the Gson parse in the item constructor and is caught
                            // below.
                            if (jsonItem != null) {
                                AMHttpClientManager.getData(Criteo.url + URLEncoder.encode(jsonItem, "UTF-8"));
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }.execute();
    }

    /**
     * 공고 트래킹
     * @param context
     * @param item
     */
    public static void GuinTracking(final Context context, final String item) {
        try {

            if (context instanceof Act_CommonFrame && !((Act_CommonFrame) context).isRun()) {
                return;
            }

        } catch (Exception e){
            return;
        }

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // The item string is sent unchanged as the product of one viewProduct event.
                try {
                    // get gaid
                    String gaid = Criteo.getGAID(context);

                    if (gaid != null && !gaid.equals("")) {

                        // get hash email
                        String mEmail = LoginManager.getUserEmailToMd5(context);
                        // make object
                        GuinTrackingItem guinTrackingItem = new GuinTrackingItem(gaid, item, mEmail);

                        // make object to json
                        String jsonItem = new Gson().toJson(guinTrackingItem);
                        if(jsonItem != null) {
                            AMHttpClientManager.getData(Criteo.url + URLEncoder.encode(jsonItem, "UTF-8"));
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }.execute();
    }

    /**
     * 지원하기 트래킹
     * @param context
     * @param tid
     * @param item
     */
    public static void OnPassTracking(final Context context, final String tid, final String item) {
        try {

            if (context instanceof Act_CommonFrame && !((Act_CommonFrame) context).isRun()) {
                return;
            }

        } catch (Exception e){
            return;
        }

        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // tid becomes the transaction id, and item must be a JSON object matching
                // OnPassTrackingItem's ProductItem.
                try {
                    // get gaid
                    String gaid = Criteo.getGAID(context);

                    if (gaid != null && !gaid.equals("")) {

                        // get hash email
                        String mEmail = LoginManager.getUserEmailToMd5(context);
                        // make object
                        OnPassTrackingItem onPassTrackingItem = new OnPassTrackingItem(gaid, tid, item, mEmail);

                        // make object to json
                        String jsonItem = new Gson().toJson(onPassTrackingItem);
                        if(jsonItem != null) {
                            AMHttpClientManager.getData(Criteo.url + URLEncoder.encode(jsonItem, "UTF-8"));
                        }
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return "";
            }
        }.execute();
    }
}
