// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The common part of the account-service requests: the app's credentials and the request type
// (1 authorize, 2 token, 3 refresh, 4 open id, 5 user info).
package com.eebbk.bfc.account.auth.client.request;

public abstract class BaseRequest {
    private final int mRequestType;
    String clientId;
    String clientKey;
    String clientKeyArgument;

    BaseRequest(int requestType) {
        mRequestType = requestType;
    }

    public int getRequestType() {
        return mRequestType;
    }

    public String toJson() {
        return "{\"requestType\":" + mRequestType + "}";
    }
}
