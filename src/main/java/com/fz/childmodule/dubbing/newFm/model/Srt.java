/*
 * Holds one subtitle segment with plain accessors: its begin and end times, its body text, two
 * recording file paths and two data length counters. getTimeLen derives the segment length from
 * the two times, and toString renders the times and the text as one string.
 */
package com.fz.childmodule.dubbing.newFm.model;

import app.util.CommonHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * srt片断实体类
 */
public class Srt implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so a serialized Srt still deserializes after compatible changes to this class, instead
     * of failing on a recomputed ID.
     */
    public static final long serialVersionUID = 1L;

    public String recordFilePath;

    public String recordFilePathOri;

    public int beginTime;

    public int endTime;

    /**
     * Cached length, refreshed only when getTimeLen sees valid times; read directly, it may be
     * stale.
     */
    public int timeLen;

    public String srtBody;							//srt中的正文部分

    public int totalDataLen;

    public int recordDataLen;

    public int getBeginTime() {
        return beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public int getRecordDataLen() {
        return recordDataLen;
    }

    public String getRecordFilePath() {
        return recordFilePath;
    }

    public String getRecordFilePathOri() {
        return recordFilePathOri;
    }

    public String getSrtBody() {
        return srtBody;
    }

    /**
     * Returns endTime minus beginTime and stores it in timeLen, so 1000 and 3500 give 2500. It
     * returns 0 without touching timeLen when beginTime is negative, when endTime is zero or less,
     * or when endTime precedes beginTime.
     */
    public int getTimeLen() {
        if (beginTime < 0 || endTime <= 0) {
            return 0;
        }

        if (endTime < beginTime) {
            return 0;
        }

        timeLen = endTime - beginTime;

        return timeLen;
    }

    public int getTotalDataLen() {
        return totalDataLen;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public void setRecordDataLen(int recordDataLen) {
        this.recordDataLen = recordDataLen;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public void setRecordFilePathOri(String recordFilePathOri) {
        this.recordFilePathOri = recordFilePathOri;
    }

    public void setSrtBody(String srtBody) {
        this.srtBody = srtBody;
    }

    public void setTotalDataLen(int totalDataLen) {
        this.totalDataLen = totalDataLen;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4509, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Joins begin, end and body with colons on the builder CommonHelper seeds with an empty
        // string, so 1000, 3500 and "Hi" yield 1000:3500:Hi; a null body appends "null".
        StringBuilder builder = CommonHelper.newBuilderOf("");
        builder.append(beginTime)
                .append(":")
                .append(endTime)
                .append(":")
                .append(srtBody);

        return builder.toString();
    }
}
