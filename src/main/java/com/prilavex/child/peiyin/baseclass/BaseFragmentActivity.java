package com.prilavex.child.peiyin.baseclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.net.NetInterface;

/**
 * Base for the old line's screens that host fragments: like {@link BaseActivity}, it closes on
 * the app-wide "com.app.exit" broadcast and is the current context for requests while resumed.
 */
public class BaseFragmentActivity extends RoboSherlockFragmentActivity {

    protected IShowDubbingApplication application;

    private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = IShowDubbingApplication.getInstance();
        registerReceiver(exitReceiver, new IntentFilter("com.app.exit"));
    }

    @Override
    protected void onResume() {
        NetInterface.getInstance().setCurContext(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(exitReceiver);
        super.onDestroy();
    }

    /** Closes every open screen of the old line. */
    public void exitApp() {
        sendBroadcast(new Intent("com.app.exit"));
    }
}
