/*
 * Uploads one photo for a web page flow. sendHttp first shrinks or rotates the image if needed,
 * then posts it as multipart on a background task. A resultcode-1 reply triggers
 * NetworkManager.PhotoRefresh with this object as the MashUpCallback, and its reply is applied to
 * the web view. Failures show an err1003 or server-message dialog, and the capture folder and
 * PhotoUtil are cleared after each upload reply.
 */
package com.tellania.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;

import com.tellania.app.R;
import com.tellania.app.manager.NetworkManager;
import com.tellania.app.page.my_service.models.PhotoUploadedDomain;
import com.tellania.app.view.TellaniaProgressDialog;
import com.tellania.app.web.TellaniaWebView;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kr.co.aldarix.lib.config.Config;
import kr.co.aldarix.lib.dialog.JKDialogHelper;
import kr.co.aldarix.lib.domain.CommonDomain;
import kr.co.aldarix.lib.manager.LoginManager;
import kr.co.aldarix.lib.network.jkinterface.MashUpCallback;
import kr.co.aldarix.lib.util.FileUtil;
import kr.co.aldarix.lib.util.ImageUtil;
import kr.co.aldarix.lib.util.PhotoUtil;

import org.json.JSONArray;

public class ImageUploader implements MashUpCallback{
    private Context mContext;
    private TellaniaWebView mWebView;
    private String Ridx;
    private int resumeType;
    /**
     * Pixel limit for either side; larger images are downsampled before upload.
     */
    private static int MAX_SIZE = 500;

    /**
     * The web view, Ridx and resumeType are used only after a successful upload, in the
     * PhotoRefresh call and its callback.
     */
    public ImageUploader(Context context, TellaniaWebView extendsWebView, String Ridx, int resumeType) {
        this.mWebView=extendsWebView;
        this.mContext = context;
        this.Ridx = Ridx;
        this.resumeType = resumeType;
    }

    /**
     * This constructor leaves mWebView null, so onMashUpCallbackSuccess can only load a page for
     * instances built with the four-argument constructor.
     */
    public ImageUploader(Context context) {
        this.mContext = context;
    }


