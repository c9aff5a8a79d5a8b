/*
 * Plays a remote live stream into a given SurfaceView through the shared AV kit instance and
 * relays the kit's events to an IMediaCallback. The constructor registers the kit callback, starts
 * a channel login for the user and class from the join info, and sends kit logs to a folder on
 * external storage. play depends on that login: a request made earlier is remembered through
 * streamId and the cached flag, then replayed when the login callback fires. Play quality samples
 * go to QualityStateManager, and the remaining kit events are forwarded or ignored.
 */
package com.cytato.liveclass.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.cytato.liveclass.entity.WCRClassJoinInfo;
import com.cytato.liveclass.manager.LiveClassManager;
import com.cytato.liveclass.manager.QualityStateManager;
import com.cytato.liveclass.manager.ZegoApiManager;
import com.zego.zegoavkit2.AuxData;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;
import com.zego.zegoavkit2.callback.ZegoLiveCallback;
import com.zego.zegoavkit2.entity.ZegoUser;

import java.util.HashMap;

class ZegoMediaFactoryHelper implements IMediaPlayer {

    private static final String TAG = "ZegoMediaFactoryHelper";

    private final ZegoAVKit mZegoAVKit;
    private SurfaceView surfaceView;
    /**
     * Set true by the kit's login callback and never reset here; play checks it to choose between
     * starting now and deferring.
     */
    private boolean loginChannel;
    private String streamId;
    /**
     * True while a play request is waiting for the channel login; cleared once the deferred play
     * has run.
     */
    boolean mZegoStreamCached;
    private final IMediaCallback callback;
    private final WCRClassJoinInfo joinInfo;

    public ZegoMediaFactoryHelper(WCRClassJoinInfo joinInfo, SurfaceView surfaceView,
            IMediaCallback callback) {
        this.callback = callback;
        this.joinInfo = joinInfo;
        this.surfaceView = surfaceView;
        mZegoAVKit = ZegoApiManager.getInstance().getZegoAVKit();
        mZegoAVKit.setZegoLiveCallback(new ZegoLiveCallback() {
            @Override
            public void onLoginChannel(String s, int i) {
                // Set before the cached replay so the play call below takes the start branch
                // instead of caching again; it is set whatever the int argument holds.
                loginChannel = true;
                // play a stream that was requested before the channel login finished
                if (mZegoStreamCached){
                    // Uses the last id stored by play, so if play got A and then B before login,
                    // only B is started.
                    play(streamId);
                    mZegoStreamCached = false;
                }
                callback.onLoginChannel(s,i);
            }

            @Override
            public void onPublishSucc(String s, String s1,
                    HashMap<String, Object> hashMap) {
                callback.onPublishSuccess(s);
            }

            @Override
            public void onPublishStop(int i, String s, String s1) {
                callback.onPublishStop(i,s);
            }

            @Override
            public void onMixStreamConfigUpdate(int i, String s, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onPlaySucc(String s, String s1) {
                callback.onPlaySucc(s);
            }

            @Override
            public void onPlayStop(int i, String s, String s1) {
                callback.onPlayStop(i,s);
            }

            @Override
            public void onVideoSizeChanged(String s, int i, int i1) {

            }

            @Override
            public void onTakeRemoteViewSnapshot(Bitmap bitmap,
                    ZegoAVKitCommon.ZegoRemoteViewIndex zegoRemoteViewIndex) {

            }

            @Override
            public void onTakeLocalViewSnapshot(Bitmap bitmap) {

            }

            @Override
            public void onCaptureVideoSize(int i, int i1) {

            }

            @Override
            public void onPlayQualityUpdate(String s, int i, double v, double v1) {
                // Passes the int and the two doubles, in that order, to the quality, frame-rate
                // and bitrate collectors of the shared tracker.
                QualityStateManager.getInstance().addStreamQualityValue(i);
                QualityStateManager.getInstance().addPlayVedioFPSValue(v);
                QualityStateManager.getInstance().addPlayVedioBitrateValue(v1);
            }

            @Override
            public void onPublishQulityUpdate(String s, int i, double v, double v1) {

            }

            @Override
            public AuxData onAuxCallback(int i) {
                return null;
            }
        });
        // The callback is registered before logging in so that the login result reaches
        // onLoginChannel above.
        mZegoAVKit
                .loginChannel(new ZegoUser(joinInfo.getUser().getUserId(),
                        joinInfo.getUser().getUserName()), joinInfo.getClassInfo().getClassID());
        mZegoAVKit.setLogLevel(LiveClassManager.getInstance().getContext(), 3,
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/futurecloud/");
    }

    @Override public void play(String streamId) {
        // An empty id or a missing view is dropped without caching, so nothing plays for it later.
        if (TextUtils.isEmpty(streamId) || surfaceView == null){
            return;
        }
        // Stored before the login check so the deferred replay and stop both use this id.
        this.streamId = streamId;
        if (loginChannel){
            // Always renders into the Second remote view slot, scaled to fill the view while
            // keeping the aspect ratio.
            mZegoAVKit.setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex.Second,
                    ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
            mZegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.Second,
                    surfaceView);
            mZegoAVKit.startPlayStream(streamId,
                    ZegoAVKitCommon.ZegoRemoteViewIndex.Second);
        }else {
            mZegoStreamCached = true;
        }

    }

    @Override public void stop() {
        // Stops whichever id play stored last.
        mZegoAVKit.stopPlayStream(streamId);
    }

    @Override public void onLoginChannel() {

    }

    @Override public void logoutChannel() {
        mZegoAVKit.logoutChannel();
    }
}
