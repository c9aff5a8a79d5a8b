// Stand-in for the AspectJ runtime aspects of the Sensors Analytics SDK 1.x/2.x
// (com.sensorsdata.analytics.android.runtime), not served by Maven. The woven code calls these
// aspects at clicks and fragment lifecycle points; each hands the event on to the served Sensors
// SDK's SensorsDataAutoTrackHelper, which does the tracking.
// Click aspects: the clicked view is the join point's first argument.
package com.sensorsdata.analytics.android.runtime;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;

public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onViewClickAOP(JoinPoint joinPoint) {
        View view = firstView(joinPoint);
        if (view != null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    public void onButterknifeClickAOP(JoinPoint joinPoint) {
        onViewClickAOP(joinPoint);
    }

    private static View firstView(JoinPoint joinPoint) {
        Object[] args = joinPoint != null ? joinPoint.getArgs() : null;
        return args != null && args.length > 0 && args[0] instanceof View ? (View) args[0] : null;
    }
}
