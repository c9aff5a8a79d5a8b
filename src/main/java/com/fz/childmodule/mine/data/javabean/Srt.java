/*
 * Holds one subtitle line with its start and end times and its text, along with recording paths
 * and lengths, a resume position, a speech grading result and display flags. getTimeLen works out
 * the duration from beginTime and endTime and, as a side effect, stores it in timeLen when the
 * bounds are valid.
 */
package com.fz.childmodule.mine.data.javabean;

import androidx.annotation.Keep;

import com.fz.lib.lib_grade.GradeResult;

import java.io.Serializable;

@Keep
public class Srt implements Serializable {
    public static final long serialVersionUID = 1;
    public int beginTime; //开始时间
    public int endTime; //结束时间
    public String srtBody; //内容
    public String recordFilePath; //开始录制的位置 发送到服务器的数据的开始录音位置
    public String recordOriginalPath;//录制的音频原文件路径 用来前端显示
    public String recordFilePathOri;//原始录制的数据
    public int recordDataLen;//录制的数据的长度
    public int totalDataLen; //录音的总长度
    public int timeLen;//录制的时间长度
    public int dubCount;//配音的次数

    //用来记录暂停的位置，方便从该位置"接着听"
    public long pausePosition;

    //这个是做语音评测的结果
    public GradeResult gradeResult;
    public boolean isEnable;//是否可编辑
    public boolean isShowTextTip;//显示文字评测建议
    public boolean isShowImgTip;//显示整体评分建议
    public boolean isShowWordErrorTip;//展示错词

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    //录制过的视频，本地的文件地址
    public String getRecordFilePath() {
        return recordFilePath;
    }

    public void setRecordFilePath(String recordFilePath) {
        this.recordFilePath = recordFilePath;
    }

    public String getSrtBody() {
        return srtBody;
    }

    public void setSrtBody(String srtBody) {
        this.srtBody = srtBody;
    }

    public int getTimeLen() {
        // A negative start or a non-positive end returns 0 and leaves timeLen unchanged; for
        // example, begin 0 and end 0 gives 0.
        if (beginTime < 0 || endTime <= 0) {
            return 0;
        }
        // Reversed bounds also return 0 without changing timeLen.
        if (endTime < beginTime) {
            return 0;
        }
        // For example, begin 1200 and end 3500 gives 2300, in the same unit as the two bounds.
        timeLen = endTime - beginTime;
        return timeLen;
    }

    public int getRecordDataLen() {
        return recordDataLen;
    }

    public void setRecordDataLen(int recordDataLen) {
        this.recordDataLen = recordDataLen;
    }

    public int getTotalDataLen() {
        return totalDataLen;
    }

    public void setTotalDataLen(int totalDataLen) {
        this.totalDataLen = totalDataLen;
    }

    public long getPausePosition() {
        return pausePosition;
    }

    public void setPausePosition(long pausePosition) {
        this.pausePosition = pausePosition;
    }


    @Override
    public String toString() {
        // Produces "begin:end:body", such as "1200:3500:Hello"; a null body prints as "null".
        return new StringBuilder("")
                .append(beginTime)
                .append(":")
                .append(endTime)
                .append(":")
                .append(srtBody)
                .toString();
    }
}
