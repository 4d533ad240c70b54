/*
 * Sends HTTP GET and POST requests on AsyncTask worker threads and hands JSON replies to a
 * MashUpCallback on the UI thread. sendGet and sendPost check connectivity, show the optional
 * dialog, and URL-encode the params. They call getDataWithSSL, which uses HttpsURLConnection for
 * https URLs and falls back to getData otherwise, and then flush cookies. onPostExecute unwraps a
 * JSON array to its first element and passes the text to excResult, which maps the Gson-parsed
 * resultcode to success or failure. Empty or unusable replies go to PMCheck, which asks the server
 * in the shared static PM_SERVER_URL whether to report its own message instead.
 */
package kr.co.aldarix.lib.network;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.net.ssl.HttpsURLConnection;

import com.tellania.app.R;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.JKLog;
import kr.co.aldarix.lib.util.SystemUtil;

import org.json.JSONArray;
import org.json.JSONException;

public class AMHttpClientManager {
	/**
	 * Base timeout in milliseconds; each connection uses half of it, 15000 ms to connect and 15000
	 * ms to read.
	 */
	private static final int TIME_OUT = 30000;

    /**
     * Read by PMCheck on every call; an empty or null value makes PMCheck use its built-in URL.
     */
    public static String PM_SERVER_URL = "";
    
	/**
	 * Convenience overloads pass null for whichever of dialog and sendObject they omit.
	 */
	public static void sendGet(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header, final int requestCode) {
		sendGet(context, callback, url, params, header, null, requestCode, null);
	}
	
	public static void sendGet(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header, final Dialog dialog, final int requestCode) {
		sendGet(context, callback, url, params, header, dialog, requestCode, null);
	}
	
	public static void sendGet(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header, final int requestCode, final Object sendObject) {
	    sendGet(context, callback, url, params, header, null, requestCode, sendObject);
	}

