/*
 * Declares the contract for a stream player: a URL and a SurfaceView are set, then play and stop
 * drive playback, and setMaxBufferingTime bounds buffering. State changes and failures are
 * reported through two separate listener sets, and statistics can be polled.
 */
package com.garrora.mediasdk;

import android.view.SurfaceView;

public interface ITALPlayer {

   boolean isMuted();

   void mute(boolean b);

   /**
    * Error kinds passed to OnErrorListener; several mirror the capture error codes, and the last
    * two concern writing recording files.
    */
   enum TALPlayerError {
       TALMediaErrorUnknown,
       TALMediaErrorNoError,
       TALMediaErrorInternalError,
       TALMediaErrorConnectStreamFailed,
       TALMediaErrorBadStream,
       TALMediaErrorEndOfStream,
       TALMediaErrorPublisherNetworkError,
       TALMediaErrorPublisherNetworkResume,
       TALMediaErrorResolutionInvalid,
       TALMediaErrorVideoCodecInitError,
       TALMediaErrorCameraDeviceIDInvalid,
       TALMediaErrorMicrophoneDeviceIDInvalid,
       TALMediaErrorScreenParameterInvalid,
       TALMediaErrorOpenCameraFailed,
       TALMediaErrorOpenRecordFileFailed, // 录制文件时创建文件失败, 检查SD卡写权限
       TALMediaErrorDiskFull,          // 录制文件时检测到磁盘空间不够,
   }
   interface OnErrorListener {
       void onError(TALPlayerError e);
   }
   /**
    * State transitions are reported without a payload.
    */
   interface OnStatusChangedListener {
        void onStoped();
       void onStopBuffering();
       void onStartBuffering();
       void onStarted();
   }

    void setURL(String sUrl);

    void setSurfaceView(SurfaceView surfaceView);

    SurfaceView getPlaySurfaceView();

    void play() ;

    void stop();

    void setMaxBufferingTime(int bTime);

    void addStatusChangedListener(ITALPlayer.OnStatusChangedListener listener);

    void removeStatusChangedListener(ITALPlayer.OnStatusChangedListener listener);

    void removeAllStatusChangedListeners();

    void addErrorListener(ITALPlayer.OnErrorListener listener);

    void removeErrorListener(ITALPlayer.OnErrorListener errorListener);

    void removeAllErrorListeners();

    void SetPresentTime(int i);

    PlayMediaStatistics[] getStatistics();
}
