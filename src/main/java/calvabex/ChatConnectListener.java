/*
 * Leaves the chat room when the dialog button is pressed. The dialog is dismissed first. If the
 * stored access token parses and is not near expiry, the room is left right away with that token.
 * Otherwise a fresh token is fetched off the main thread and its result goes to callbacks built
 * around the same dialog, which also tracks the subscription.
 */
package calvabex;

import android.content.DialogInterface;

import app.callback2.DispatchHandler;
import app.callback2.ResponseHandler;

import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog;

import app.callback2.ErrorConsumerAdapter;

import app.ui.callbacks2.LoginExecutionCallback;

import app.search2.SearchCodeStore;

import app.auth.model.TokenInfoData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class ChatConnectListener implements DialogInterface.OnClickListener {
    public final CalvabexChatLeaveDialog chatRoom;

    public ChatConnectListener(CalvabexChatLeaveDialog chatRoom) {
        this.chatRoom = chatRoom;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        String accessToken = SearchCodeStore.accessToken;
        String token = "";
        // A null or empty stored token skips parsing, so token stays empty and the fetch path
        // below runs.
        if (!(accessToken == null || accessToken.length() == 0)) {
            TokenInfoData tokenInfoData = SearchCodeStore.parseAccessToken();
            if (tokenInfoData != null) {
                String accessToken2 = "";
                // Reuse the stored token only if it stays valid for more than 10 more seconds
                if ((tokenInfoData.getExp() * ((long) 1000)) - System.currentTimeMillis() > 10000L) {
                    // exp is in seconds and the clock is in milliseconds. With exp 2000 and a
                    // clock of 1,989,000 ms, the margin is 2,000,000 − 1,989,000 = 11,000 ms,
                    // which is more than 10,000, so the token is reused. At 1,990,000 ms the
                    // margin is exactly 10,000 and the token is not reused.
                    accessToken2 = SearchCodeStore.accessToken;
                }
                if (accessToken2 != null) {
                    token = accessToken2;
                }
            }
        }
        CalvabexChatLeaveDialog calvabexChatFragment = this.chatRoom;
        // An empty token here means there was no stored token, it did not parse, or it was too
        // close to expiry.
        if (token.length() == 0) {
            // The fetch runs on the io scheduler and delivers on the main thread. Success goes to
            // a DispatchHandler wrapping a LoginExecutionCallback, and errors go to an
            // ErrorConsumerAdapter wrapping a ResponseHandler.
            io.reactivex.rxjava3.core.Observable accessTokenRx = calvabexChatFragment.getApiManager().fetchAccessToken().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            LoginExecutionCallback loginExecutionCallback = new LoginExecutionCallback(calvabexChatFragment, 2);
            DispatchHandler dispatchHandler = new DispatchHandler(loginExecutionCallback, 3);
            ResponseHandler responseHandler = new ResponseHandler(calvabexChatFragment, 2);
            calvabexChatFragment.addDisposable(accessTokenRx.subscribe(dispatchHandler, new ErrorConsumerAdapter(responseHandler, 4)));
            return;
        }
        calvabexChatFragment.leaveChatRoom(token);
    }
}
