package com.fz.lib.lib_grade.xiansheng.response.realtime;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CnPredRealTimeResult {

//    accuracy	    float	    准确度
//    precision	    float	    精确度
//    delaytime	    int	        网络传输时延(毫秒)
//    overall	    float	    总分
//    version	    string	    语音识别引擎版本信息
//    fluency	    float	    流畅度
//    rank	        int	        结果的百分划等级，表示评测结果在所有评测样本中的位置
//    wavetime	    int	        用户语音时长(毫秒)
//    integrity	    float	    完整度

    public static class SntDetail{
//        end	        int	        音素/音节/字/词/句在音频文件中的结束时间 （单位：帧）
//        score	        float	    音素/音节/汉语字符的评分，（音素：如果不是字符是数字交叉类型题目，是音标评分；汉语音节：是汉语字符的音节评分）；
//        value	        string	    音素/音节/字/词/句的单元名；
//        start	        int	        音素/音节/字/词/句在音频文件中的开始时间 （单位：帧）
//        dur	        int	        单元时长 （单位：帧）
//
//---dp_type字段含义
//
//        phone：音素，为基本单位
//        syll：音节
//        wrd：词
//        char：字。中文试题为汉字，字典试题为英文字母
//        snt：句子

        public String dp_type;
        /**
         * start, end and dur count frames, not milliseconds, unlike delaytime and wavetime.
         */
        public int end;
        public float score;
        public int start;
        public int dur;
        /**
         * The JSON key is "char", mapped here because it is a Java keyword.
         */
        @SerializedName("char")
        public String value;
    }


    public float accuracy;
    public float precision;
    public int delaytime;
    public float overall;
    public String version;
    public float fluency;
    public int rank;
    /**
     * May be absent; CnPredRealTimeResultParser checks it for null before iterating.
     */
    public List<SntDetail> realtime_details;
    public int wavetime;
    public float integrity;

}
