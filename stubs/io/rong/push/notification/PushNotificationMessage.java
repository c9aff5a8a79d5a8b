// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// A push notification's payload.
package io.rong.push.notification;

public class PushNotificationMessage {
    private String mPushData;
    private String mExtra;

    public String getPushData() {
        return mPushData;
    }

    public void setPushData(String pushData) {
        mPushData = pushData;
    }

    public String getExtra() {
        return mExtra;
    }

    public void setExtra(String extra) {
        mExtra = extra;
    }
}
