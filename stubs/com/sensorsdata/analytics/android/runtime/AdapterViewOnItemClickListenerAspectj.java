// Stand-in for the AspectJ runtime aspects of the Sensors Analytics SDK 1.x/2.x
// (com.sensorsdata.analytics.android.runtime), not served by Maven. The woven code calls these
// aspects at clicks and fragment lifecycle points; each hands the event on to the served Sensors
// SDK's SensorsDataAutoTrackHelper, which does the tracking.
// Item click aspects: the join point's arguments are (parent, view, position, id).
package com.sensorsdata.analytics.android.runtime;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

public class AdapterViewOnItemClickListenerAspectj {
    private static final AdapterViewOnItemClickListenerAspectj INSTANCE = new AdapterViewOnItemClickListenerAspectj();

    public static AdapterViewOnItemClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onItemClickAOP(JoinPoint joinPoint) {
        Object[] args = joinPoint != null ? joinPoint.getArgs() : null;
        if (args != null && args.length >= 3 && args[0] instanceof AdapterView && args[1] instanceof View
                && args[2] instanceof Integer) {
            SensorsDataAutoTrackHelper.trackListView((AdapterView<?>) args[0], (View) args[1], (Integer) args[2]);
        }
    }

    public void onItemLongClickMethod(JoinPoint joinPoint) {
        onItemClickAOP(joinPoint);
    }
}
