package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the Facebook App Links SDK's AppLinkData (facebook-applinks is not served). There is
 * no Facebook app or server here, so a deferred app link is never found: the handler is called
 * once with null, as the SDK does when no deferred link exists.
 */
public class AppLinkData {
    private final Uri targetUri;

    private AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    public Uri getTargetUri() {
        return targetUri;
    }

    public static void fetchDeferredAppLinkData(Context context, CompletionHandler completionHandler) {
        // Runs on the caller's thread before returning, unlike the SDK, which queries its server
        // on a background thread.
        completionHandler.onDeferredAppLinkDataFetched(null);
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}
