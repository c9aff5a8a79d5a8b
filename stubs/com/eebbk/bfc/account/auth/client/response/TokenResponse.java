// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The access token.
package com.eebbk.bfc.account.auth.client.response;

public class TokenResponse {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
