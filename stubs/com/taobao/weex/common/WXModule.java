// Stand-in for the older Taobao Weex SDK package (com.taobao.weex), not served by Maven.
// The base of the app's script-callable modules. The SDK moved from com.taobao.weex to
// org.apache.weex with the same classes, so this one is the org.apache.weex module base
// (mWXSDKInstance and the activity hooks come from there).
package com.taobao.weex.common;

public abstract class WXModule extends org.apache.weex.common.WXModule {
}
