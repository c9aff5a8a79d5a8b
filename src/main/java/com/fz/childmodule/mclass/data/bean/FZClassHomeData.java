/*
 * Holds one module of the class home screen: a module key, title and icon, plus lists of
 * quick-entry channels, banner ads, works and recommended classes.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.io.Serializable;
import java.util.List;

/*** 填充班级Fragment数据类*/
public class FZClassHomeData implements Serializable, IKeep {

    public String module;
    public String title;
    public String icon;
    public List<Channel> channel;//课程页快速入口
    public List<FZAdvertBean> banner; //首页Banner
    public List<FZTask> work; //作品列表
    public List<FZClassBean> group; //重点班推荐（暂无用）


    public class Channel implements Serializable,IKeep{
        public String title;
        public String icon;
        public String module;
    }
}
