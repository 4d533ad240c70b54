/*
 * Shows short or long text toasts from strings or string resources, plus image and custom-view
 * toasts. Text toasts share one static Toast guarded by a lock: each call cancels the previous
 * toast before showing the new one, so rapid calls replace rather than queue. For example,
 * show("A") followed at once by show("B") leaves only B on screen. Image and view toasts are built
 * fresh and never enter that slot, so later text toasts do not cancel them.
 */
package kr.co.aldarix.lib.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.tellania.app.R;

public class JKToastHelper {
    public final static String TAG = JKToastHelper.class.getSimpleName();
    /**
     * Last text toast shown; each text call replaces it and returns it to the caller.
     */
    private static Toast mSingleToneToast = null;
    /**
     * Lock for the shared toast; only the object's identity matters.
     */
    private static String mSemaphore = "SEMAPHORE";

    public static Toast show(Context context, String text) {
        return show(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast show(Context context, int resid) {
        return show(context, resid, Toast.LENGTH_SHORT);
    }

    public static Toast showLong(Context context, String text) {
        return show(context, text, Toast.LENGTH_LONG);
    }

    public static Toast showLong(Context context, int resid) {
        return show(context, resid, Toast.LENGTH_LONG);
    }

    /**
     * context must be an Activity, because its layout inflater builds the view; resId is set as
     * the image's background.
     */
    public static void showEmoticonToast(Context context, int resId) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View layout = inflater.inflate(R.layout.toast_emoticon, null);
        ImageView ivToastImg = (ImageView) layout.findViewById(R.id.imgv_emoticonIcon);
        ivToastImg.setBackgroundResource(resId);

        Toast toast = new Toast(context);
        toast.setGravity(17, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Shows the given view across the full screen for the given duration constant.
     */
    public static Toast showViewToast(Activity activity, View view, int length) {
        Toast mToast = new Toast(activity);
        mToast.setGravity(Gravity.FILL, 0, 0);
        mToast.setDuration(length);
        mToast.setView(view);
        mToast.show();
        return mToast;
    }

    public static Toast show(Context context, String text, int duration) {
        synchronized (mSemaphore) {
            if (null != mSingleToneToast) {
                mSingleToneToast.cancel();
            }

            mSingleToneToast = Toast.makeText(context, text, duration);
            mSingleToneToast.show();
        }

        return mSingleToneToast;
    }

    public static Toast show(Context context, int resid, int duration) {
        synchronized (mSemaphore) {
            if (null != mSingleToneToast) {
                mSingleToneToast.cancel();
            }

            mSingleToneToast = Toast.makeText(context, resid, duration);
            mSingleToneToast.show();
        }

        return mSingleToneToast;
    }
}
