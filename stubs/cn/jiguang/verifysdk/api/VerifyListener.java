// Stand-in for JVerification (cn.jiguang.verifysdk, JiGuang one-tap phone-number login), not served by Maven.
// The login result: 6000 gives the login token, 6002 is a user cancel.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
