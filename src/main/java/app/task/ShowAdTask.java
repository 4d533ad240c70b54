/*
 * Sends adJson to targeted ad sessions and marks them visible. In the background it compares
 * adJson with the listener's lastJson. A match returns null; otherwise adJson becomes the new last
 * value and its string is returned. On the UI thread a non-empty result goes to each registered
 * session whose ID is in adIds and whose host was not updated after timestamp.
 */
package app.task;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import session.AdSession;

import core.AdSessionRegistry;
import core.JavaScriptBridge;

import host.AdSessionHost;

import util.JsonUtil;

import hierarchy.AdTaskData;

/**
 * adJson이 마지막으로 전달한 JSON과 다르면 광고 세션들에 전달한다.
 */
public final class ShowAdTask extends AdTaskBase {

    public ShowAdTask(Listener listener,
                      HashSet adIds,
                      JSONObject adJson,
                      long timestamp) {
        super(listener, adIds, adJson, timestamp);
    }

    @Override
    public final String doInBackground(Object[] objects) {
        // 마지막으로 전달한 JSON과 같으면 다시 전달하지 않는다.
        final AdTaskData data = (AdTaskData) listener;
        if (!JsonUtil.areEqual(adJson, data.lastJson)) {
            // This is recorded before delivery, so an identical JSON in the next queued ShowAdTask
            // is skipped whichever sessions it targets.
            data.lastJson = adJson;
            return adJson.toString();
        } else {
            return null;
        }
    }

    @Override
    public final void onPostExecute(String result) {
        // 조건이 충족되지 않으면 처리하지 않는다.
        if (!TextUtils.isEmpty(result)) {
            final AdSessionRegistry registry = AdSessionRegistry.instance;
            if (registry != null) {
                for (AdSession adSession : Collections.unmodifiableCollection(registry.adSessions)) {
                    if (adIds.contains(adSession.adSessionId)) {
                        // 요청 이후에 갱신된 광고 상태는 건드리지 않는다.
                        final AdSessionHost host = adSession.host;
                        // Unlike hiding, hosts that are already visible are updated again, because
                        // a differing JSON must still reach them.
                        if (timestamp >= host.lastUpdateTime) {
                            host.state = AdSessionHost.VisibilityState.AD_STATE_VISIBLE;

                            JavaScriptBridge.instance.callMethod(host.getWebView(),
                                    "setNativeViewHierarchy", new Object[]{result, host.sessionId});
                        }
                    }
                }
            }
        }

        // 다음 작업이 있으면 실행한다.
        super.onPostExecute(result);
    }

}
