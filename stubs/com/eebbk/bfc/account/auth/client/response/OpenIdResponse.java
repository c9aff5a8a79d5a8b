// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The user's open id and union id.
package com.eebbk.bfc.account.auth.client.response;

public class OpenIdResponse {
    private String openId;
    private String unionId;

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }
}
