// Stand-in for the RongCloud IM SDK (io.rong), not served by Maven.
// The 5.x core error codes (the same numbers as RongIMClient.ErrorCode).
package io.rong.imlib;

public interface IRongCoreEnum {
    enum CoreErrorCode {
        UNKNOWN(-1),
        REJECTED_BY_BLACKLIST(405),
        RC_NET_UNAVAILABLE(30002);

        private final int mValue;

        CoreErrorCode(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }
}
