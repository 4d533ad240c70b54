/*
 * Adapter that renders through an Android WebView. load creates and configures the WebView,
 * attaches a WebClient and a ViewabilityTracker, and records when loading began; destroy later
 * uses that time to decide how long to keep the WebView alive before destroying it. handle builds
 * a JSON root and calls startSession, which it reaches only when the mediator's provider map is
 * empty.
 */
package webview;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import environment.AppEnvironment;

import session.AdRequest;
import session.ProviderConfig;
import session.RequestContext;

import tracking.ViewabilityTracker;

import app.ui.JsonUtils2;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class WebViewAdapter extends BaseAdapter2 {

    public final Map<String, ProviderConfig> providers;
    /**
     * Null until load completes; destroy treats null as no recorded start.
     */
    public Long loadStartNanos = null;


    public WebView webView;

    public WebViewAdapter(String adSpec,
                   Map<String, ProviderConfig> providers) {
        super(adSpec);

        this.providers = providers;
    }

    @Override
    public void handle(AdRequest adRequest, RequestContext mediator) {
        JSONObject root = new JSONObject();

        Map<String, ProviderConfig> configs = Collections.unmodifiableMap(mediator.providers);
        Iterator<String> keys = configs.keySet().iterator();
        if (keys.hasNext()) {
            configs.get(keys.next()).getClass();

            JSONObject entry = new JSONObject();
            JsonUtils2.put(entry, "vendorKey", null);
            // A non-empty map always ends in a NullPointerException here.
            throw null;
        }

        // The root passed here is still an empty JSONObject.
        startSession(adRequest, mediator, root);
    }

    @Override
    public void destroy() {
        super.destroy();

        // The delay is 4000 ms minus the time since load, floored at 2000 ms: loaded 1500 ms ago
        // gives 2500 ms, loaded 3000 ms ago gives 1000 raised to 2000, and never loaded leaves
        // elapsed at 4000, so the result is again 2000.
        long delay = 4000L;
        long elapsedMilli = 4000L;
        if (loadStartNanos != null) {
            elapsedMilli = TimeUnit.MILLISECONDS.convert(System.nanoTime() - loadStartNanos, TimeUnit.NANOSECONDS);
        }
        delay = Math.max(delay - elapsedMilli, 2000L);

        // The no-argument Handler binds to the calling thread's Looper, so destroy must run on a
        // thread that has one, typically the main thread.
        new Handler().postDelayed(new Runnable() {
            public final WebView webView;
            {
                // The initializer copies the WebView reference when the Runnable is created, so
                // clearing the field below does not stop the delayed destroy.
                this.webView = WebViewAdapter.this.webView;
            }

            @Override
            public void run() {
                if (webView != null) {
                    webView.destroy();
                }
            }
        }, delay);
        this.webView = null;
    }


    @Override
    public void load() {
        this.webView = new WebView(AppEnvironment.instance.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.setWebViewClient(new WebClient(this));
        this.tracker = new ViewabilityTracker(this.webView);

        WebView view = this.webView;
        String script = null;
        String injectedScript = null;
        if (view != null && !TextUtils.isEmpty(injectedScript)) {
            try {
                view.evaluateJavascript(script, null);
            } catch (IllegalStateException e) {
                view.loadUrl("javascript: " + script);
            }
        }

        Map<String, ProviderConfig> configs = this.providers;
        Iterator<String> keys = configs.keySet().iterator();
        if (keys.hasNext()) {
            configs.get(keys.next()).getClass();
            // A non-empty map always ends in a NullPointerException here.
            throw null;
        }

        // Recorded last, so if load exits early through an exception the start time stays null.
        this.loadStartNanos = System.nanoTime();
    }
}
