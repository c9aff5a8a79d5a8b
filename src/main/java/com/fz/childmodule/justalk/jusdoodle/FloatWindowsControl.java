/*
 * Lazily created single instance holding at most one dismiss receiver; unregisterDismissReceiver
 * removes it from the given context and drops the reference, so a second call does nothing.
 */
package com.fz.childmodule.justalk.jusdoodle;

import android.content.BroadcastReceiver;
import android.content.Context;

public class FloatWindowsControl
{
    private TouchDismissBroadcastReceiver dismissReceiver;


    private static FloatWindowsControl instance;

    public static FloatWindowsControl getInstance()
    {
        if ( instance == null )
            instance = new FloatWindowsControl();
        return instance;
    }

    public void unregisterDismissReceiver(Context context)
    {
        if (dismissReceiver != null)
        {
            // The context should be the one it was registered on.
            context.unregisterReceiver(dismissReceiver);
            dismissReceiver = null;
        }
    }


    // Declares no onReceive here; no instance is made in this version.
    abstract class TouchDismissBroadcastReceiver extends BroadcastReceiver
    {

    }
}
