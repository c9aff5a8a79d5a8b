// Stand-in for the Zego live-video SDK (com.zego.zegoavkit2, AVKit2), a vendor SDK not served by Maven.
// The live-video engine. There is no Zego server here: logging into a channel reports
// onLoginChannel with RET_FAILED, and playing a stream reports onPlayStop with RET_FAILED,
// through the app's callback on the main thread.
package com.zego.zegoavkit2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

public class ZegoAVKit {
    public static final int RET_FAILED = -1;

    private final Handler mMain = new Handler(Looper.getMainLooper());
    private ZegoLiveCallback mCallback;
    private String mChannel;

    public boolean setZegoLiveCallback(ZegoLiveCallback callback) {
        mCallback = callback;
        return true;
    }

    public boolean loginChannel(ZegoUser user, final String channel) {
        mChannel = channel;
        final ZegoLiveCallback callback = mCallback;
        if (callback != null) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callback.onLoginChannel(channel, RET_FAILED);
                }
            });
        }
        return true;
    }

    public boolean logoutChannel() {
        mChannel = null;
        return true;
    }

    public void setLogLevel(Context context, int level, String logDir) {
    }

    public boolean setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex index, ZegoAVKitCommon.ZegoVideoViewMode mode) {
        return true;
    }

    public boolean setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex index, View view) {
        return true;
    }

    public boolean startPlayStream(final String streamID, ZegoAVKitCommon.ZegoRemoteViewIndex index) {
        final ZegoLiveCallback callback = mCallback;
        final String channel = mChannel;
        if (callback != null) {
            mMain.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPlayStop(RET_FAILED, streamID, channel);
                }
            });
        }
        return true;
    }

    public boolean stopPlayStream(String streamID) {
        return true;
    }
}
