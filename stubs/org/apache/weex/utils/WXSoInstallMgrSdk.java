// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven: its CPU check. The CPU is
// fine; what is missing is the engine, and that failure comes through the render listener
// (WXSDKInstance.render reports onException), so this answers true.
package org.apache.weex.utils;

public class WXSoInstallMgrSdk {
    public static boolean isCPUSupport() {
        return true;
    }
}
