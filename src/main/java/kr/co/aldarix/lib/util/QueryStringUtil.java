/*
 * Parses a query string once, in the constructor, into a map from name to an array of values that
 * keeps the order names first appear in; later lookups only read that map.
 */
package kr.co.aldarix.lib.util;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A URL query string ("a=1&b=2&a=3") read into its parameters, in order, each with all its values
 * (URL-decoded as UTF-8).
 */
public class QueryStringUtil {
    private final Map<String, String[]> mParams = new LinkedHashMap<>();

    public QueryStringUtil(String query) {
        // Values go into lists first, since a name may repeat, and become arrays afterwards.
        Map<String, List<String>> values = new LinkedHashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                // Skips the empty pieces that "&&" or a trailing "&" leave.
                if (pair.length() == 0) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                // A pair without "=" gets the value "", so "flag" and "flag=" read the same; only
                // the first "=" splits, so "a=b=c" gives a the value "b=c".
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
                List<String> list = values.get(name);
                if (list == null) {
                    list = new ArrayList<>();
                    values.put(name, list);
                }
                list.add(value);
            }
        }
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            mParams.put(entry.getKey(), entry.getValue().toArray(new String[0]));
        }
    }

    private static String decode(String text) {
        try {
            // "+" becomes a space and %XX escapes are decoded as UTF-8; a malformed escape throws
            // here and the text is kept as it came.
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public Map<String, String[]> getParameterMap() {
        // Returns the map itself, so a change made by the caller shows in later lookups.
        return mParams;
    }

    /** The parameter's first value, or null when the query does not have it. */
    public String getParameter(String name) {
        String[] values = mParams.get(name);
        return values == null || values.length == 0 ? null : values[0];
    }
}
