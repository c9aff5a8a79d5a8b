/*
 * Sets up the WeChat SDK client in the constructor by creating it and registering the app id.
 * sendAuthRequest then uses that client to ask the WeChat app for user-info authorization. The
 * request carries a fixed state string.
 */
package com.prilavex.child.peiyin.thirdparty;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeChatThirdAuthHelper {

    private Context context;

    private IWXAPI api;

    public WeChatThirdAuthHelper(Context context) {
        this.context = context;
        initApi();
    }

    private void initApi(){
        // The same app id string is used both to create the client and to register it.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    public void sendAuthRequest(){
        // The request is sent only if the client was created.
        if(api != null){
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // A fixed state value goes with the request and can be checked when the authorization
            // response is handled.
            req.state = "third_login";
            api.sendReq(req);
        }
    }
}
