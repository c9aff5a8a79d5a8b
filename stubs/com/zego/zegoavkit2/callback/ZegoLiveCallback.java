// Stand-in for the Zego live-video SDK (com.zego.zegoavkit2, AVKit2), a vendor SDK not served by Maven.
// The live-session events the app listens to.
package com.zego.zegoavkit2.callback;

import android.graphics.Bitmap;

import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKitCommon;

import java.util.HashMap;

public interface ZegoLiveCallback {
    void onLoginChannel(String channel, int retCode);

    void onPublishSucc(String streamID, String channel, HashMap<String, Object> info);

    void onPublishStop(int retCode, String streamID, String channel);

    void onMixStreamConfigUpdate(int errorCode, String mixStreamID, HashMap<String, Object> info);

    void onPlaySucc(String streamID, String channel);

    void onPlayStop(int retCode, String streamID, String channel);

    void onVideoSizeChanged(String streamID, int width, int height);

    void onTakeRemoteViewSnapshot(Bitmap bitmap, ZegoAVKitCommon.ZegoRemoteViewIndex index);

    void onTakeLocalViewSnapshot(Bitmap bitmap);

    void onCaptureVideoSize(int width, int height);

    void onPlayQualityUpdate(String streamID, int quality, double videoFPS, double videoBitrate);

    void onPublishQulityUpdate(String streamID, int quality, double videoFPS, double videoBitrate);

    AuxData onAuxCallback(int dataLen);
}
