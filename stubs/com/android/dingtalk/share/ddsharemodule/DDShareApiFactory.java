// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule), a vendor jar not served by Maven.
// Makes the DingTalk handle. No DingTalk client is on this device: it is reported as not
// installed and without share support, and sending answers false.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public class DDShareApiFactory {
    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new IDDShareApi() {
            @Override
            public boolean isDDAppInstalled() {
                return false;
            }

            @Override
            public boolean isDDSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(SendMessageToDD.Req req) {
                return false;
            }

            @Override
            public boolean sendReqToDing(SendMessageToDD.Req req) {
                return false;
            }
        };
    }
}
