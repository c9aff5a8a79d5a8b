// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the SDK singleton; there is no JS heap to snapshot.
package org.apache.weex;

public class WXSDKManager {
    private static final WXSDKManager INSTANCE = new WXSDKManager();

    public static WXSDKManager getInstance() {
        return INSTANCE;
    }

    public void takeJSHeapSnapshot(String dir) {
        // no JS engine, so no heap
    }
}
