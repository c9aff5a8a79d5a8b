// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// The push channel a notification came through.
package io.rong.push;

public enum PushType {
    RONG("RONG"),
    HUAWEI("HW"),
    XIAOMI("MI"),
    MEIZU("MEIZU"),
    VIVO("VIVO"),
    OPPO("OPPO"),
    GOOGLE_FCM("FCM");

    private final String mName;

    PushType(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
