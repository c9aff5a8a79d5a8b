/*
 * Filter configuration made of categories, sort choices and choose groups, where each option is a
 * name and value pair.
 */
package com.fz.childmodule.mclass.data.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FZGroupCategory {

    public List<CategoryBean> category;

    public List<SortBean> sort;

    public List<ChooseBean> choose;

    @Keep
    public static class CategoryBean{

        public String id;
        public String type;
        public String title;
    }

    @Keep
    public static class SortBean {

        public String key;
        public String name;
        public List<ListBean> list;


        @Keep
        public static class ListBean {

            public String name;
            public String value;
        }
    }

    @Keep
    public static class ChooseBean {

        public String key;
        public String name;
        public String checked;

        public int position;
        public List<ListBeanX> list;


        @Keep
        public static class ListBeanX {

            public String name;
            public String value;
            public boolean isSelected;
        }
    }
}
