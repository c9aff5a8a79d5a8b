// Stand-in for the BBK (eebbk) account authorization SDK (com.eebbk.bfc.account.auth.client), a vendor jar not served by Maven.
// The account service's answer as JSON: state code ("0" is success) and data.
package com.eebbk.bfc.account.auth.client.response;

public class Response<T> {
    private String stateCode;
    private String stateInfo;
    private T data;

    public boolean isSuccess() {
        return "0".equals(stateCode);
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getStateInfo() {
        return stateInfo;
    }

    public T getData() {
        return data;
    }
}
