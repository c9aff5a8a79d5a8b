// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), not served by Maven (the new opensdk is).
// A web page to share.
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject {
    public String webpageUrl;
}
