// Stand-in for the Juphoon JusTalk Cloud SDK (com.justalk.cloud), a vendor jar not served by Maven.
// Client start-up, login and logout. There is no JusTalk server or native engine here: init
// succeeds, login answers false (the attempt can't start) and logout answers ZFAILED (nobody is
// logged in), so the app reports its own login/logout failure at once.
package com.justalk.cloud.lemon;

import android.content.Context;

import org.json.JSONObject;

public class MtcApi {
    public static boolean init(Context context, JSONObject config) {
        return true;
    }

    public static void destroy() {
    }

    public static boolean login(String id, JSONObject config) {
        return false;
    }

    public static int logout() {
        return MtcConstants.ZFAILED;
    }
}
