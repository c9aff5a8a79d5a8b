/*
 * Implements the capture contract by keeping configuration in fields and forwarding it to a
 * UIPublisher, which does the native capture, encoding, recording and pushing. Setters update
 * their field and, where needed, rebuild a whole camera or encoder UIMediaData payload from all
 * current fields, so later calls carry earlier settings. Push URLs and audio-only flags are
 * collected until startPush, which sends the encoder configs, then the URL list, then the start
 * command. Native notifications arrive through the constructor's callback and fan out to
 * listeners, while SurfaceView callbacks keep the preview surface in step with the view.
 */
package com.garrora.mediasdk;

import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

class TALCapture implements ITALCapture  {

    static String TAG = "CloudSDK";
    private SurfaceView mSurfaceView;
    private Surface mSurface;
    private UIPublisher mUipublisher;

    private int m_encodeWidth = 0;
    private int m_encodeHeight = 0;
    /**
     * Used by both the camera and encoder payloads; at zero the key interval falls back to 30
     * frames per second.
     */
    private int m_encodeFrameRate = 30;
    private int m_captureWidth = 0;
    private int m_captureHeight = 0;
    /**
     * Multiplied by 1000 whenever it is sent, so the default 2000 reaches the encoder as 2000000.
     */
    private int m_bitRate = 2000;
    /**
     * GOP length that is multiplied by the frame rate to give the key interval in frames, 4 × 30 =
     * 120 by default.
     */
    private int m_bGoptime = 4;
    private int m_rotate = 0;
    /**
     * Maps each URL to the ID sent as publishUrlID, which is the map size at the moment the URL
     * was added.
     */
    private HashMap<String, Integer> m_publishUrls = new HashMap<String, Integer>();
    /**
     * Kept apart from m_publishUrls, so removePushURL leaves a URL's audio-only flag in place.
     */
    private HashMap<String, Boolean> m_sendAudioOnlyUrls = new HashMap<String, Boolean>();
    private int m_pubulishUrlAvailID = 1;
    private String m_videoAlgo = "H264";
    private boolean m_audioMute = false;
    private boolean m_bVideoFilter = true;

    /**
     * HashSet ignores a listener added twice, and its iteration order, and so callback order, is
     * unspecified.
     */
    private HashSet<OnStatusChangedListener> mOnStatusChangedListeners = new HashSet<OnStatusChangedListener>();

    public TALCapture() {
        Log.w(TAG, "create iTALPlayer!");
        mUipublisher = new UIPublisher(new UIPublisher.IPublisherCallback() {
            @Override
            public void onNotifyCallback(int eventId, int value) {
                // For each listener, the enum is scanned for the matching code. An eventId with no
                // CaptureEvent reaches no one and is not logged; only the no-listener case is
                // logged.
                if (mOnStatusChangedListeners.size() != 0) {
                    for (OnStatusChangedListener listener : mOnStatusChangedListeners) {
                        for (CaptureEvent event : CaptureEvent.values()) {
                            if (event.getValue() == eventId) {
                                listener.OnCaptureEvent(event, value);
                            }
                        }
                    }
                } else {
                    Log.w(TAG, "the OnStatusChangedListener is not set");

                }
            }
        });
        // Audio device "0" is selected at creation, and no public method here changes it.
        mUipublisher.SetAudioDevice("0");
    }

    @Override
    public void addStatusChangedListener(OnStatusChangedListener listener) {
        mOnStatusChangedListeners.add(listener);
    }

    @Override
    public void removeStatusChangedListener(OnStatusChangedListener listener) {
        mOnStatusChangedListeners.remove(listener);
    }

    @Override
    public void removeAllStatusChangedListeners() {
        mOnStatusChangedListeners.removeAll(mOnStatusChangedListeners);
    }

    @Override
    public void setCameraPosition(int i) {
        // Position 0 selects device "0"; every other value, negatives included, selects "1".
        mUipublisher.SetVideoDevice(i == 0 ?"0":"1");
    }

    @Override
    public void setPreviewView(SurfaceView surfaceView) {
        mSurfaceView = surfaceView;
        // Both the layout and holder callbacks registered here are removed in destory, which
        // checks mSurfaceView first.
        mSurfaceView.addOnLayoutChangeListener(layoutChangeListener);
        mSurface = mSurfaceView.getHolder().getSurface();
        surfaceView.getHolder().addCallback(surfaceHolderListener);
        // The surface is handed over now and again in surfaceCreated, which covers a surface
        // created after this call.
        mUipublisher.setPreviewSurface(mSurface);
    }

    @Override
    public SurfaceView getPreviewView() {
        return null;
    }


    @Override
    public void startPreview() {
        mUipublisher.StartPreview();
    }

