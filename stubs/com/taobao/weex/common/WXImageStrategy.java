// Stand-in for the older Taobao Weex SDK package (com.taobao.weex), not served by Maven.
// Image loading options handed to the image adapter.
package com.taobao.weex.common;

public class WXImageStrategy {
    public boolean isClipping;
    public boolean isSharpen;
    public String placeHolder;
}
