// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// the attributes a component was declared with in the page.
package org.apache.weex.ui.action;

import java.util.HashMap;
import java.util.Map;

public class BasicComponentData {
    private final Map<String, Object> mAttrs = new HashMap<>();

    public Map<String, Object> getAttrs() {
        return mAttrs;
    }
}
