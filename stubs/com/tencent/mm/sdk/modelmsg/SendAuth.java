// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), not served by Maven (the new opensdk is).
// A sign-in request.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
