package app.web.callback;

import android.content.DialogInterface;

import com.tellania.app.ui.common.ActCommonWebView;
import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog;

// 동작 코드에 따라 다이얼로그 클릭을 처리하는 리스너
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public DialogActionListener(Object contextObject, int actionCode) {
        this.actionCode = actionCode;
        this.context = contextObject;
    }

    /**
     * Code 0 expects context to be an ActCommonWebView, any other code a CalvabexChatLeaveDialog; a
     * mismatched pair throws ClassCastException here.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (actionCode) {
            case 0: {
                // 종료 확인 다이얼로그 처리
                ActCommonWebView.onExitConfirmed((ActCommonWebView) context, dialogInterface);
                break;
            }
            default: {
                // 다이얼로그 닫기 및 Fragment 제거
                CalvabexChatLeaveDialog dialog = (CalvabexChatLeaveDialog) context;
                // Both are closed: the clicked dialog and the fragment, the latter without failing
                // if state is already saved.
                dialogInterface.dismiss();
                dialog.dismissAllowingStateLoss();
                break;
            }
        }
    }

    // 동작 구분용 코드 - 0: 종료확인, 그 외: 채팅나가기
    public final int actionCode;

    // Activity 또는 다이얼로그 Fragment 참조 보관
    public final Object context;
}
