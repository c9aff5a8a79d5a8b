/*
 * Serializable bean for one selectable dubbing entry; the flags is_open, is_default and
 * is_selected are strings rather than booleans, while create_time is a long.
 */
package com.fz.childmodule.mine.collection.model.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;

public class FZTaskChooseDubbing implements Serializable, IKeep {

    public String name;
    public String is_open;//1

    public String description;//"42.44秒 在课程完整版内"
    public long create_time;//1515661944
    public String id;//226
    public String num;//1课 第1课时迭代加法
    public String is_default;// 0 是否是默认配音
    public String is_selected;//1
    public String pic;

}
