/*
 * Builds and immediately shows AlertDialogs on a stored Context, from plain messages up to custom
 * views and single-choice lists. The short alert overloads fill in fixed button labels, null
 * titles, the icon value -1 and null listeners. They then funnel into a few full builders, each of
 * which creates an AlertDialog.Builder, applies the shared cancel flag and returns the shown
 * dialog. Set the cancel flag through newInstance or setIsCancel before calling alert. The static
 * closeDialg can dismiss any dialog returned here.
 */
package kr.co.aldarix.lib.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.io.Serializable;

public class JKDialogHelper implements Serializable {
    /**
     * Every alert overload passes this to setCancelable; it is false by default, so back or an
     * outside touch does not close those dialogs.
     */
    private boolean mIsCancel = false;
    /**
     * Every Builder uses this Context, and it also resolves string resource ids; the dialogs are
     * shown in its window.
     */
    private Context mContext = null;

    /**
     * Private, so instances come only from newInstance.
     */
    private JKDialogHelper(Context context) {
        super();
        this.mContext = context;
    }

    public static JKDialogHelper newInstance(Context context) {
        JKDialogHelper frag = new JKDialogHelper(context);
        return frag;
    }

    /**
     * Sets the cancel flag up front; for example, newInstance(ctx, true) makes every dialog from
     * this helper closable with back.
     */
    public static JKDialogHelper newInstance(Context context, boolean isCancel) {
        JKDialogHelper frag = new JKDialogHelper(context);
        frag.setIsCancel(isCancel);

        return frag;
    }

    public void setIsCancel(boolean isCancel) {
        this.mIsCancel = isCancel;
    }

    /**
     * Resolves the resource id to the message text; int overloads that take an id treat it as a
     * message resource, not an icon.
     */
    public AlertDialog alert(int id) {
        return alert(mContext.getResources().getString(id));
    }

    public AlertDialog alert(int id, DialogInterface.OnClickListener doPositiveClick) {
        return alert(mContext.getResources().getString(id), doPositiveClick);
    }

    /**
     * No title and no listener, so tapping the single fixed positive button just closes the
     * dialog.
     */
    public AlertDialog alert(String message) {
        return alert(-1, null, message, "확인", null, null, null);
    }

    public AlertDialog alert(String title, String message) {
        return alert(-1, title, message, "확인", null, null, null);
    }

    /**
     * Routes to the nine-argument int-icon builder with no neutral or negative label, so only one
     * button appears.
     */
    public AlertDialog alert(int icon, String title, String message) {
        return alert(icon, title, message, "확인", null, null, null, null, null);
    }

    public AlertDialog alert(Drawable icon, String title, String message) {
        return alert(icon, title, message, "확인", null, null, null, null, null);
    }

    public AlertDialog alert(String message, DialogInterface.OnClickListener doPositiveClick) {
        return alert(message, "확인", null, doPositiveClick, null);
    }

    /**
     * Goes to the ten-argument builder so the cancel listener is attached; it fires on back or an
     * outside touch only when mIsCancel is true.
     */
    public AlertDialog alert(String message, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnCancelListener onCancelListener) {
        return alert(-1, null, message, "확인", null, null, doPositiveClick, null, null, onCancelListener);
    }

    public AlertDialog alert(int id, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick) {
        return alert(mContext.getResources().getString(id), doPositiveClick, doNegativeClick);
    }

    /**
     * Adds the fixed negative label, so two buttons appear, each with its own listener.
     */
    public AlertDialog alert(String message, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick) {
        return alert(message, "확인", "취소", doPositiveClick, doNegativeClick);
    }

    public AlertDialog alert(String message, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick, DialogInterface.OnCancelListener onCancelListener) {
        return alert(-1, null, message, "확인", null, "취소", doPositiveClick, null, doNegativeClick, onCancelListener);
    }

    public AlertDialog alert(String title, String message, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick) {
        return alert(-1, title, message, "확인", "취소", doPositiveClick, doNegativeClick);
    }

    /**
     * Caller picks the positive label; the negative label is null, so that button is left out.
     */
    public AlertDialog alert(String message, String positiveName, DialogInterface.OnClickListener doPositiveClick) {
        return alert(-1, null, message, positiveName, null, doPositiveClick, null);
    }

    public AlertDialog alert(String message, String positiveName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick) {
        return alert(-1, null, message, positiveName, negativeName, doPositiveClick, doNegativeClick);
    }

    public AlertDialog alert(String title, String message, String positiveName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegaticeClick) {
        return alert(-1, title, message, positiveName, negativeName, doPositiveClick, doNegaticeClick);
    }

