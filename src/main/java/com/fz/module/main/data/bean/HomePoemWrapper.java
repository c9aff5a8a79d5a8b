/*
 * Carries the poem section: a category tree of Nature entries, each with a Child list, and the
 * poetry courses typed as FZHomeWrapper.Course. Nature, Child and PoetryCourse are inner,
 * non-static classes, so each instance is tied to an enclosing HomePoemWrapper.
 */
package com.fz.module.main.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

public class HomePoemWrapper implements IKeep {
    public List<Nature> natureList;
    public List<FZHomeWrapper.Course> poetryCourseList;

    //自然分类数据结构
    public class Nature implements IKeep{
        public String id;
        public String pid;
        public String title;
        public List<Child> child;

    }

    //自然分类子集列表数据结构
    public class Child implements IKeep{
        public String id;
        public String pid;
        public String title;
        /**
         * Defaults to false on construction; nothing in this class sets it.
         */
        public boolean isSelected;
    }

    //古诗课程数据结构
    public class PoetryCourse implements IKeep{
        public String title;//课程标题
        public String sub_title;//课程副标题
        public String pic;
        public String create_time;//创建时间
        public String views;//浏览数
        public String duration;
        public String shows;//加入计划课程数量
        public String assign_times;
    }
}