    @Override
    public void stopPreview() {
        mUipublisher.StopPreview();
    }

    @Override
    public void setRecordType(RecordType type) {
        UIMediaData data = new UIMediaData("ffsink://tmp."+type.toString());
        mUipublisher.SetRecordType(data);
    }

    @Override
    public void setRecordFilePath(String path) {
        UIMediaData data = new UIMediaData("Record");
        data.setProperty("filePathName", path);
        mUipublisher.SetRecordParam(data);
    }

    @Override
    public void setGop(int i) {
        this.m_bGoptime = i;
        updateEncoderParams();
    }

    private void updateEncoderParams()
    {
        UIMediaData data = new UIMediaData("VideoEncoder");
        data.setVideoBitrate(m_bitRate * 1000);
        data.setVideoFrameRate(m_encodeFrameRate);
        data.setVideoWidth(m_encodeWidth);
        data.setVideoHeight(m_encodeHeight);
        // Key interval in frames: setGop(2) at 25 fps gives 50, and at fps 0 it gives 2 × 30 = 60.
        data.setProperty("keyInterval", String.valueOf(m_encodeFrameRate!=0?m_bGoptime*m_encodeFrameRate:m_bGoptime*30));
        // Scales by m_encodeWidth, which starts at 0; until a resolution is set the capture
        // width is used as is.
        data.setPixelWidth(m_encodeWidth != 0 ? m_captureWidth * m_encodeHeight/ m_encodeWidth : m_captureWidth);
        data.setPixelHeight(m_captureHeight);
        mUipublisher.UpdateEncoderParam(data);
    }

    @Override
    public void setFPS(int i) {
        this.m_encodeFrameRate = i;
        // The frame rate is in both payloads, so both are rebuilt.
        updateCameraParams();
        updateEncoderParams();
    }

    @Override
    public void setRotate(int i) {
        m_rotate = i;
        // Rotation is sent only in the camera payload.
        updateCameraParams();
    }

    @Override
    public void setBitRate(int i) {
        this.m_bitRate = i;
        // Only the bitrate is sent here; the full encoder payload picks up m_bitRate on its next
        // rebuild.
        mUipublisher.SetBitrate(i*1000);
    }

    @Override
    public void setResolution(int i, int j, int k) {
        // Unlike the two-argument form, this sends only the camera payload, so the encoder gets
        // the new size on the next updateEncoderParams or startPush.
        m_rotate = k;
        m_encodeWidth = i;
        m_encodeHeight = j;
        m_captureWidth = i;
        m_captureHeight = j;
        updateCameraParams();
    }
    private void updateCameraParams()
    {
        UIMediaData data = new UIMediaData("device://");
        data.setVideoWidth(m_captureWidth);
        data.setVideoHeight(m_captureHeight);
        data.setVideoFrameRate(m_encodeFrameRate);
        data.setProperty("rotate",String.valueOf(m_rotate));
        data.setProperty("video_filter", m_bVideoFilter?"1":"0");
        mUipublisher.SetCameraParam(data);
    }

    @Override
    public void enableBeautiful(boolean i) {
        this.m_bVideoFilter = i;
        updateCameraParams();
    }

    @Override
    public boolean isEnableBeautiful() {
        return m_bVideoFilter;
    }

    @Override
    public void setResolution(int i, int j) {
        m_encodeWidth = i;
        m_encodeHeight = j;
        m_captureWidth = i;
        m_captureHeight = j;
        // Sends camera settings through the positional SetCameraParam overload with the current
        // rotation instead of a payload, then rebuilds the encoder payload.
        mUipublisher.SetCameraParam(m_captureWidth,m_captureHeight,m_encodeFrameRate,m_rotate);
        updateEncoderParams();
    }

    @Override
    public void startRecord() {
        mUipublisher.StartRecord();
    }

    @Override
    public void stopRecord() {
        mUipublisher.StopRecord();
    }

    @Override
    public boolean addPushURL(String str) {
        // The ID is the size before insertion: adding a then b gives 0 and 1, and adding a again
        // keeps a single entry whose ID becomes 2.
        m_publishUrls.put(str, m_publishUrls.size());
        return false;
    }

    @Override
    public void removePushURL(String s) {
        m_publishUrls.remove(s);
    }

    @Override
    public void removeAllPushURLs() {
        m_publishUrls.clear();
    }

