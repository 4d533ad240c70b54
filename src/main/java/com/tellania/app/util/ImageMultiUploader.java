/*
 * Uploads a list of local image files to one URL as multipart POSTs, one request per file, while a
 * horizontal progress dialog counts finished files. sendHttp starts a ProgressAsync task. Its
 * doInBackground calls upload for each file in order, and onPostExecute parses the last server
 * reply as JSON into the caller's callback. The connection and both streams of the current request
 * are kept in fields, so the dialog's cancel button can close them from the UI thread while the
 * background upload is blocked. After success, error or cancel, the capture folder is deleted and
 * PhotoUtil is cleared, except that a parse failure only clears PhotoUtil.
 */
package com.tellania.app.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.tellania.app.R;
import com.tellania.app.util.models.UploadDomain;
import com.google.gson.Gson;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kr.co.aldarix.lib.config.Config;
import kr.co.aldarix.lib.util.FileUtil;
import kr.co.aldarix.lib.util.PhotoUtil;

public class ImageMultiUploader{


    /**
     * Called on the UI thread. onSucess receives the reply's act function when resultcode is 1.
     * onError receives the server message, or "" when there is no message or the upload or parse
     * failed. onCancel fires after the user presses the cancel button.
     */
    public interface OnImageMultiUploadCallback {
        void onSucess(String result);

        void onError(String msg);

        void onCancel();


    }

    private Context mContext;
    private OnImageMultiUploadCallback onImageMultiUploadCallback;


    public ImageMultiUploader(Context context, OnImageMultiUploadCallback onImageMultiUploadCallback) {
        mContext = context;
        this.onImageMultiUploadCallback = onImageMultiUploadCallback;
    }

    public void sendHttp(String url, HashMap<String, String> param, ArrayList<String> files) {
        new ProgressAsync(url, param, files).execute();
    }



    /**
     * conn, fin and out always refer to the request in progress. They are written on the
     * background thread and closed from the cancel button on the UI thread.
     */
    public class ProgressAsync extends AsyncTask<Void, Integer, String> {
        private String url;
        private ProgressDialog dialog;
        private HashMap<String, String> param;
        private ArrayList<String> files;
        private DataOutputStream out;
        private FileInputStream fin;
        private HttpURLConnection conn;


