// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the SDK's global environment; the application is the one the running app registered.
package org.apache.weex;

import android.app.Application;

public class WXEnvironment {
    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