    @Override
    public void startPush() {
        //set video compressor eg. H264 with parameters
        UIMediaData videoAlgoData = new UIMediaData("VideoEncoder");
        // m_videoAlgo stays "H264" because no method assigns it.
        videoAlgoData.setProperty("algorithm",  m_videoAlgo);
        videoAlgoData.setProperty("mb_tree", "1");
        videoAlgoData.setProperty("temporalLayerNum", "1");
        videoAlgoData.setProperty("spatialLayerNum", "1");
        videoAlgoData.setProperty("keyInterval", String.valueOf(m_encodeFrameRate!=0?m_bGoptime*m_encodeFrameRate:m_bGoptime*30));
        videoAlgoData.setVideoBitrate(m_bitRate * 1000);
        videoAlgoData.setVideoFrameRate(m_encodeFrameRate);
        videoAlgoData.setVideoWidth(m_encodeWidth);
        videoAlgoData.setVideoHeight(m_encodeHeight);
        // Scales by m_encodeWidth; before a resolution is set the capture width is used as is.
        videoAlgoData.setPixelWidth(m_encodeWidth != 0 ? m_captureWidth * m_encodeHeight/ m_encodeWidth : m_captureWidth);
        videoAlgoData.setPixelHeight(m_captureHeight);
        mUipublisher.SetVideoCompressAlgo(videoAlgoData);

        //set audio compressor for AAC with parameters
        UIMediaData audioAlgoData = new UIMediaData("AudioEncoder");
        audioAlgoData.setProperty("algorithm", "AAC");
        audioAlgoData.setAudioChanel(1);
        // Audio settings are fixed, with no setter: mono AAC, a 32000 sample rate and a 16000
        // bitrate.
        audioAlgoData.setAudioSampleRate(32000);
        audioAlgoData.setAudioBitRate(16000);
        mUipublisher.SetAudioCompressAlgo(audioAlgoData);

        // With no URLs, SetPublishUrls is not called, but StartPublish still is.
        if(m_publishUrls.size() > 0 ){
            UIMediaData[] publishUrlsData = new UIMediaData[m_publishUrls.size()];
            int nIdx = 0;
            // HashMap order is unspecified, so array position can differ from insertion order;
            // publishUrlID carries the insertion index.
            for (Map.Entry<String,Integer> entry : m_publishUrls.entrySet()) {
                UIMediaData merIndex = new UIMediaData("url");
                merIndex.setProperty("publishUrl",entry.getKey());
                merIndex.setProperty("publishUrlID", entry.getValue().toString());
                Boolean bAudioOnly = m_sendAudioOnlyUrls.get(entry.getKey());
                // Null means setPushUrlAudioOnly was never called for this URL, so the property
                // stays unset.
                if(bAudioOnly != null ){
                    merIndex.setSendAudioOnly(bAudioOnly);
                }

                publishUrlsData[nIdx++] = merIndex;
            }
            mUipublisher.SetPublishUrls(publishUrlsData);
        }
        mUipublisher.StartPublish();
    }

    @Override
    public void setPushUrlAudioOnly(String publishUrl, boolean is) {
        // The flag is stored so startPush applies it, and the live control call applies it now.
        m_sendAudioOnlyUrls.put(publishUrl,is);
        mUipublisher.ControlPushUrlAudioOnly(publishUrl,is);
    }

    @Override
    public void stopPush() {
        mUipublisher.StopPublish();
    }

    @Override
    public void muteAudio(boolean bMute) {
        this.m_audioMute = bMute;
        // Stored so that isAudioMuted reports the last value given.
        mUipublisher.SetAudioSilence(bMute);
    }

    @Override
    public boolean isAudioMuted() {
        return m_audioMute;

    }

    @Override
    public void muteVideo(boolean bMute) {
    }

    @Override
    public boolean isVideoMuted() {
        return false;

    }

    @Override
    public CaptureMediaStatistics[] getStatistics() {
        return mUipublisher.GetStatistics();
    }

    @Override
    public void destory() {
        // The view listeners exist only if setPreviewView ran; otherwise only the publisher is
        // released.
        if (mSurfaceView != null) {
            mSurfaceView.getHolder().removeCallback(surfaceHolderListener);
            mSurfaceView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        mUipublisher.release();
    }


    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            Log.i(TAG, "[TALCapture] onLayoutChange orientation=" + view.getResources().getConfiguration().orientation);
            // Every layout change, such as one caused by rotation, tells the publisher to
            // recompute its layout.
            mUipublisher.ChangeLayout();
        }
    };

    private SurfaceHolder.Callback surfaceHolderListener = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.i(TAG, "[TALCapture] surfaceCreated()......");
            mUipublisher.setPreviewSurface(mSurface);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.i(TAG, "[TALCapture] surfaceChanged()......setPreviewSurface()");
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.i(TAG, "[TALCapture] surfaceDestroyed()......");
            // Null detaches preview output while the surface is gone, and surfaceCreated hands
            // mSurface back.
            mUipublisher.setPreviewSurface(null);
        }
    };
}
