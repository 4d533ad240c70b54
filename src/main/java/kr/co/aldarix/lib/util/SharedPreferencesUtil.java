/*
 * Reads and writes one private preferences file by key. Each call looks the file up again by name
 * and then reads or edits a single entry. Writes go through apply, and each getter has a fixed
 * default for when no default is passed.
 */
package kr.co.aldarix.lib.util;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's settings store: one SharedPreferences file of the app, read and written by key.
 * Lists are kept as a JSON array of strings.
 */
public class SharedPreferencesUtil {
    public static final String PREF_NAME = "aldarix_pref";

    private static SharedPreferences pref(Context context) {
        // Android keeps one SharedPreferences object per file name in a process, so repeated calls
        // share the same data, including writes not yet on disk.
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putSharedPreference(Context context, String key, String value) {
        // apply updates memory at once and writes the file in the background, so a read right
        // after sees the new value.
        pref(context).edit().putString(key, value).apply();
    }

    public static void putSharedPreference(Context context, String key, boolean value) {
        pref(context).edit().putBoolean(key, value).apply();
    }

    public static void putSharedPreference(Context context, String key, int value) {
        pref(context).edit().putInt(key, value).apply();
    }

    public static void putSharedPreference(Context context, String key, long value) {
        pref(context).edit().putLong(key, value).apply();
    }

    /**
     * A null list is stored as "[]", so it reads back as an empty list, the same as a missing key.
     */
    public static void putSharedPreference(Context context, String key, List<String> values) {
        JSONArray array = new JSONArray();
        if (values != null) {
            for (String value : values) {
                array.put(value);
            }
        }
        pref(context).edit().putString(key, array.toString()).apply();
    }

    public static String getSharedPreference(Context context, String key) {
        // A missing key gives "", not null; a key stored with another type makes getString throw
        // ClassCastException.
        return pref(context).getString(key, "");
    }

    public static String getSharedPreference(Context context, String key, String defValue) {
        return pref(context).getString(key, defValue);
    }

    public static boolean getBooleanSharedPreference(Context context, String key) {
        return pref(context).getBoolean(key, false);
    }

    public static boolean getBooleanSharedPreference(Context context, String key, boolean defValue) {
        return pref(context).getBoolean(key, defValue);
    }

    public static int getIntSharedPreference(Context context, String key) {
        // A missing key gives 0, so a stored 0 and a missing key can't be told apart.
        return pref(context).getInt(key, 0);
    }

    public static int getIntSharedPreference(Context context, String key, int defValue) {
        return pref(context).getInt(key, defValue);
    }

    public static List<String> getListSharedPreference(Context context, String key) {
        ArrayList<String> items = new ArrayList<>();
        // The null default tells a missing key apart from a stored list.
        String json = pref(context).getString(key, null);
        if (json == null) {
            return items;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                items.add(array.getString(i));
            }
        } catch (JSONException e) {
            // The items read before the error are returned, none when the text doesn't parse as an
            // array.
            JKLog.e(e);
        }
        return items;
    }
}
