/*
 * Holds the three option lists for class search (grade, sort and dif_level). Each entry is a name
 * and value with a selection flag.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.List;

//班级搜索分类
public class SearchCate implements IKeep {
    public List<SearchCateItem> grade;
    public List<SearchCateItem> sort;
    public List<SearchCateItem> dif_level;

    public static class SearchCateItem implements IKeep {
        public String name;
        public String value;
        public boolean mIsSelected;
    }
}