    public void sendHttp(String filePath) {
        if(filePath.startsWith("file://"))
            filePath = filePath.replace("file://", "");
        // Returns either the original file or a re-encoded copy in the app cache, depending on its
        // size and EXIF rotation.
        final File file = ImageResizedAndSave(filePath);
        // When the file to upload does not exist, an err1003 alert is shown and no request starts.
        if(!file.exists()){
            JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1003));
            return;
        }

        AsyncTask<Void, Void, String> asyncTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                try {
                    String copyfile = file.getPath();
                    FileInputStream mFileInputStream = new FileInputStream(copyfile);
                    // The upload URL is fetched from NetworkManager on every request.
                    URL connectUrl = new URL(NetworkManager.newInstance(mContext).getPhotoUploadPage());
                    HttpURLConnection conn = (HttpURLConnection) connectUrl.openConnection();
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setUseCaches(false);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Connection", "Keep-Alive");
                    conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

                    // The names and values are paired by index, and each value is written as the
                    // filename attribute of its part.
                    final String[] fileName = {"up_file", "M_ID", "Am_App_No"};
                    final String[] fileValue = {copyfile, LoginManager.getLoginID(mContext), "17"};
                    for(int i =0; i < fileName.length; i++) {
                        dos.writeBytes("--" + "*****" + "\r\n");
                        dos.writeBytes("Content-Disposition:form-data;" + "name=\"" + fileName[i] + "\";" + "filename=\"" + fileValue[i] + "\"" + "\r\n");
                        dos.writeBytes("Content-Type:" + "application/octet-stream" + "\r\n");
                        dos.writeBytes("\r\n");
                        // Chunked copy: each read asks for at most 1024 bytes, sized by
                        // available(), and stops once a read returns 0 or less.
                        int bytesAvailable = mFileInputStream.available();
                        int maxBufferSize = 1024;
                        int bufferSize = Math.min(bytesAvailable, maxBufferSize);
                        byte[] buffer = new byte[bufferSize];
                        int byteRead = mFileInputStream.read(buffer, 0, bufferSize);
                        while (byteRead > 0) {
                            dos.write(buffer, 0, bufferSize);
                            bytesAvailable = mFileInputStream.available();
                            bufferSize = Math.min(bytesAvailable, maxBufferSize);
                            byteRead = mFileInputStream.read(buffer, 0, bufferSize);
                        }
                        dos.writeBytes("\r\n");
                    }
                    // The closing boundary ends the body before the reply is read.
                    dos.writeBytes("--" + "*****" + "--" + "\r\n");
                    mFileInputStream.close();
                    dos.flush();

                    String resultfile = "";
                    // HttpURLConnection's getInputStream throws for error statuses, so such
                    // replies end in the catch and return null.
                    InputStream in = conn.getInputStream();
                    if (in != null) {
                        InputStreamReader tmp = new InputStreamReader(in);
                        BufferedReader reader = new BufferedReader(tmp);
                        StringBuffer buf = new StringBuffer();
                        try {
                            String line = null;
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
                    dos.close();
                    return resultfile;
                }catch(Exception e){
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String result) {
                try {
                    // null means an exception in doInBackground. It gets the same cleanup and
                    // err1003 alert as other failures.
                    if(result == null){
                        FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
                        PhotoUtil.clear();
                        JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1003));
                        return;
                    }
                    // The reply must be a JSON array whose first element maps to CommonDomain.
                    // Parse failures fall into the catch below.
                    JSONArray mJsonArray = new JSONArray(result);
                    CommonDomain commonDomain = new Gson().fromJson(mJsonArray.get(0).toString(), CommonDomain.class);
                    if(commonDomain.getResultcode() == 1){
                        FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
                        // On success, resultmsg is forwarded with Ridx and resumeType under
                        // request code 9. That reply comes back through onMashUpCallbackSuccess on
                        // this object.
                        NetworkManager.newInstance(mContext).PhotoRefresh(ImageUploader.this, commonDomain.getResultmsg(), Ridx, resumeType, new TellaniaProgressDialog(mContext), 9);
                        PhotoUtil.clear();
                    }else{
                        FileUtil.deleteFiles(Config.IMAGE_CAPTURE_FOLDER);
                        PhotoUtil.clear();
                        JKDialogHelper.newInstance(mContext).alert(commonDomain.getErrorMessage());
                    }
                }catch(Exception e){
                    PhotoUtil.clear();
                    JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1003));
                    e.printStackTrace();
                }
                super.onPostExecute(result);
            }
        };
        asyncTask.execute();

    }

    /**
     * Re-encodes only when a side exceeds MAX_SIZE or the EXIF orientation is not zero. Otherwise
     * the original path is used unchanged.
     */
    private File ImageResizedAndSave(String tempFilePath) {

        File upFile = null;

        int degree = ImageUtil.getImageOrientation(tempFilePath);
        Point size = ImageUtil.getBitmapOfSize(tempFilePath);

        if(size.y > MAX_SIZE || size.x > MAX_SIZE || degree != 0) {
            Bitmap bitMap = null;
            double divideSize = 1f;

            if (size.y > MAX_SIZE || size.x > MAX_SIZE) {
                // power-of-two sample size bringing the longer side near MAX_SIZE
                int maximum = Math.max(size.y, size.x);
                // The sample size is the power of two nearest to maximum/MAX_SIZE. For 2000x1500,
                // log = ln(0.25)/ln(0.5) = 2, divideSize = 4, giving 500x375. For a 1200 side, log
                // ≈ 1.26, which rounds to 1, so divideSize = 2, giving 600.
                double log = Math.log((double) MAX_SIZE / maximum) / Math.log(0.5);
                divideSize = Math.pow(2, (int) Math.round(log));

            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // A rotation-only image keeps divideSize at 1, so it is decoded at full size.
            options.inSampleSize = (int) divideSize;

            if(degree != 0)
                bitMap = ImageUtil.imgRotate(BitmapFactory.decodeFile(tempFilePath, options), degree);
            else
                bitMap = BitmapFactory.decodeFile(tempFilePath, options);

            // The fixed name means each upload overwrites the previous cached copy. Only the
            // extension follows the source file.
            String saveFileName = "tempFile."+getExtension(tempFilePath);

            String saveFilePath = SaveBitmapToFileCache(bitMap, "/data/data/com.tellania.app/cache/", saveFileName);

            upFile = new File(saveFilePath);
        }
        else{
            upFile = new File(tempFilePath);
        }

        return upFile;
    }

    private String getExtension(String fileStr){
        // Returns the text after the last dot. With no dot, lastIndexOf gives -1 and the whole
        // string is returned.
        return fileStr.substring(fileStr.lastIndexOf(".")+1,fileStr.length());
    }

    /**
     * Creates the directory if missing, then writes the bitmap as JPEG at quality 100 whatever the
     * file name's extension. Returns the full path, or "" if writing or closing throws.
     */
    private String SaveBitmapToFileCache(Bitmap bitmap, String strFilePath, String filename) {

        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        if (!fileCacheItem.exists()) {
            fileCacheItem.mkdirs();
        }

        fileCacheItem = new File(strFilePath + filename);
        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
        }

        return strFilePath + filename;
    }

    @Override
    public void onMashUpCallbackSuccess(int requestCode, String result, Object sendObject) {


        // Only request code 9, the PhotoRefresh call from the upload result, is handled.
        if (requestCode == 9) {
            PhotoUploadedDomain domain = new Gson().fromJson(result, PhotoUploadedDomain.class);
            // An act_type of "1" means act_url is a page to load. Any other value runs act_url as
            // a script in the web view.
            if(domain.getAct_type().equals("1")){
                mWebView.loadUrl(domain.getAct_url());
            }
            else{
                mWebView.loadScript(domain.getAct_url());
            }
        }
    }

    @Override
    public void onMashUpCallbackFail(int requestCode, int resultCode, String resultMessage) {
        try{
            // Every PhotoRefresh failure shows the same generic err1003 message, whatever the
            // request or result code.
            JKDialogHelper.newInstance(mContext).alert(mContext.getString(R.string.err1003));
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
