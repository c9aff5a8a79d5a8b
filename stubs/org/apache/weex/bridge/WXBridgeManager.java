// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// only the bundle type the app sets on an instance.
package org.apache.weex.bridge;

public class WXBridgeManager {
    public enum BundType {
        Vue,
        Rax,
        Others
    }
}
