// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The user's nickname and picture.
package com.eebbk.bfc.account.auth.client.response;

public class UserInfoResponse {
    private String nickName;
    private String pictureUrl;

    public String getNickName() {
        return nickName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }
}
