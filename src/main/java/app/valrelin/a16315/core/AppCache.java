package app.valrelin.a16315.core;

import app.valrelin.a16315.model.javabean.login.GuiderBean;

/** What the app keeps while it runs: the signed-in guider, set at sign-in. */
public class AppCache {

    private static GuiderBean guider;
    private static String ldyHtml5Url;

    public static GuiderBean getGuider() {
        return guider;
    }

    public static void setGuider(GuiderBean guider) {
        AppCache.guider = guider;
    }

    public static void setLdyHtml5Url(String ldyHtml5Url) {
        AppCache.ldyHtml5Url = ldyHtml5Url;
    }
}
