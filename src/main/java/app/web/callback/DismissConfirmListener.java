/*
 * Ignores which button was pressed and dismisses the DialogInterface that delivered the click.
 */
package app.web.callback;

import android.content.DialogInterface;

// 다이얼로그만 닫는 클릭 리스너
public final class DismissConfirmListener implements DialogInterface.OnClickListener {
    public DismissConfirmListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
