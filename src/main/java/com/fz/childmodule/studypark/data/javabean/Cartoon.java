/*
 * Serializable data holder with public fields for one cartoon list entry. It carries display text,
 * mini-program path fields, purchase state through isBuy and userPackIds, and a nested BundleInfo,
 * which also implements Serializable.
 */
package com.fz.childmodule.studypark.data.javabean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

public class Cartoon implements IKeep, Serializable {
    public String id;
    public String title;
    public long update_time;
    public int status;
    public int sort;
    public long create_time;
    public String pic;
    public String mini_add_teacher_url;//根据推荐码跳转的路径
    public int isBuy;//接口返回是null，默认是0
    public String buttonText;//"去学习"/"立即购买"
    public String mini_path;//小程序路径
    public String mini_id;
    public String displayType;//列表里的item类型 ， "N":动画列表里的普通item，"S"：解锁课程跳转到天赋石的item
    public List<Integer> userPackIds;
    public BundleInfo bundleInfo;
}