    public AlertDialog alert(String message, String positiveName, String neutralName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNeutralClick, DialogInterface.OnClickListener doNegativeClick) {
        return alert(-1, null, message, positiveName, neutralName, negativeName, doPositiveClick, doNeutralClick, doNegativeClick);
    }

    /**
     * Private shortcut that passes null for the neutral label and listener, so no neutral button
     * is shown.
     */
    private AlertDialog alert(int icon, String title, String message, String positiveName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick) {
        return alert(icon, title, message, positiveName, null, negativeName, doPositiveClick, null, doNegativeClick);
    }

    /**
     * A null label hides its button, because AlertDialog skips buttons with empty text. show()
     * creates and displays the dialog in one step and returns it for later dismissal.
     */
    public AlertDialog alert(int icon, String title, String message, String positiveName, String neutralName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNeutralClick, DialogInterface.OnClickListener doNegativeClick) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setCancelable(mIsCancel);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveName, doPositiveClick);
        dialog.setNeutralButton(neutralName, doNeutralClick);
        dialog.setNegativeButton(negativeName, doNegativeClick);
        return dialog.show();
    }

    /**
     * Same as the nine-argument builder plus a cancel listener, which only runs when the dialog is
     * cancelable.
     */
    public AlertDialog alert(int icon, String title, String message, String positiveName, String neutralName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNeutralClick, DialogInterface.OnClickListener doNegativeClick, DialogInterface.OnCancelListener onCancelListener) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setCancelable(mIsCancel);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveName, doPositiveClick);
        dialog.setNeutralButton(neutralName, doNeutralClick);
        dialog.setNegativeButton(negativeName, doNegativeClick);
        dialog.setOnCancelListener(onCancelListener);
        return dialog.show();
    }

    public AlertDialog alert(View view, String positiveName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setCancelable(mIsCancel);
        dialog.setView(view);
        dialog.setPositiveButton(positiveName, doPositiveClick);
        dialog.setNegativeButton(negativeName, doNegativeClick);
        return dialog.show();
    }

    public AlertDialog alert(View view, int styleRes, String positiveName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNegativeClick,
                             DialogInterface.OnShowListener onShowListener) {
        AlertDialog.Builder dialog;
        // Only API 21 and later wrap the Context in styleRes; older versions ignore styleRes and
        // keep the Context's own theme.
        if (Build.VERSION.SDK_INT >= 21) {
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(mContext, styleRes));
        } else {
            dialog = new AlertDialog.Builder(mContext);
        }

        dialog.setCancelable(mIsCancel);
        dialog.setView(view);
        dialog.setPositiveButton(positiveName, doPositiveClick);
        dialog.setNegativeButton(negativeName, doNegativeClick);
        // create() is used instead of show() so the show listener is in place before display; a
        // listener set after show() would not be called for this showing.
        AlertDialog alertDialog = dialog.create();
        alertDialog.setOnShowListener(onShowListener);
        alertDialog.show();

        return alertDialog;
    }

    /**
     * Custom view with no buttons; it closes through the view's own controls, by code, or by back
     * when mIsCancel is true.
     */
    public AlertDialog alert(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setCancelable(mIsCancel);
        dialog.setView(view);
        return dialog.show();
    }

    /**
     * Drawable-icon counterpart of the nine-argument builder; the same null-label rule hides
     * unused buttons.
     */
    public AlertDialog alert(Drawable icon, String title, String message, String positiveName, String neutralName, String negativeName, DialogInterface.OnClickListener doPositiveClick, DialogInterface.OnClickListener doNeutralClick, DialogInterface.OnClickListener doNegativeClick) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setCancelable(mIsCancel);
        dialog.setIcon(icon);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveName, doPositiveClick);
        dialog.setNeutralButton(neutralName, doNeutralClick);
        dialog.setNegativeButton(negativeName, doNegativeClick);
        return dialog.show();
    }

    /**
     * Pre-checks item select, and -1 checks none; selectListener gets the tapped index. mIsCancel
     * is not applied, so the Builder's default cancelable setting holds. No buttons are added, so
     * the dialog stays open after a pick until the listener dismisses it.
     */
    public void selectSingleChoiceDialog(String title, String[] stringArray, int select, DialogInterface.OnClickListener selectListener) {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(stringArray, select, selectListener)
                .show();
    }

    /**
     * Same list dialog, with its items read from a string-array resource.
     */
    public void selectSingleChoiceDialog(String title, int stringArrayId, int select, DialogInterface.OnClickListener selectListener) {
        String[] stringArray = mContext.getResources().getStringArray(stringArrayId);
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(stringArray, select, selectListener)
                .show();
    }


    /**
     * Ignores null and already hidden dialogs, so repeated calls do nothing.
     */
    public static void closeDialg(Dialog dialog) {
        if (dialog == null)
            return;

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
