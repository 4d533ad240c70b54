/*
 * Keeps the signed-in user's state in shared preferences: logged-in and auto-login flags, a
 * numeric login type, and profile and credential strings. The strings pass through
 * JKEncrypt.EncryptAES before storing and DecryptAES after reading. The login overloads layer on
 * each other: those taking isAutoLogin or login_type store those values first and then delegate to
 * a core login. The core login records the ID, and the password where given. It then either
 * broadcasts an in-package login intent or finishes every activity in ActivityStackManager and
 * starts a given class. The logout variants reset the stored state in the same two ways.
 */
package kr.co.aldarix.lib.manager;

import android.content.Context;
import android.content.Intent;

import kr.co.aldarix.lib.util.JKEncrypt;
import kr.co.aldarix.lib.util.SharedPreferencesUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class LoginManager {
    /**
     * Values stored under login_corp_type. 0 is also getLoginType's default, so an unset type
     * reads as individual.
     */
    public static int LOGIN_TYPE_INDIVIDUAL = 0;
    public static int LOGIN_TYPE_CORPORATION = 1;
    public static int LOGIN_TYPE_FRANCHISE = 2;

    public static boolean isLogin(Context context) {
        return SharedPreferencesUtil.getBooleanSharedPreference(context, "isLogin", false);
    }

    public static void setLogin(Context context, boolean isLogin) {
        SharedPreferencesUtil.putSharedPreference(context, "isLogin", isLogin);
    }

    public static boolean isAutoLogin(Context context) {
        return SharedPreferencesUtil.getBooleanSharedPreference(context, "isAutoLogin", false);
    }

    public static void setAutoLogin(Context context, boolean isAutoLogin) {
        SharedPreferencesUtil.putSharedPreference(context, "isAutoLogin", isAutoLogin);
    }

    /**
     * Null or empty is stored as a plain empty string; anything else is stored encrypted. If
     * encryption throws, the exception is printed and the previous stored value stays.
     */
    public static void setUserEmail(Context context, String email) {
        try {
            if (email == null || email.equals("")) {
                SharedPreferencesUtil.putSharedPreference(context, "loginEmail", "");
            } else {
                SharedPreferencesUtil.putSharedPreference(context, "loginEmail", JKEncrypt.EncryptAES(email));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decrypts whatever is stored under loginEmail. If decryption throws, "" is returned.
     */
    public static String getUserEmail(Context context) {
        String val = "";
        try {
            val = JKEncrypt
                    .DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "loginEmail"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return val;
    }

    public static String getUserEmailToMd5(Context context) {
        if (isLogin(context) && getLoginType(context) == LOGIN_TYPE_INDIVIDUAL) {
            String email = getUserEmail(context);
            if (email.equals("")) {
                return "";
            } else {
                return SystemUtil.getMd5(email.toLowerCase());
            }

        } else {
            return "";
        }

    }

    /**
     * Same storage rule as setUserEmail, under key l_Name.
     */
    public static void setName(Context context, String name) {
        try {

            if (name == null || name.equals("")) {
                SharedPreferencesUtil.putSharedPreference(context, "l_Name", "");
            } else {
                SharedPreferencesUtil.putSharedPreference(context, "l_Name",
                        JKEncrypt.EncryptAES(name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getName(Context context) {
        String val = "";
        try {
            val = JKEncrypt
                    .DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "l_Name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Unlike setName, there is no empty check: every value goes through EncryptAES.
     */
    public static void setNewID(Context context, String name) {
        try {

            SharedPreferencesUtil.putSharedPreference(context, "l_NewID",
                    JKEncrypt.EncryptAES(name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getNewID(Context context) {
        String val = "";
        try {
            val = JKEncrypt
                    .DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "l_NewID"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Same storage rule as setUserEmail, under key l_gd; setAge below uses l_ae.
     */
    public static void setGender(Context context, String gender) {
        try {
            if (gender == null || gender.equals("")) {
                SharedPreferencesUtil.putSharedPreference(context, "l_gd", "");
            } else {
                SharedPreferencesUtil.putSharedPreference(context, "l_gd",
                        JKEncrypt.EncryptAES(gender));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getGender(Context context) {
        String val = "";
        try {
            val = JKEncrypt
                    .DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "l_gd"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public static void setAge(Context context, String age) {
        try {
            if (age == null || age.equals("")) {
                SharedPreferencesUtil.putSharedPreference(context, "l_ae", "");
            } else {
                SharedPreferencesUtil.putSharedPreference(context, "l_ae",
                        JKEncrypt.EncryptAES(age));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getAge(Context context) {
        String val = "";
        try {
            val = JKEncrypt
                    .DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "l_ae"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Always encrypts, so the empty string written by logout is also stored in encrypted form.
     */
    public static void setLoginID(Context context, String id) {
        try {
            SharedPreferencesUtil.putSharedPreference(context, "loginId", JKEncrypt.EncryptAES(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLoginID(Context context) {
        String val = "";
        try {
            val = JKEncrypt.DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "loginId"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    public static void setLoginPW(Context context, String pw) {
        try {
            // The password uses the same reversible encryption as the ID, so getLoginPW returns it
            // as plain text.
            SharedPreferencesUtil.putSharedPreference(context, "loginPW", JKEncrypt.EncryptAES(pw));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLoginPW(Context context) {
        String val = "";
        try {
            val = JKEncrypt.DecryptAES(SharedPreferencesUtil.getSharedPreference(context, "loginPW"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Falls back to 0, LOGIN_TYPE_INDIVIDUAL, when nothing is stored or when reading throws.
     */
    public static int getLoginType(Context context)
    {
        int login_type = 0;
        try {
            login_type = SharedPreferencesUtil.getIntSharedPreference(context, "login_corp_type", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return login_type;
    }

    public static void setLoginType(Context context, int type)
    {
        try {
            SharedPreferencesUtil.putSharedPreference(context, "login_corp_type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public static void setSocialID(Context context, String id) {
        try {
            // An empty id is stored plain so that getSocialID can return "" without decrypting.
            if (id.equals("")) {
                SharedPreferencesUtil.putSharedPreference(context, "login_a_social_Id", "");
            } else
                SharedPreferencesUtil.putSharedPreference(context, "login_a_social_Id",
                        JKEncrypt.EncryptAES(id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getSocialID(Context context) {
        String val = "";
        try {
            String sid = SharedPreferencesUtil.getSharedPreference(context, "login_a_social_Id");

            // Missing or empty values skip DecryptAES.
            if (sid == null || sid.equals(""))
                return "";
            else
                return JKEncrypt.DecryptAES(sid);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Returns the two-letter provider prefix in upper case, or "". The id must be longer than four
     * characters and start with FB_, GL_, KA_ or NV_ in any case. For example, "fb_12" gives "FB",
     * while "FB_1" (length 4) and "XX_123" give "".
     */
    public static String getSocialType(Context context, String id) {
        String rst = "";

        try {
            if (id == null || id.equals(""))
                return rst;

            if (id.length() <= 4 || !(id.toUpperCase().startsWith("FB_") || id.toUpperCase().startsWith("GL_")
                    || id.toUpperCase().startsWith("KA_") || id.toUpperCase().startsWith("NV_"))) {
                return rst;
            }

            // substring(0, 2) drops the underscore that the check above required.
            return id.substring(0, 2).toUpperCase();
        } catch (Exception e) {
        }

        return rst;
    }

    /**
     * Overloads without login_type force LOGIN_TYPE_INDIVIDUAL. All of them store auto-login and
     * type before delegating to a core login that broadcasts.
     */
    public static void login(Context context, String id, boolean isAutoLogin) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, LOGIN_TYPE_INDIVIDUAL);
        login(context, id);
    }

    public static void login(Context context, String id, String pw, boolean isAutoLogin) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, LOGIN_TYPE_INDIVIDUAL);
        login(context, id, pw);
    }

    public static void login(Context context, String id, String pw, String sendObject, boolean isAutoLogin) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, LOGIN_TYPE_INDIVIDUAL);
        login(context, id, pw, sendObject);
    }

    public static void login(Context context, String id, boolean isAutoLogin, int login_type) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, login_type);
        login(context, id);
    }

    public static void login(Context context, String id, String pw, boolean isAutoLogin, int login_type) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, login_type);
        login(context, id, pw);
    }

    public static void login(Context context, String id, String pw, String sendObject, boolean isAutoLogin, int login_type) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, login_type);
        login(context, id, pw, sendObject);
    }

    /**
     * Stores the login state and then broadcasts "kr.co.aldarix.lib.login". setPackage limits
     * delivery to this app's own package.
     */
    public static void login(Context context, String id) {
        setLogin(context, true);
        setLoginID(context, id);

        // The ID travels both in preferences and as the "id" extra of the broadcast.
        Intent intent = new Intent("kr.co.aldarix.lib.login");
        intent.setPackage(context.getPackageName());
        intent.putExtra("id", id);
        context.sendBroadcast(intent);
    }

    public static void login(Context context, String id, String pw) {
        setLogin(context, true);
        setLoginPW(context, pw);
        setLoginID(context, id);

        Intent intent = new Intent("kr.co.aldarix.lib.login");
        intent.setPackage(context.getPackageName());
        intent.putExtra("id", id);
        context.sendBroadcast(intent);
    }

    public static void login(Context context, String id, String pw, String sebdObject) {
        setLogin(context, true);
        setLoginPW(context, pw);
        setLoginID(context, id);

        // Same as the two-argument core login, except that it also stores the password and
        // forwards sebdObject as the "sendObject" extra.
        Intent intent = new Intent("kr.co.aldarix.lib.login");
        intent.setPackage(context.getPackageName());
        intent.putExtra("id", id);
        intent.putExtra("sendObject", sebdObject);
        context.sendBroadcast(intent);
    }

    /**
     * Stores the same state as the broadcasting login overloads but sends no intent, so login
     * receivers are not notified.
     */
    public static void loginNoBroadcast(Context context, String id, String pw, boolean isAutoLogin, int login_type) {
        setAutoLogin(context, isAutoLogin);
        setLoginType(context, login_type);
        setLogin(context, true);
        setLoginPW(context, pw);
        setLoginID(context, id);
    }

    public static void logout(Context context) {
        logout(context, true);
    }

    /**
     * isCookieClear only decides whether auto-login is turned off. The login flag, ID, password
     * and type are reset either way, and then a logout intent is broadcast within the package.
     */
    public static void logout(Context context, boolean isCookieClear) {

        if (isCookieClear) {
            setAutoLogin(context, false);
        }

        setLogin(context, false);
        setLoginID(context, "");
        setLoginPW(context, "");
        setLoginType(context, LOGIN_TYPE_INDIVIDUAL);


        Intent intent = new Intent("kr.co.aldarix.lib.logout");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * These firstCls overloads do not broadcast. Instead, they finish every tracked activity and
     * start firstCls.
     */
    public static void login(Context context, String id, boolean isAutoLogin, int login_type, Class<?> firstCls) {
        setAutoLogin(context, isAutoLogin);
        login(context, id, login_type, firstCls);
    }

    public static void login(Context context, String id, String pw, boolean isAutoLogin, int login_type, Class<?> firstCls) {
        setAutoLogin(context, isAutoLogin);
        login(context, id, pw, login_type, firstCls);
    }

    /**
     * Does not touch isAutoLogin; only the wrappers above set it.
     */
    public static void login(Context context, String id, int login_type, Class<?> firstCls) {
        setLogin(context, true);
        setLoginID(context, id);
        setLoginType(context, login_type);
        // finishApp runs before startActivity, so the activity being started is not among those
        // finished.
        ActivityStackManager.finishApp();
        context.startActivity(new Intent(context, firstCls));
    }

    public static void login(Context context, String id, String pw, int login_type, Class<?> firstCls) {
        setLoginPW(context, pw);
        setLogin(context, true);
        setLoginType(context, login_type);
        setLoginID(context, id);
        ActivityStackManager.finishApp();
        context.startActivity(new Intent(context, firstCls));
    }

    /**
     * Unlike logout(Context), this always clears auto-login and sends no broadcast. It finishes
     * the tracked activities and then starts firstCls.
     */
    public static void logout(Context context, Class<?> firstCls) {
        setAutoLogin(context, false);
        setLogin(context, false);
        setLoginID(context, "");
        setLoginPW(context, "");
        setLoginType(context, LOGIN_TYPE_INDIVIDUAL);
        ActivityStackManager.finishApp();
        context.startActivity(new Intent(context, firstCls));
    }
}
