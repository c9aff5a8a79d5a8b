// Stand-in for NotchScreenTool's com.smarx.notchlib.INotchScreen: a notch handler for one kind of device.
package com.smarx.notchlib;

import android.app.Activity;

public interface INotchScreen {
    /** Lets the activity's window draw into the notch (display cutout) area. */
    void setDisplayInNotch(Activity activity);
}
