package refactor.thirdParty.analytics;

import java.util.HashMap;
import java.util.Map;

import refactor.thirdParty.ThirdPartyLogger;

/**
 * Records user events: an event name with key/value properties. No analytics service is
 * connected, so events are written to the log.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";

    /**
     * @param keyValues property names and values, alternating
     */
    public static void track(String event, Object... keyValues) {
        Map<String, Object> properties = new HashMap<>();
        if (keyValues != null) {
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        }
        track(event, properties);
    }

    public static void track(String event, Map<String, ? extends Object> properties) {
        ThirdPartyLogger.log(TAG, event + " " + properties);
    }

    public static void trackEvent(String event, Object... keyValues) {
        track(event, keyValues);
    }
}
