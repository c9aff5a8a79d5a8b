package com.fz.childmodule.dubbing.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Trampoline behind the daily sign-in reminder: a tap on the notification lands here, and this
 * screen brings the app up at its start screen and closes itself.
 */
public class PendingIntentActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PendingIntentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
        finish();
    }
}
