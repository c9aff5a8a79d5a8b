// Stand-in for the older Taobao Weex SDK package (com.taobao.weex), not served by Maven.
// A callback into script that the app's modules answer through.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
