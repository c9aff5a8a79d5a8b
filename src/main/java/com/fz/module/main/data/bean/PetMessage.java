package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class PetMessage implements IKeep {
    /**
     * is_repeat holds the string "0" or "1", not a boolean.
     */
    public static final String NO_REPEAT = "0";
    public static final String REPEAT = "1";

    //消息id
    public String id;
    //消息类型
    public String type;
    //消息图片
    public String pic;
    //消息内容
    public String msg;
    //跳转路径
    public String scheme;
    //准入条件
    public String condition;
    //消息状态
    public String status;
    //是否是重复弹窗 0不重复 1重复
    public String is_repeat;
    //创建时间
    public String create_time;
    //音频地址
    public String audio;
}
