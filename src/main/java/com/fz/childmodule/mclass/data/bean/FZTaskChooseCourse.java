package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import com.fz.lib.childbase.data.IKeep;

@Keep
public class FZTaskChooseCourse extends HomeWrapperCourse implements IKeep {
    public int dif_level;//难度 1,低 2中 3高难度
    public String institution_free; //判断是否可以收藏 0 不可收藏 1 可收藏 2 不可收藏但是可分享

}
