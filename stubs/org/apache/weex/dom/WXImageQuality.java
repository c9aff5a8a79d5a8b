// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// image quality handed to the image adapter.
package org.apache.weex.dom;

public enum WXImageQuality {
    ORIGINAL,
    LOW,
    NORMAL,
    HIGH,
    AUTO
}
