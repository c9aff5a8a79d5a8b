// Stand-in for the old Qiniu cloud storage Android SDK 6.x (com.qiniu.auth / io / rs), not served by Maven.
// Holds the upload token the app's server issued.
package com.qiniu.auth;

public class Authorizer {
    private String mUploadToken;

    public void setUploadToken(String uploadToken) {
        mUploadToken = uploadToken;
    }

    public String getUploadToken() {
        return mUploadToken;
    }
}
