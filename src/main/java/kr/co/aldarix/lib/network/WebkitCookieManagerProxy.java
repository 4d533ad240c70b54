/*
 * Bridges java.net cookie handling to the WebView's cookie store. put copies Set-Cookie headers
 * from responses into the WebView store, and get returns that store's cookie string as a Cookie
 * header, so these two calls never touch the base CookieManager's own store. The single instance
 * is created lazily under the class lock.
 */
package kr.co.aldarix.lib.network;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.aldarix.lib.util.JKLog;

/**
 * The library's java.net cookie handler on the WebView's cookie store: HTTP calls made through
 * java.net send the cookies the WebView pages hold and store the cookies they are sent there, so
 * both share one login. One instance is shared (getInstance).
 */
public class WebkitCookieManagerProxy extends CookieManager {
    private static WebkitCookieManagerProxy sInstance;

    private final android.webkit.CookieManager mWebkitCookieManager;

    private WebkitCookieManagerProxy() {
        // A null store makes the base class use its default in-memory store, and ACCEPT_ALL
        // applies only to base-class paths not overridden here.
        super(null, CookiePolicy.ACCEPT_ALL);
        mWebkitCookieManager = android.webkit.CookieManager.getInstance();
    }

    public static synchronized WebkitCookieManagerProxy getInstance() {
        if (sInstance == null) {
            sInstance = new WebkitCookieManagerProxy();
        }
        return sInstance;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        // Null input is ignored, while get throws on a null uri.
        if (uri == null || responseHeaders == null) {
            return;
        }
        String url = uri.toString();
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            String key = header.getKey();
            // Header names are matched case-insensitively, and the null key that HTTP connections
            // use for the status line is skipped.
            if (key == null || !(key.equalsIgnoreCase("Set-Cookie") || key.equalsIgnoreCase("Set-Cookie2"))) {
                continue;
            }
            for (String value : header.getValue()) {
                mWebkitCookieManager.setCookie(url, value);
            }
        }
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) throws IOException {
        if (uri == null) {
            throw new IllegalArgumentException("uri is null");
        }
        Map<String, List<String>> res = new HashMap<>();
        String cookie = mWebkitCookieManager.getCookie(uri.toString());
        JKLog.d("WebkitCookieManagerProxy url : " + uri + ", hasCookie : " + (cookie != null));
        // With no cookie the map stays empty, so no Cookie header is sent.
        if (cookie != null) {
            res.put("Cookie", Collections.singletonList(cookie));
        }
        return res;
    }
}
