// Stand-in for JVerification (cn.jiguang.verifysdk, JiGuang one-tap phone-number login), not served by Maven.
// The pre-login (number pre-fetch) result: 7000 means ready.
package cn.jiguang.verifysdk.api;

public interface PreLoginListener {
    void onResult(int code, String message);
}