	/**
	 * Dialog dismissal happens later in excResult or PMCheck, not in this method.
	 */
	public static void sendGet(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header, final Dialog dialog, final int requestCode, final Object sendObject) {

	    JKLog.d("sendGet requestCode : " + requestCode + ",url : " + url);
	    
		// A non-zero status is used as a string resource id for the failure message, and no
		// request or dialog is started.
		int networkStatus = SystemUtil.getNetworkStatus(context);
		if(networkStatus != 0){
            if (callback != null){
                callback.onMashUpCallbackFail(1099, 1099, context.getString(networkStatus));
            }
		}else{
	       	// onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker,
	       	// so execute() must be called from the UI thread.
	       	AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
				@Override
				protected void onPreExecute() {
					if(dialog != null && !dialog.isShowing()){
						dialog.show();
					}
				}

				@Override
				protected String doInBackground(Void... par) {

					String responseMessage = "";

		        	// Sets a process-wide JVM property on every call, so connection reuse is off
		        	// for every HttpURLConnection in the app.
		        	System.setProperty("http.keepAlive", "false");
					String getUrl = url;

					// Builds key=value pairs joined by "&". For example, {q:"a b"} gives "?q=a+b".
					// Pair order follows HashMap iteration, and the counter i keeps a trailing "&"
					// off the last pair.
					if (params != null) {
						String addParam = "";
						int i = 0;
						try {
							Iterator<Entry<String, String>> entries = params.entrySet().iterator();
							while (entries.hasNext()) {
							        Entry<String, String> entry = entries.next();
									addParam += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
							        if ( i < params.entrySet().size() - 1) {
							        	addParam += "&";
							        }
							        i++;
							}
						} catch (Exception e) {
							addParam = "";
						}
						if ( !addParam.equals("")) {
							getUrl += "?" + addParam;
						}
					}

					boolean bError = true;

					try {
						// A non-200 status returns null rather than throwing, so bError becomes
						// false while responseMessage is null.
						responseMessage = AMHttpClientManager.getDataWithSSL(getUrl, header);
						bError = false;	
					} catch (Exception e) {
						bError = true;
					}

					// Persists the WebView cookie store, using flush() on API 21 and later and
					// CookieSyncManager.sync() below that. Failures are swallowed so they never
					// change the response.
					try {
						if (Build.VERSION.SDK_INT >= 21) {
							if(CookieManager.getInstance() != null) {
								CookieManager.getInstance().flush();
							}
						} else {
							if(CookieSyncManager.getInstance() != null) {
								CookieSyncManager.getInstance().sync();							
							}
						}
					} catch (Exception e) {

					}

					// Both the error path and the null path collapse to "", which onPostExecute
					// treats as a failed request.
					try {
						if (!bError) {
							responseMessage = (responseMessage != null) ? responseMessage.trim() : "";
						} else {
							responseMessage = "";
						}
					} catch (Exception e) {
						responseMessage = "";
					}

					return responseMessage;
		
	            }
				
				@Override
	            protected void onPostExecute(final String result) {
					super.onPostExecute(result);

					// Reading "\r\n" line endings were already trimmed, so a valid body starts
					// with "[" or "{".
					if (result != null && !result.equals("")) {

						String response = "";
						// For "[{\"resultcode\":1}]" only the first element's JSON text is used.
						// Text starting with neither bracket leaves response empty.
						if(result.startsWith("[")){
							JSONArray jArray;
							try {
								jArray = new JSONArray(result);
								response = jArray.getString(0);	
							} catch (JSONException e) {
								response = "";
							}
						}else if(result.startsWith("{")){
							response = result;
						}
						
						// An empty or unparseable reply is not reported directly but goes through
						// PMCheck, which may replace the err500 message.
						if(response.equals("")){
							if (callback != null){
								AMHttpClientManager.PMCheck(callback, dialog,  requestCode, 0, context.getString(R.string.err500));
							}
						}else{
							AMHttpClientManager.excResult(context, response, callback, dialog, sendObject, requestCode);
						}
					}else{
						if (callback != null){
							AMHttpClientManager.PMCheck(callback, dialog,  requestCode, 0, context.getString(R.string.err500));
						}
					}
				}
			};
			asyncTask.execute();
		}
	}
	
	public static void sendPost(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header,final int requestCode) {
		sendPost(context, callback, url, params, header, null, requestCode, null);
	}
	
	public static void sendPost(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header,final Dialog dialog, final int requestCode) {
		sendPost(context, callback, url, params, header, dialog, requestCode, null);
	}
	
	public static void sendPost(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header, final int requestCode, final Object sendObject) {
		sendPost(context, callback, url, params, header, null, requestCode, sendObject);
	}
	
	/**
	 * Mirrors the GET variant, but the encoded pairs are sent as the request body instead of in
	 * the URL.
	 */
	public static void sendPost(final Context context, final MashUpCallback callback, final String url, final HashMap<String, String> params, final HashMap<String, String> header,final  Dialog dialog, final int requestCode, final Object sendObject) {

	    JKLog.d("sendPost requestCode : " + requestCode + ",url : " + url);
	    
		int networkStatus = SystemUtil.getNetworkStatus(context);
		if(networkStatus != 0){
            if (callback != null){
               callback.onMashUpCallbackFail(1099, 1099, context.getString(networkStatus));
            }
		}else{
	       	AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
				@Override
				protected void onPreExecute() {
					if( dialog != null && !dialog.isShowing()){
						dialog.show();
					}
				}

				@Override
				protected String doInBackground(Void... par) {

					String responseMessage = "";
					System.setProperty("http.keepAlive", "false");

					boolean bError = true;

					// Unlike the GET path, an encoding failure here aborts the whole request and
					// ends as err500 through PMCheck.
					try {
						String addParam = "";
						if (params != null) {
							int i = 0;
				            Iterator<Entry<String, String>> entries = params.entrySet().iterator();
				            while (entries.hasNext()) {
				                    Entry<String, String> entry = entries.next();
									addParam += entry.getKey() + "=" + URLEncoder.encode(entry.getValue(), "UTF-8");
				                    if ( i < params.entrySet().size() - 1) {
				                            addParam += "&";
				                    }
				                    i++;
				            }
						}
						// With null params the body is "", and getDataWithSSL still treats the
						// request as a POST because _message is non-null.
						responseMessage = AMHttpClientManager.getDataWithSSL(url, addParam, header);	
						bError = false;	
					} catch (Exception e) {
						bError = true;
					}

					try {
						if (Build.VERSION.SDK_INT >= 21) {
							if(CookieManager.getInstance() != null) {
								CookieManager.getInstance().flush();
							}
						} else {
							if(CookieSyncManager.getInstance() != null) {
								CookieSyncManager.getInstance().sync();		
							}
						}
						

					} catch (Exception e) {
						
					}			

					try {
						if (!bError) {
							responseMessage = (responseMessage != null) ? responseMessage.trim() : "";
						} else {
							responseMessage = "";
						}
					} catch (Exception e) {
						responseMessage = "";
					}

					return responseMessage;
	            }
				
	            @Override
				protected void onPostExecute(final String result) {
					super.onPostExecute(result);

					// Same unwrapping rules as the GET path: first element of an array, a whole
					// object as is, anything else treated as empty.
					if (result != null && !result.equals("")) {
						String response = "";
						if(result.startsWith("[")){
							JSONArray jArray;
							try {
								jArray = new JSONArray(result);
								response = jArray.getString(0);	
							} catch (JSONException e) {
								response = "";
							}
						}else if(result.startsWith("{")){
							response = result;
						}
						
						if(response.equals("")){
							if (callback != null){
								AMHttpClientManager.PMCheck(callback, dialog,  requestCode, 0, context.getString(R.string.err500));
							}
						}else{
							AMHttpClientManager.excResult(context, response, callback, dialog, sendObject, requestCode);
						}
					}else{
						if(callback != null){
							AMHttpClientManager.PMCheck(callback, dialog,  requestCode, 0, context.getString(R.string.err500));
						}
					}
				}
			};
			asyncTask.execute();
		}
	}

	
	/**
	 * 
	 * 일반 데이터 네트웍 처리 (GET)
	 * 
	 * @param _url 
	 * @return result
	 * @throws IOException
	 */
	public static String getData(String _url) throws IOException {
		// Overloads without a message issue GET with an empty message; overloads with a message
		// issue POST. All use UTF-8 as Accept-Charset.
		return getData(_url, "", null, "UTF-8", false);
	}
	
	/**
	 * 
	 * 일반 데이터 네트웍 처리 (POST)
	 * 
	 * @param _url
	 * @param _message
	 * @return result
	 * @throws IOException
	 */
	public static String getData(String _url, String _message) throws IOException {
		return getData(_url, _message, null, "UTF-8", true);
	}

	public static String getData(String _url, HashMap<String, String> header) throws IOException {
		return getData(_url, "", header, "UTF-8", false);
	}
	
	public static String getData(String _url, String _message, HashMap<String, String> header) throws IOException {
		return getData(_url, _message, header, "UTF-8", true);
	}
	
	/**
	 * Blocking request that must run off the UI thread. It returns the body with every line ended
	 * by "\r\n" on status 200, and null on any other status.
	 */
	public static String getData(String _url, String _message, HashMap<String, String> header, String encoding, boolean isPost) throws IOException {
		URL url = new URL(_url);
		HttpURLConnection conn  = (HttpURLConnection) url.openConnection();
		// TIME_OUT / 2 gives 15000 ms for connecting and another 15000 ms for each read.
		conn.setConnectTimeout(TIME_OUT / 2);
		conn.setReadTimeout(TIME_OUT / 2);
		if (!isPost) {
			conn.setRequestMethod("GET");
		} else {
			conn.setRequestMethod("POST");
		}
		conn.setUseCaches(false);
		conn.setRequestProperty("Accept-Charset", encoding);
		conn.setRequestProperty("Accept_Language",  "ko-kr,ko;q=0;en-us;q=0,en;q=0.3");

		// Caller headers are set after the defaults, so a caller key of "Accept-Charset" replaces
		// the default value.
		if (header != null) {
			Iterator<Entry<String, String>> itr = header.entrySet().iterator();
			while (itr.hasNext()) {
			    Map.Entry<String,String> entry = itr.next();
				conn.setRequestProperty(entry.getKey(), entry.getValue());
			}
		}

		// setDoOutput must come before connect() and getOutputStream(). The body is written with
		// the platform default charset. A GET never connects explicitly, because getResponseCode()
		// opens the connection itself.
		if (isPost) {
			if ( _message != null) {
				conn.setDoOutput (true);
				conn.connect();
				OutputStream outStream = conn.getOutputStream();
				outStream.write(_message.getBytes());
				outStream.flush();
				outStream.close();
			} else {
				conn.connect();
			}
		}

		// Only exactly 200 counts as success. Other 2xx codes such as 201 return null, just like
		// errors.
		if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
			BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			StringBuffer out = new StringBuffer();
			String line;
			while ((line = rd.readLine()) != null) {
				out.append(line).append("\r\n");
 			}
			rd.close();
			if ( conn != null) {
				conn.disconnect();
			}
			return out.toString();
		} 
		// Reads the status message, but its value is not returned; the caller only sees null.
		conn.getResponseMessage();
 		return null;
	}

	public static String getDataWithSSL(String _url) throws Exception {
		return getDataWithSSL(_url, "", null, "UTF-8", false);
	}
	
	public static String getDataWithSSL(String _url, String _message) throws Exception {
		return getDataWithSSL(_url, _message, null, "UTF-8", true);
	}
	
	public static String getDataWithSSL(String _url, HashMap<String, String> header) throws Exception {
		return getDataWithSSL(_url, "", header, "UTF-8", false);
	}
	
	public static String getDataWithSSL(String _url, String _message, HashMap<String, String> header) throws Exception {
		return getDataWithSSL(_url, _message, header, "UTF-8", true);
	}
	
	public static String getDataWithSSL(String _url, String _message, HashMap<String, String> header, String encoding, boolean isPost) throws Exception {
		URL downUrl = new URL(_url);

		if ( _url.toLowerCase().indexOf("https://") == 0 ) {
			HttpsURLConnection conn = (HttpsURLConnection) downUrl.openConnection();
			conn.setConnectTimeout(TIME_OUT / 2);
			conn.setReadTimeout(TIME_OUT / 2);
			if (!isPost) {
				conn.setRequestMethod("GET");
			} else {
				conn.setRequestMethod("POST");
			}
			conn.setUseCaches(false);
			conn.setRequestProperty("Accept-Charset", encoding);
			conn.setRequestProperty("Accept_Language",  "ko-kr,ko;q=0;en-us;q=0,en;q=0.3");

			if (header != null) {
				Iterator<Entry<String, String>> itr = header.entrySet().iterator();
				while (itr.hasNext()) {
				    Map.Entry<String,String> entry = itr.next();
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
									
			if ( isPost ) {
				if ( _message != null) {
					conn.setDoOutput (true);
					conn.connect();
					OutputStream outStream = conn.getOutputStream();
					outStream.write(_message.getBytes());
					outStream.flush();
					outStream.close();

				} else {
					conn.connect();
				}
			}
			// Same status handling as getData: the body with "\r\n" line endings on 200, otherwise
			// null.
			if (conn.getResponseCode() == HttpsURLConnection.HTTP_OK) {

				BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				StringBuffer out = new StringBuffer();
				String line;
				while ((line = rd.readLine()) != null) {
					out.append(line).append("\r\n");
	 			}
				rd.close();			
				if ( conn != null) {
					conn.disconnect();
				}
				return out.toString();

			} 
			conn.getResponseMessage();
	 		return null;

		} else {
			// Any scheme other than https, including plain http, is delegated to getData with the
			// same arguments.
			return getData(_url, _message, header, encoding, isPost);
		}
	}
	

	/**
	 * Runs on the UI thread from onPostExecute, and every outcome here ends in exactly one
	 * callback call when a callback is present.
	 */
	private static void excResult(final Context context, final String response, final MashUpCallback callback, final Dialog dialog, final Object sendObject, final int requestCode) {
		try {
			// Dismissing first means the dialog closes even if parsing below throws.
			if(dialog!=null && dialog.isShowing()){
				dialog.dismiss();
			}

			// Malformed JSON throws inside Gson and lands in the catch below as err500.
			Gson gson = new Gson();
			CommonDomain domain = gson.fromJson(response, CommonDomain.class);
			if (domain != null) {
				// CheckResponseCode returns only 0 or 1. So resultcode 1 calls success with the
				// raw response, and resultcode 2 calls fail with the server's resultcode and
				// resultmsg.
				int result = CheckResponseCode(context, domain, requestCode);
				if(result == 1) {
					if (callback != null){
						callback.onMashUpCallbackSuccess(requestCode, response, sendObject);
					}
				} else {
					if ( result == 0 ) {
						if (callback != null){
							callback.onMashUpCallbackFail(requestCode, domain.getResultcode(), domain.getResultmsg());
						}
					}
				}
			} else {
				if (callback != null){
					callback.onMashUpCallbackFail(requestCode, 0, context.getString(R.string.err500) );
				}
			}
		} catch (Exception e) {
			if (callback != null){
				callback.onMashUpCallbackFail(requestCode, 0, context.getString(R.string.err500) );
			}
		}
	}
	
	
	/**
	 * Maps the server result code to 0 (failure) or 1 (success).
	 */
	private static int CheckResponseCode(Context context, CommonDomain domain, int requestCode) {
		// Listed codes are failures. Any other value, positive or negative, such as 1 or -5,
		// counts as success.
		switch (domain.getResultcode()){
			case -1:
			case -2:
			case -3:
			case -4:
			case -7:
			case -50:
			case -90:
			case -100:
			case -101:
			case -104:
			case -106:
			case 0:
			case 2:
			case 3:
			case 4:
				return 0;
			default:
				return 1;
		}
	}
	
	
	/**
	 * Also dismisses the dialog, closing it for the err500 paths of sendGet and sendPost.
	 */
	public static void PMCheck(final MashUpCallback callback, final Dialog dialog, final int sendRequestCode, final int sendResultCode, final String sebdResultMessage) {
		AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String PMChk_data = "";

				try {
					String url = "";
					// The static field is read on the worker thread at run time, so a value set
					// before execute() takes effect.
					if (PM_SERVER_URL != null && !PM_SERVER_URL.equals("")) {
						url = PM_SERVER_URL;
					} else {
						url = "http://pm.example/app_pm_chk.asp";
					}
					// Sends a POST through getData with a fixed form body. A non-200 reply gives
					// null, and an exception gives "", and both fall through to the caller's
					// original failure.
					PMChk_data = getData(url, "AM_App_No=17");
				} catch (Exception e) {
					PMChk_data = "";
					e.printStackTrace();
				}
				return PMChk_data;

            }
			
			@Override
            protected void onPostExecute(final String result) {
				super.onPostExecute(result);
                if( dialog != null && dialog.isShowing()){
                	dialog.dismiss();
                }

				if (result != null && !result.equals("")) {	
					
					CommonDomain pmDomain = null;
					try{
						Gson gson = new Gson();
						pmDomain = gson.fromJson(result.trim(), CommonDomain.class);
					}catch(Exception ex){
						ex.printStackTrace();
					}
					// Only a parsed resultcode of 1 overrides the caller's failure. The server's
					// message is then reported with 1099 as both request and result code, so the
					// original requestCode is lost.
					if (pmDomain != null && pmDomain.getResultcode() == 1) {
						if (callback != null){
							callback.onMashUpCallbackFail(1099, 1099, pmDomain.getResultmsg());
						}
					} else {
						if (callback != null){
							callback.onMashUpCallbackFail(sendRequestCode, sendResultCode, sebdResultMessage);
						}
					}
				}else{
					if (callback != null){
						callback.onMashUpCallbackFail(sendRequestCode, sendResultCode, sebdResultMessage);
					}
				}
			}
		};
		asyncTask.execute();
	}
}
