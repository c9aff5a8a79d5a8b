/*
 * Wraps a WaveformView as a Weex component that JS drives. The view is created and started when
 * the host view is built. JS then calls updateAmplitude to push a level and stop to halt it. The
 * waveHeight and waveWidth props are only logged and do not reach the view.
 */
package com.fz.childmodule.stage.weex.component;

import android.content.Context;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.stage.widget.WaveformView;
import com.fz.lib.logger.FZLogger;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.annotation.JSMethod;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;

/**
 * 音频波纹Component
 */
public class AudioWaveComponent extends WXComponent {
    public static final String TAG = "AudioWaveComponent";
    public WaveformView mWaveformView;

    public AudioWaveComponent(WXSDKInstance instance, WXVContainer parent, String instanceId, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, instanceId, isLazy, basicComponentData);
    }

    public AudioWaveComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }

    public AudioWaveComponent(WXSDKInstance instance, WXVContainer parent, boolean isLazy, BasicComponentData basicComponentData) {
        super(instance, parent, isLazy, basicComponentData);
    }

    public AudioWaveComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    @Override
    public WaveformView initComponentHostView(@NonNull Context context) {
        if (mWaveformView != null) {
            mWaveformView.stop();
            mWaveformView = null;
        }
        mWaveformView = new WaveformView(context);
        mWaveformView.start();
        return mWaveformView;
    }

    /**
     *
     * @param waveHeight 波高
     */
    @WXComponentProp(name = "waveHeight")
    public void setWaveHeight(int waveHeight) {
        CommonHelper.logInfoInt("waveHeight == ", waveHeight, TAG);
    }

    /**
     *
     * @param waveWidth 波宽
     */
    @WXComponentProp(name = "waveWidth")
    public void setWaveWidth(int waveWidth) {
        CommonHelper.logInfoInt("setwaveWidth == ", waveWidth, TAG);
    }

    @JSMethod
    public void updateAmplitude(float percentage) {
        if (mWaveformView != null) {
            mWaveformView.stop();
            FZLogger.info("##weex##", "" + percentage);
            mWaveformView.setAmplitude((percentage * 1.0f) / 100.00f);
        }
    }

    @JSMethod
    public void stop() {
        if (mWaveformView != null) {
            mWaveformView.stop();
        }
    }

}
