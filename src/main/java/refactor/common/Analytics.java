package refactor.common;

import android.app.Activity;

import refactor.thirdParty.analytics.EventTracker;

/**
 * User events and page views, recorded through {@link EventTracker}.
 */
public class Analytics {

    public static void track(String event) {
        EventTracker.track(event);
    }

    public static void trackEvent(String event) {
        EventTracker.track(event);
    }

    /**
     * @param keyValues property names and values, alternating
     */
    public static void onEvent(String event, Object... keyValues) {
        EventTracker.track(event, keyValues);
    }

    public static void onPageResume(Activity activity) {
        if (activity != null) {
            EventTracker.track("page_view", "page", activity.getClass().getSimpleName());
        }
    }
}
