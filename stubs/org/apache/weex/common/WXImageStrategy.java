// Stand-in for the Apache Weex SDK (JS UI engine), not served by Maven. No JS engine runs here:
// image loading options handed to the image adapter.
package org.apache.weex.common;

public class WXImageStrategy {
    public boolean isClipping;
    public boolean isSharpen;
    public String placeHolder;
}
