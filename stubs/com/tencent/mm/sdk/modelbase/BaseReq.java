// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), not served by Maven (the new opensdk is).
// The base of a request sent to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
