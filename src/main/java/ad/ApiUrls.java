/*
 * Chooses the base URL from BuildStage.stage: "dev" and "test" each get their own host, and any
 * other stage, such as "real", gets the default host.
 */
package ad;

public final class ApiUrls {
    public static String getBaseUrl() {
        String str = BuildStage.stage;
        str.getClass();
        if (!str.equals("dev")) {
            return !str.equals("test") ? "https://nam.veta.naver.com/" : "https://beta-nam.veta.naver.com/";
        }
        return "https://alpha-nam.veta.naver.com/";
    }
}
