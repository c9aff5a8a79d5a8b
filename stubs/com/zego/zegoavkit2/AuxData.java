// Stand-in for the Zego live-video SDK (com.zego.zegoavkit2, AVKit2), a vendor SDK not served by Maven.
// Extra audio to mix into a published stream.
package com.zego.zegoavkit2;

public class AuxData {
    public byte[] auxDataBuf;
    public int dataLength;
}
