// Stand-in for the older Taobao Weex SDK package (com.taobao.weex), not served by Maven.
// Image quality handed to the image adapter.
package com.taobao.weex.dom;

public enum WXImageQuality {
    ORIGINAL,
    LOW,
    NORMAL,
    HIGH,
    AUTO
}
