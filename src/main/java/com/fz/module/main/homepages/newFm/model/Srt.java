/*
 * Serializable record of one timed segment: its begin and end times, its text, two recording file
 * paths and data lengths, with plain getters and setters. getTimeLen derives the duration from the
 * two times and stores it in timeLen, and toString renders the times and text.
 */
package com.fz.module.main.homepages.newFm.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class Srt implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int beginTime;
    public int endTime;
    public String srtBody;
    public String recordFilePath;
    public String recordFilePathOri;
    public int totalDataLen;
    public int recordDataLen;
    /**
     * Written only by getTimeLen, and its early returns of 0 leave it unchanged. It has no setter.
     */
    public int timeLen;
    public static final long serialVersionUID = 1L;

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

    public int getTimeLen() {
        // Returns 0 for a negative begin, an end of 0 or less, or an end before the begin.
        // Otherwise begin 1500 and end 4200, for example, give 2700, and equal times give 0.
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
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 33253, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 33253, new Class[0], String.class);
        }
        StringBuilder sbb = new StringBuilder("");
        // Produces begin:end:body, for example "1500:4200:hello". A null body appears as "null".
        sbb.append(this.beginTime).append(":").append(this.endTime).append(":").append(this.srtBody);
        return sbb.toString();
    }
}
