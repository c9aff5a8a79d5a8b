/*
 * Declares the contract for a camera-and-microphone capture session that previews into a
 * SurfaceView, encodes, records to a file and publishes to one or more push URLs. Status and error
 * notices come back as CaptureEvent values through registered OnStatusChangedListener callbacks,
 * each paired with an integer. Start and stop pairs cover preview, recording and pushing, with
 * configuration setters beside them, and destory ends the session.
 */
package com.garrora.mediasdk;

import android.view.SurfaceView;

public interface ITALCapture  {
    /**
     * Maps each numeric event code from the native layer to a constant with a readable
     * description. Codes are grouped by range: 1000s for state notices, 2000s for capture errors,
     * 3000s for recording notices and 4000s for recording errors.
     */
    enum CaptureEvent {
        CAPTURE_EVENT_UNKOWN    (0    ,""),
        //事件通知部分
        CAPTURE_EVENT_START    (1000    ,""),
        CAPTURE_EVENT_PREVIEW_STARTED    (1001    ,"预览完成事件"),
        CAPTURE_EVENT_PREVIEW_STOPPED    (1002    ,"预览结束事件"),
        CAPTURE_EVENT_PUBLISH_STARTED    (1003    ,"推流完成事件"),
        CAPTURE_EVENT_PUBLISH_STOPPED    (1004    ,"推流结束事件"),
        //错误事件通知部分START
        CAPTURE_ERROR_START    (2000    ,""),
        CAPTURE_ERROR_NETWORK_ERROR    (2001    ,"网络错误"),
        CAPTURE_ERROR_NETWORK_RESUME    (2002    ,"网络恢复"),
        CAPTURE_ERROR_RESOLUTION_INVALID    (2003    ,"摄像头视频宽高错误"),
        CAPTURE_ERROR_VIDOE_CODEC_INIT_ERROR    (2004    ,"视频编码器初始化错误"),
        CAPTURE_ERROR_CAMERA_DEVICE_ID_INVALID    (2005    ,"错误的摄像头ID"),
        CAPTURE_ERROR_MICROPHONE_DEVICE_ID_INVALID    (2006    ,"错误的录音设备ID"),
        CAPTURE_ERROR_SPEAKER_DEVICE_ID_INVALID    (2007    ,"错误的Speeck设备ID"),
        CAPTURE_ERROR_SCREEN_PARAMETER_INVALID    (2008    ,"抓屏参数错误"),
        CAPTURE_ERROR_FAIL_TO_OPEN_CAMERA    (2009    ,"打开摄像头失败，检查摄像头权限并确保有没有被其他APP占用"),
        CAPTURE_ERROR_CAMERA_DEVICE_ERROR(2010,"摄像头发生错误"),
        CAPTURE_AUDIOIN_DEVICE_ERROR(2011,"音频采集发生错误，检查录制权限"),
        //录制回调
        CAPTURE_EVENET_REC_START(3000,"录制开始"),
        CAPTURE_EVENT_REC_FINISH(3001,"录制结束"),
        //录制错误
        CAPTURE_ERROR_REC_START(4000,""),
        CAPTURE_ERROR_REC_OPENFILE_ERROR(4001,"录制文件时创建文件失败,检查SD卡写权限"),
        CAPTURE_ERROR_REC_DISK_FULL(4002,"录制文件时检测到磁盘空间不够"),;
        private final int val;
        private final String details;

        CaptureEvent(int value, String msg) {
            this.val = value;
            this.details = msg;
        }
        public int getValue() {
            return val;
        }
        /**
         * Returns the description text rather than the constant name, so logging an event prints
         * that text.
         */
        @Override
        public String toString() {
            return details;
        }
        /**
         * Classifies by code range, not by a per-constant flag: 2000 through 2999 and anything
         * above 4000 count as errors. For example, 2009 gives true, 3001 false and 4001 true,
         * while the marker 4000 gives false and the marker 2000 gives true.
         */
        public boolean isError(){
            return val >=2000 && val < 3000 || val  > 4000 ;
        }
    }

    enum RecordType{
        MP4("mp4"),
        FLV("flv");

        private final String val;
        RecordType(String value){
            val = value;
        }
        @Override
        public String toString() {
            return val;
        }
    }

    /**
     * Receives each recognised event. The int is the second value delivered with the native
     * notification.
     */
    interface OnStatusChangedListener {
        void OnCaptureEvent(CaptureEvent evt, int i );
    }

    void addStatusChangedListener(OnStatusChangedListener listener);

    void removeStatusChangedListener(OnStatusChangedListener listener);

    void removeAllStatusChangedListeners();

    void setCameraPosition(int i);

    void setPreviewView(SurfaceView surfaceView);

    SurfaceView getPreviewView();

    void startPreview();

    void stopPreview();

    void setRecordType(RecordType type);

    void setRecordFilePath(String path);

    void setGop(int i);

    //设置帧率

    void setFPS(int i);

    void setRotate(int i);

    void setBitRate(int i);

    void setResolution(int i , int j , int k );

    void setResolution(int i , int j);

    void enableBeautiful(boolean i);

    boolean isEnableBeautiful();

    void startRecord();

    void stopRecord();

    boolean addPushURL(String str);

    void removePushURL(String s);

    void removeAllPushURLs();

    void startPush();

    void setPushUrlAudioOnly(String publishUrl, boolean is);

    void stopPush();

    void muteAudio(boolean bMute);

    boolean isAudioMuted();

    void muteVideo(boolean bMute);

    boolean isVideoMuted();

    CaptureMediaStatistics[] getStatistics();

    void destory();
}
