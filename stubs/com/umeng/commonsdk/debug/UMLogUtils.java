// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Its debug-log helper; the URL is logged as it is.
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url == null ? "" : url;
    }
}
