/*
 * An abstract activity that takes callbacks from the WeChat Open SDK and passes payment results to
 * the app as a broadcast. onCreate creates the SDK API with the app key and hands it the launching
 * intent. onNewIntent does the same for later intents. The SDK then calls onResp, which logs every
 * response and broadcasts the error code for responses of type 5. Requests are ignored.
 */
package com.fz.lib.childbase.thrid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.util.CommonHelper;

import com.fz.lib.childbase.data.javaimpl.IThridConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public IWXAPI wxApi;

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 27953, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // A fully transparent view keeps this screen from showing content.
        View view = new View(this);
        view.setBackgroundColor(Color.TRANSPARENT);
        setContentView(view);
        // wxApi is created here, and onNewIntent relies on it already being set.
        this.wxApi = WXAPIFactory.createWXAPI(this, IThridConstants.WECHAT_APP_KEY);
        this.wxApi.handleIntent(getIntent(), this);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, changeQuickRedirect, false, 27954, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        // setIntent keeps getIntent in step with the newest intent delivered to this activity.
        setIntent(intent);
        this.wxApi.handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        if (PatchProxy.proxy(new Object[]{baseResp}, this, changeQuickRedirect, false, 27955, new Class[]{BaseResp.class}, Void.TYPE).isSupported) {
            return;
        }
        Log.d("BaseWXPayEntryActivity", CommonHelper.newBuilderOf("abc...errCode=").append(baseResp.errCode).append(" errStr=").append(baseResp.errStr).toString());
        // Responses of any other type are only logged.
        if (baseResp.getType() == 5) {
            int errCode = baseResp.errCode;
            // This is a system broadcast, not a LocalBroadcastManager one, sent under
            // action_wx_pay_result with the code as an int extra.
            Intent intent = new Intent("action_wx_pay_result");
            intent.putExtra("wx_pay_result", errCode);
            sendBroadcast(intent);
        }
    }
}
