package com.fz.childmodule.stage.weex.module;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.lib_grade.GradeResult;

/**
 * Per-sentence dubbing state, held in public mutable fields. isCanDub starts true, so a new
 * sentence can be dubbed until something clears it. The duration fields are plain ints, and the
 * code shown fixes no unit for them.
 */
@Keep
public class DubbingSrt implements IKeep {
    // 是否可以进入配音环节(当其中某一个句子配错就不能继续后面的配音工作)
    public boolean isCanDub = true;
    //音频开始时间
    public int beginTime;
    //音频结束时间
    public int endTime;
    //音频长度
    public int timeLen;
    public boolean isEnable;
    public boolean isInitOk;
    //是否显示跟读提示
    public boolean isShowTip;
    //是否在录音
    public boolean isRecording;
    //原音录制时长
    public int recordTime;
    //原音录制文件包含的数据长度
    public int totalDataLen;
    //原音录制文件包含的数据长度
    public int recordDataLen;
    //原音录制文件 pcm格式
    public String recordOriginalPath;
    //原音录制文件 mp3格式
    public String recordFilePath;
    //原音录制评分结果
    public GradeResult gradeResult;
    //是否显示跟读首页点读提示
    public boolean isShowTextTip;
    //是否显示跟读首页图片点读提示
    public boolean isShowImgTip;
    //是否显示跟读错词点读提示
    public boolean isShowWordErrorTip;
    //是否在播放原音（处于暂停状态）
    public boolean isPlayingRecord;
    //原音播放次数
    public int dubCount;
    //是否可以显示评分框
    public boolean isCanShowScore;
    //原音播放字幕内容
    public String srtBody;
    //中文字幕
    public String srtBodyCn;
    //小朋友性别
    public int sex;

}
