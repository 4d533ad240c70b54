/*
 * Marks targeted ad sessions not visible and pushes the request JSON to each one's web view. The
 * JSON string is built in the background. Then, on the UI thread, registered sessions are scanned
 * for IDs in adIds. A session changes only if its host was not updated after this task's timestamp
 * and is not already hidden, so repeated hides send nothing. Last, the base class starts the next
 * queued task.
 */
package app.task;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import session.AdSession;

import core.AdSessionRegistry;
import core.JavaScriptBridge;

import host.AdSessionHost;

/**
 * 광고 숨김때 사용
 */
public final class HideAdTask extends AdTaskBase {

    public HideAdTask(Listener listener,
                      HashSet adIds,
                      JSONObject adJson,
                      long timestamp) {
        super(listener, adIds, adJson, timestamp);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        return adJson.toString();
    }

    @Override
    public final void onPostExecute(String result) {
        AdSessionRegistry registry = AdSessionRegistry.instance;
        if (registry != null) {
            for (AdSession adSession : Collections.unmodifiableCollection(registry.adSessions)) {
                if (adIds.contains(adSession.adSessionId)) {
                    // 요청 이후에 갱신된 광고 상태는 건드리지 않는다.
                    final AdSessionHost host = adSession.host;
                    // With timestamp 500, a host updated at 500 is changed, but one updated at 501
                    // is left alone.
                    if (timestamp >= host.lastUpdateTime &&
                            host.state != AdSessionHost.VisibilityState.AD_STATE_NOTVISIBLE) {
                        host.state = AdSessionHost.VisibilityState.AD_STATE_NOTVISIBLE;

                        JavaScriptBridge.instance.callMethod(host.getWebView(),
                                "setNativeViewHierarchy", new Object[]{result, host.sessionId});
                    }
                }
            }
        }

        super.onPostExecute(result);
    }

}
