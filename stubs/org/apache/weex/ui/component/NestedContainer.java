// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// a component that hosts a nested instance.
package org.apache.weex.ui.component;

public interface NestedContainer {
}
