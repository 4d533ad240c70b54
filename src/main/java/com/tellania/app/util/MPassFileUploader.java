/*
 * Uploads one local file as a multipart POST to the page NetworkManager supplies, then acts on the
 * JSON reply in the WebView. sendHttp checks the path and size on the calling thread, shows the
 * progress dialog and starts an AsyncTask. doInBackground returns the response text, or null on
 * any failure. onPostExecute dismisses the dialog and either runs the script named in the reply or
 * shows an alert, so errors surface as alerts rather than exceptions.
 */
package com.tellania.app.util;

import android.content.Context;
import android.os.AsyncTask;

import com.tellania.app.R;
import com.tellania.app.config.Config;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.util.models.UploadDomain;
import com.tellania.app.view.TellaniaProgressDialog;
import com.tellania.app.web.TellaniaWebView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.util.SystemUtil;

import org.json.JSONArray;

public class MPassFileUploader {
	
	private Context mContext;
	private TellaniaProgressDialog dialog;
	private TellaniaWebView mWebView;
	
	public MPassFileUploader(Context context, TellaniaWebView webView ) {
		this.mWebView = webView;
		this.mContext = context;
		dialog = new TellaniaProgressDialog(context);
	}
	
	
	public void sendHttp(final String gi_no, final String schk, String filePath) {
		
		try{
			final String filePath1;
			
			if(filePath.startsWith("file://")){
				filePath = filePath.replace("file://", "");
			}
			
			String lastPath = filePath;
			
			// A separate final copy is needed because the anonymous task below cannot capture the
			// reassigned parameter.
			filePath1 = lastPath;
			
			final File file = new File(lastPath);
			
			if(!file.exists()){
				JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1005));
				
				return;
			} else {
				// The limit is 3 MiB: a 3,145,728-byte file gives exactly 3.0 and passes, while
				// one more byte is refused with err1007.
				double byte1 = (double)file.length();
				double mbyte = byte1 / (1024 * 1024);
				
				if(mbyte > 3){
					JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1007));
					return;
				}
			}
			
			dialog.show();
			
			AsyncTask<Void, Void, String> mAsyncTask = new AsyncTask<Void, Void, String>() {
				
				@Override
				protected String doInBackground(Void... params) {
					String resultString = null;
					try{
						URL connectUrl = new URL(NetworkManager.newInstance(mContext).getMpassFileUploadPage());
						int bytesRead, bytesAvailable, bufferSize;
						byte[] buffer;
						int maxBufferSize = 1024;
						FileInputStream mFileInputStream = new FileInputStream(filePath1);

						//============================== HTTP Connection Attribute Setting / Start ========================= //
						HttpURLConnection conn = (HttpURLConnection) connectUrl.openConnection();
						conn.setDoInput(true);
						conn.setDoOutput(true);
						conn.setUseCaches(false);
						conn.setInstanceFollowRedirects(false); 
						conn.setRequestMethod("POST");
						conn.setRequestProperty("Accept-Charset", "EUC-KR");
						conn.setRequestProperty("Connection", "Keep-Alive");
						// The boundary is the literal *****, so each part below opens with --*****
						// and the body closes with --*****--.
						conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=*****");
						DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
						      
						// fileName[i] pairs with fileValue[i]; each field is sent as its own part
						// with its value in the filename attribute, and Am_App_No is fixed at 17.
						String[] fileName = {"pass_file", "GI_No", "schk", "M_ID", "Am_App_No", "Key_No", "App_Ver"};						
						String[] fileValue = {file.getName(), gi_no, schk, LoginManager.getLoginID(mContext), "17", Config.getAppKye(mContext), SystemUtil.getAppVersion(mContext)};
						
						for(int i = 0; i < fileName.length; i++) {
							dos.writeBytes("--*****\r\n");
							// The header is encoded as EUC-KR, matching Accept-Charset, so
							// non-ASCII names keep that encoding.
							dos.write(("Content-Disposition: form-data;name=\"" + fileName[i] + "\";filename=\"" + fileValue[i] + "\"").getBytes("EUC_KR"));
							dos.writeBytes("\r\n");
							dos.writeBytes("Content-Type: application/octet-stream\r\n");
							dos.writeBytes("\r\n");
							
							// One file stream serves every part: the first part reads it to the
							// end, so for later parts available() is 0, read asks for 0 bytes and
							// gets 0, and their bodies stay empty.
							bytesAvailable = mFileInputStream.available();
							bufferSize = Math.min(bytesAvailable, maxBufferSize);			   						 
							buffer = new byte[bufferSize];
							 
							// read file and write it into form...
							bytesRead = mFileInputStream.read(buffer, 0, bufferSize);
							while (bytesRead > 0)
							{
								dos.write(buffer, 0, bufferSize);
								bytesAvailable = mFileInputStream.available();
								bufferSize = Math.min(bytesAvailable, maxBufferSize);
								bytesRead = mFileInputStream.read(buffer, 0, bufferSize);
							}
							
							dos.writeBytes("\r\n");	
						}
						dos.writeBytes("--*****--\r\n");
			            
			            mFileInputStream.close();
			            dos.flush();
			            
			            String line = "";
			            resultString = "";
			                // getInputStream sends the request and waits for the reply, which is
			                // decoded as EUC-KR and rebuilt line by line with \n endings.
			                InputStream in = conn.getInputStream();
			                if(in != null){
			                	InputStreamReader tmp = new InputStreamReader(in, "EUC-KR");
			                	BufferedReader reader = new BufferedReader(tmp);
			                	StringBuffer buf = new StringBuffer();
			                	try{
				                    while((line = reader.readLine()) != null){
				                     buf.append(line + "\n");
				                    }
				                    resultString = buf.toString();
			                	}catch(IOException e){
			                		e.printStackTrace();
			                	}
			                	try {
			                		in.close(); 
			                	} catch(IOException e){
			                		e.printStackTrace();
			                	}
			                }
			            dos.close();
					}catch(Exception e){
						// A bad URL, an I/O error or an error status thrown by getInputStream all
						// end here as null, which onPostExecute turns into the err1005 alert.
						resultString = null;
					}

					return resultString;
				}

				@Override
				protected void onPostExecute(String result) {
					try{
						dialog.dismiss();
						if(result == null){
							JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1005));
							
							return;
						}
						
						// The reply must be a JSON array; only its first element is mapped to
						// UploadDomain, and a parse failure falls to the catch below.
						JSONArray jsonArray = new JSONArray(result);
						UploadDomain domain = new Gson().fromJson(jsonArray.get(0).toString(), UploadDomain.class);
						
						// Code 1 runs the act_func string in the WebView; any other code shows the
						// server's own message.
						if(domain.getResultcode() == 1){
							mWebView.loadScript(domain.getActFunc());
						}else {
							JKDialogHelper.newInstance(mContext).alert(domain.getResultmsg());
						}
					}catch(Exception e){
						JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1005));
						e.printStackTrace();
					}
					
					super.onPostExecute(result);
				}
			};

			mAsyncTask.execute();
			
		} catch (Exception e) {
			JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1005));
		}
	}
}
