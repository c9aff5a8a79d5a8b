// Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), not served by Maven (the new opensdk is).
// The client API level from which sharing to Moments works.
package com.tencent.mm.sdk.constants;

public final class Build {
    public static final int TIMELINE_SUPPORTED_SDK_INT = 0x21020001;

    private Build() {
    }
}
