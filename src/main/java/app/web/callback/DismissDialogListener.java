/*
 * Dismisses the DialogInterface passed to onClick regardless of button index and changes no other
 * state.
 */
package app.web.callback;

import android.content.DialogInterface;

// 다이얼로그를 닫기만 하는 클릭 리스너
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
