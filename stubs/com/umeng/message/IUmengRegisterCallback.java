// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Device registration result.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
