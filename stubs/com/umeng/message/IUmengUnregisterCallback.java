// Stand-in for the Umeng SDK (com.umeng: analytics, common, push), not served by Maven.
// Device unregistration result.
package com.umeng.message;

public interface IUmengUnregisterCallback {
    void onUnregistered(String registrationId);
}
