/*
 * Sets up crash reporting and in-app upgrades: init sets the upgrade options before the SDK
 * starts, and it marks the device as a development device in non-release builds.
 */
package com.fz.childdubbing.thirdParty.bugly;

import android.content.Context;

import com.fz.childdubbing.main.MainActivity;
import com.fz.lib.childbase.data.ChildConstants;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;

public class BuglySDK {

        public static void init(Context context) {
                // Any exception thrown during setup is caught, and the app goes on without the
                // SDK.
                try {
                        Beta.canNotifyUserRestart = true;
                        // Limits where upgrade prompts may appear to MainActivity.
                        Beta.canShowUpgradeActs.add(MainActivity.class);
                        Bugly.init(context, "YOUR_BUGLY_APP_ID", false);
                        CrashReport.setIsDevelopmentDevice(context, !ChildConstants.IS_RELEASE);
                } catch (Exception e) {
                }
        }

        public static void update() {
                Beta.checkUpgrade();
        }
}
