// Stand-in for the AspectJ runtime aspects of the Sensors Analytics SDK 1.x/2.x
// (com.sensorsdata.analytics.android.runtime), not served by Maven. The woven code calls these
// aspects at clicks and fragment lifecycle points; each hands the event on to the served Sensors
// SDK's SensorsDataAutoTrackHelper, which does the tracking.
// Fragment aspects: onCreateView runs the woven body and reports the created view; onResume
// reports the fragment shown.
package com.sensorsdata.analytics.android.runtime;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        Object result = joinPoint.proceed();
        if (result instanceof View) {
            Object[] args = joinPoint.getArgs();
            Bundle bundle = args != null && args.length > 2 && args[2] instanceof Bundle ? (Bundle) args[2] : null;
            SensorsDataAutoTrackHelper.onFragmentViewCreated(joinPoint.getTarget(), (View) result, bundle);
        }
        return result;
    }

    public void onResumeMethod(JoinPoint joinPoint) {
        if (joinPoint != null && joinPoint.getTarget() != null) {
            SensorsDataAutoTrackHelper.trackFragmentResume(joinPoint.getTarget());
        }
    }
}
