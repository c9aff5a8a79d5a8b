// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// User URIs: "username:<id>" for a user name, and back to the id.
package com.justalk.cloud.lemon;

public class MtcUser {
    public static final int EN_MTC_USER_ID_USERNAME = 3;

    public static String Mtc_UserFormUri(int type, String id) {
        return "username:" + id;
    }

    public static String Mtc_UserGetId(String uri) {
        if (uri == null) {
            return null;
        }
        int colon = uri.indexOf(':');
        return colon >= 0 ? uri.substring(colon + 1) : uri;
    }
}
