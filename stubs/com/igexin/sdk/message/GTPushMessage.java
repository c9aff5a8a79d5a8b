// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// The common fields of the messages the push service hands to the app.
package com.igexin.sdk.message;

public class GTPushMessage {
    private String mAppid;
    private String mPkgName;
    private String mClientId;

    public String getAppid() {
        return mAppid;
    }

    public void setAppid(String appid) {
        mAppid = appid;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        mPkgName = pkgName;
    }

    public String getClientId() {
        return mClientId;
    }

    public void setClientId(String clientId) {
        mClientId = clientId;
    }
}
