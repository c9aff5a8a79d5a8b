/*
 * Collects playback samples for channel delay, stream quality, video FPS and bitrate in lists.
 * reportQuality condenses them into one call to ReportManager and then clears them. init, uninit,
 * a changed SDK type and each report all clear the lists, so a report covers only the samples
 * gathered since the last of these.
 */
package com.cytato.liveclass.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QualityStateManager {
    private static QualityStateManager sInstance = null;
    private List<Long> mChanelDelayList = new ArrayList<>();
    private List<Integer> mPlayStreamQualityList = new ArrayList<>();
    private List<Double> mPlayVedioFPS = new ArrayList<>();
    private List<Double> mPlayVedioBitrate = new ArrayList<>();
    /**
     * Sent with every report; empty until setSdkType is called.
     */
    private String sdkType="";

    public static QualityStateManager getInstance() {
        if (sInstance == null) {
            synchronized (QualityStateManager.class) {
                if (sInstance == null)
                    sInstance = new QualityStateManager();
            }
        }
        return sInstance;
    }

    public void init() {
        reset();
    }

    public void uninit() {
        reset();
    }

    public void addChannelDelayValue(Long value) {
        mChanelDelayList.add(value);
    }

    public void addStreamQualityValue(int value) {
        mPlayStreamQualityList.add(value);
    }

    public void addPlayVedioFPSValue(Double value) {
        mPlayVedioFPS.add(value);
    }

    public void addPlayVedioBitrateValue(Double value) {
        mPlayVedioBitrate.add(value);
    }

    /**
     * A new SDK type discards the samples collected so far, so one report does not mix SDK types.
     */
    public void setSdkType(String newSdkType){
        if(newSdkType!=sdkType){
            sdkType=newSdkType;
            reset();
        }
    }

    public String getSdkType(){
        return sdkType;
    }


    // 统计收集到的各项值后上报，并清空
    public void reportQuality() {
        // Nothing is sent when there are no delay and no quality samples, even if FPS or bitrate
        // samples exist; those stay until the next clear.
        if (mChanelDelayList.size() == 0 && mPlayStreamQualityList.size() == 0) {
            return;
        }
        // The delay part is the maximum and the integer mean: samples 40, 60 and 90 give a max of
        // 90 and a mean of 190 / 3 = 63.
        long max = 0;
        long totalValue = 0;
        for (Long value : mChanelDelayList) {
            if (max < value) {
                max = value;
            }
            totalValue += value;
        }
        long midValue = mChanelDelayList.size() > 0 ? totalValue / mChanelDelayList.size() : 0;

        int totalQuality = 0;
        for (Integer quality : mPlayStreamQualityList) {
            totalQuality += quality;
        }

        double totalFPS = 0.0;
        for (Double fps : mPlayVedioFPS) {
            totalFPS += fps;
        }
        double totalBitrate = 0.0;
        for (Double bitrate : mPlayVedioBitrate) {
            totalBitrate += bitrate;
        }
        if (mPlayStreamQualityList.size() > 0) {
            // Math.rint rounds halves to even, so quality samples 2 and 3 average 2.5 and report
            // 2.
            totalQuality = (int) Math.rint((double) totalQuality / (double) mPlayStreamQualityList.size());
            totalFPS = totalFPS / (double) mPlayStreamQualityList.size();
            totalBitrate = totalBitrate / (double) mPlayStreamQualityList.size();
        }

        // Delay values are formatted as decimal strings in the English locale, and the lists are
        // cleared only after the report call returns.
        ReportManager.reportNetstateMessage(String.format(Locale.ENGLISH, "%d", midValue), String.format(Locale.ENGLISH, "%d", max),sdkType,totalQuality,totalFPS,totalBitrate);
        reset();
    }

    private void reset() {
        mChanelDelayList.clear();
        mPlayStreamQualityList.clear();
        mPlayVedioFPS.clear();
        mPlayVedioBitrate.clear();
    }
}
