/*
 * Reacts to a fetched access token: a null or empty token cancels the notification for requestId,
 * while a usable one is stored in SearchCodeStore and used to load the recruit list. The load runs
 * on the IO scheduler through the ApiManager held lazily by the receiver. Its success goes to
 * RecruitListHandler and its failure to CalvabexErrorHandler, and both get the same receiver,
 * context and requestId.
 */
package app.calvabex.messaging;

import android.content.Context;

import app.api2.ApiManager;
import app.auth.model.AccessTokenData;
import app.callback3.ConsumerDispatch;
import app.search2.SearchCodeStore;
import app.tellania.albamonz.WebViewNavigationCallback;

import com.tellania.app.ui.calvabex.receiver.CalvabexFcmBroadcastReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lazy.Lazy;

import reactive.Observable;

import schedulers.IoScheduler;

public final class CalvabexTokenHandler implements Function1 {
    public final CalvabexFcmBroadcastReceiver receiver;
    /**
     * Passed to loadRecruitList as the second argument, next to the access token delivered to
     * invoke.
     */
    public final String token;
    public final Context context;
    public final int requestId;

    public CalvabexTokenHandler(CalvabexFcmBroadcastReceiver receiver, String token, Context context, int requestId) {
        this.receiver = receiver;
        this.token = token;
        this.context = context;
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object obj) {
        AccessTokenData tokenData = (AccessTokenData) obj;
        int i = CalvabexFcmBroadcastReceiver.DEFAULT_FLAGS;
        String accessToken = tokenData.getAccessToken();
        // A null or empty token ends here: the notification is cancelled, no request is built and
        // SearchCodeStore.accessToken keeps its previous value.
        if (accessToken == null || accessToken.length() == 0) {
            CalvabexFcmBroadcastReceiver.cancelNotification(context, requestId);
        } else {
            // The static store is written before the request is created, so any code that reads
            // SearchCodeStore.accessToken sees the new token.
            SearchCodeStore.accessToken = tokenData.getAccessToken();
            CalvabexFcmBroadcastReceiver receiver = this.receiver;
            // The ApiManager is fetched through the receiver's Lazy field when the token arrives,
            // not when the handler is constructed.
            ApiManager api = (ApiManager) ((Lazy) receiver.calvabexServiceLazy).getValue();
            String jwt = tokenData.getAccessToken();
            // The token is read again and null-guarded so that loadRecruitList always receives a
            // non-null String.
            String notificationToken = jwt == null ? "" : jwt;
            // subscribeOn moves the subscription work onto IoScheduler.instance instead of the
            // thread that calls invoke.
            Observable recruitListObservable = api
                    .loadRecruitList(notificationToken, token)
                    .subscribeOn(IoScheduler.instance);
            Context context = this.context;
            int requestId = this.requestId;
            RecruitListHandler success = new RecruitListHandler(receiver, context, requestId);
            // RecruitListHandler is wrapped in ConsumerDispatch, and the error handler in
            // WebViewNavigationCallback, before both are passed to subscribe.
            ConsumerDispatch successHandler = new ConsumerDispatch(6, success);
            CalvabexErrorHandler error = new CalvabexErrorHandler(receiver, context, requestId);
            // Errors end in CalvabexErrorHandler, which cancels the notification for requestId.
            recruitListObservable.subscribe(successHandler, new WebViewNavigationCallback(error, 2));
        }
        return Unit.INSTANCE;
    }
}
