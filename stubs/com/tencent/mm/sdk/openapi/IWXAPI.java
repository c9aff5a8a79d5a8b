// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), not served by Maven (the new opensdk is).
// The app's handle on WeChat.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();
}
