// Stand-in for the Zego live-video SDK (com.zego.zegoavkit2, AVKit2), a vendor SDK not served by Maven.
// Its view slots and view modes.
package com.zego.zegoavkit2;

public class ZegoAVKitCommon {
    public enum ZegoRemoteViewIndex {
        First,
        Second,
        Third
    }

    public enum ZegoVideoViewMode {
        ScaleAspectFit,
        ScaleAspectFill,
        ScaleToFill
    }
}
