// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// registering modules and components keeps the classes by name; nothing ever instantiates them.
package org.apache.weex;

import org.apache.weex.common.WXException;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<?>> sModules = new HashMap<>();
    private static final Map<String, Class<?>> sComponents = new HashMap<>();

    public static boolean registerModule(String name, Class<?> moduleClass) throws WXException {
        if (name == null || moduleClass == null) {
            return false;
        }
        synchronized (sModules) {
            sModules.put(name, moduleClass);
        }
        return true;
    }

    public static boolean registerComponent(String type, Class<?> componentClass) throws WXException {
        if (type == null || componentClass == null) {
            return false;
        }
        synchronized (sComponents) {
            sComponents.put(type, componentClass);
        }
        return true;
    }
}