        public ProgressAsync(String url, HashMap<String, String> param, ArrayList<String> files) {
            this.url = url;
            this.param = param;
            this.files = files;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(mContext);
            dialog.setMessage(mContext.getString(R.string.upload_file));
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Progress is measured in files, not bytes, so max equals the list size and each
            // finished upload adds one.
            dialog.setMax(files.size());
            dialog.setButton(ProgressDialog.BUTTON_NEGATIVE, mContext.getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // cancel(true) alone does not stop a blocked network write, so the connection
                    // and streams are closed as well. upload then throws, returns "", and the loop
                    // stops. AsyncTask then runs onCancelled instead of onPostExecute.
                    cancel(true);
                    try {
                        if(conn != null)
                            conn.disconnect();
                    } catch (Exception e) { }
                    try {
                        if(fin != null)
                            fin.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if(out != null)
                            out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        }
        @Override
        protected String doInBackground(Void... params) {
            try {
                String result = "";
                for(int i=0; i < files.size(); i++){
                    if(isCancelled()) {
                        if(dialog != null && dialog.isShowing())
                            dialog.dismiss();
                        return "";
                    }
                    String path = "";
                    if(files.get(i).startsWith("file://"))
                        path = files.get(i).replace("file://", "");
                    else
                        path = files.get(i);
                    File file = new File(path);
                    // Files that do not exist are skipped without advancing progress. If none
                    // exist, result stays "" and onPostExecute reports an error.
                    if(file.exists()) {
                        result = upload(file);
                        // An empty reply, including the "" that upload returns on any exception,
                        // stops the remaining files. Otherwise result keeps only the latest file's
                        // reply.
                        if(result.trim().equals(""))
                            return "";
                        publishProgress(i + 1);
                    }
                }
                return result.trim();
            } catch (Exception e) { return null; }
        }

        private String setValue(String key, String value) {
            // For example, key "id" and value "7" give the header line, a blank line, then "7".
            // The part boundary comes from upload.
            return "Content-Disposition: form-data; name=\"" + key + "\"\r\n\r\n" + value;
        }

        /**
         * Builds a file part header whose Content-Type is guessed from the file name's extension
         * by URLConnection.
         */
        private String setFile(String key, String fileName) {
            return "Content-Disposition: form-data; name=\"" + key + "\";filename=\""
                    + fileName + "\"\r\nContent-Type: "
                    + URLConnection.guessContentTypeFromName(fileName)
                    + "\r\n";
        }

        /**
         * Builds the text headers first: one form-data part per param entry, then the file part
         * header named "filename". It then streams the raw file bytes and writes the closing
         * boundary. Returns the trimmed reply, or "" on any exception.
         */
        private String upload(File file){
            try {
                String uploadFile = file.getPath();
                String boundary = "*****";
                // Written before each part; the closing boundary follows the file bytes.
                String box = "\r\n--" + boundary + "\r\n";
                StringBuilder body = new StringBuilder();
                // HashMap iteration order is unspecified, so the order of the form fields can vary
                // between runs.
                Iterator<String> keys = param.keySet().iterator();
                while (keys.hasNext()) {
                    String key = keys.next();
                    String param_value = param.get(key);
                    body.append(box);
                    body.append(setValue(key, param_value));
                }
                body.append(box);
                body.append(setFile("filename", file.getName()));
                body.append("\r\n");

                URL connectUrl = new URL(url);
                conn = (HttpURLConnection) connectUrl.openConnection();
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                fin = new FileInputStream(uploadFile);
                out = new DataOutputStream(new BufferedOutputStream(conn.getOutputStream()));
                out.writeUTF(body.toString());
                // Copies the file in chunks of at most 1024 bytes, sized by available(). When
                // available() reports 0, the read length is 0, read returns 0, and the loop ends.
                int maxBufferSize = 1024;
                int bytesAvailable = fin.available();
                int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                byte[] buffer = new byte[bufferSize];
                int byteRead = fin.read(buffer, 0, bufferSize);
                while (byteRead > 0) {
                    out.write(buffer, 0, byteRead);
                    bytesAvailable = fin.available();
                    bufferSize = Math.min(bytesAvailable, maxBufferSize);
                    byteRead = fin.read(buffer, 0, bufferSize);
                }
                // The closing boundary carries a trailing "--", which ends the multipart body
                // after the file bytes.
                out.writeBytes("\r\n--" + boundary + "--\r\n");
                out.flush();
                String resultfile = "";
                InputStream in = conn.getInputStream();
                if (in != null) {
                    InputStreamReader tmp = new InputStreamReader(in);
                    BufferedReader reader = new BufferedReader(tmp);
                    StringBuffer buf = new StringBuffer();
                    try {
                        String line = null;
                        // Reply lines are joined with "\n". Trailing whitespace is removed by the
                        // trim on return.
                        while ((line = reader.readLine()) != null) {
                            buf.append(line + "\n");
                        }
                        resultfile = buf.toString();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                out.close();
                fin.close();
                conn.disconnect();
                return resultfile.trim();
            }catch(Exception e){ return ""; }
        }

        @Override
        protected void onPostExecute(String result) {
            // Cancelled tasks are handled only in onCancelled, so this method does nothing for
            // them.
            if(isCancelled())
                return;

            try{
                if(dialog != null && dialog.isShowing())
                    dialog.dismiss();
                // null comes from an exception in doInBackground, and "" from a failed, empty or
                // aborted upload. Both clean up and report onError("").
                if(result == null || result.equals("")) {
                    FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
                    PhotoUtil.clear();
                    if(onImageMultiUploadCallback != null)
                        onImageMultiUploadCallback.onError("");
                    return;
                }
                // The reply must be a JSON object matching UploadDomain. Invalid JSON, or a null
                // parse result, reaches the catch, which clears PhotoUtil but leaves the capture
                // folder.
                UploadDomain upload = new Gson().fromJson(result, UploadDomain.class);
                if(upload.getResultcode() == 1){
                    FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
                    PhotoUtil.clear();
                    if(onImageMultiUploadCallback != null)
                        onImageMultiUploadCallback.onSucess(upload.getActFunc());
                }else{
                    FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
                    PhotoUtil.clear();
                    if(onImageMultiUploadCallback != null)
                        onImageMultiUploadCallback.onError(upload.getResultmsg() != null ? upload.getResultmsg() : "");

                }
            }catch(Exception e){
                PhotoUtil.clear();
                if(onImageMultiUploadCallback != null)
                    onImageMultiUploadCallback.onError("");
            }
            super.onPostExecute(result);
        }
        @Override
        protected void onProgressUpdate(Integer... progress)
        {
            // progress[0] is the count of files uploaded so far, as published from doInBackground.
            dialog.setProgress(progress[0]);
        }
        @Override
        protected void onCancelled() {
            // Clears the captured photos the same way the finished paths do before notifying the
            // caller.
            FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
            PhotoUtil.clear();
            if(onImageMultiUploadCallback != null)
                onImageMultiUploadCallback.onCancel();
            super.onCancelled();
        }

    }
}
