// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The authorization code.
package com.eebbk.bfc.account.auth.client.response;

public class AuthorizeResponse {
    private String code;

    public String getCode() {
        return code;
    }
}
