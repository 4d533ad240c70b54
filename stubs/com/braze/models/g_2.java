// Stand-in for an internal of the Braze SDK (not served) under its short name: log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.models;

public class g_2 {
    public static Object a(com.braze.enums.CardKey.Provider p0, com.braze.managers.c0_2 p1, com.braze.storage.ICardStorageProvider p2, com.braze.analytics.c_2 p3, org.json.JSONArray p4, java.lang.Object p5) { return null; }
}
