/*
 * Holds one subtitle line: its timing, recording and grading state, and display flags. srtBody
 * keeps an English part and a Chinese part separated by a carriage return, and the two getters
 * split them apart.
 */
package com.fz.childdubbing.weex.loseWeight;

import android.text.TextUtils;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeResult;

public class FZSrt implements IKeep {
    public int beginTime;
    public int endTime;
    public int timeLen;

    public String srtBody;

    public boolean isCanDub = true;

    public boolean isRecording;
    public boolean isPlayingRecord;

    public int recordTime;
    public int recordDataLen;
    public int totalDataLen;

    public String roleName;
    public int sex;
    public String recordOriginalPath;
    public String recordFilePath;

    public GradeResult gradeResult;

    public int dubCount;
    public boolean isCooperation;

    // 视频配音功能UI
    public boolean isEnable;// 此句是否可以配音
    public boolean isShowTextTip;
    public boolean isShowImgTip;
    public boolean isShowTip;// 提示角色名
    public boolean isShowWordErrorTip;// 错字提示
    public boolean isCanShowScore;// 是否可以显示分数

    public boolean isInitOk;

    public String getSrtBodyEn() {
        if (TextUtils.isEmpty(srtBody)) {
            return "";
        }

        // Returns the text before the first \r. With no \r the whole body is returned.
        return srtBody.split("\r")[0];
    }

    public String getSrtBodyCn() {
        if (TextUtils.isEmpty(srtBody)) {
            return "";
        }

        // Example: "Hi\rNi hao\n" gives "Ni hao" with the newline removed. A body without a \r
        // after its first part is returned whole, newlines included.
        if (srtBody.split("\r").length > 1) {
            return srtBody.split("\r")[1].replaceAll("\n", "");
        }

        return srtBody;
    }
}
