/*
 * Home-page category data: the current difficulty plus themed groups of books. Each group splits
 * its data list by PicBookHomeItem.isLearned, and mShowReadList decides which half getShowList
 * returns.
 */
package com.fz.childmodule.picbook.data.bean;

import com.fz.lib.childbase.data.IKeep;

import java.util.ArrayList;
import java.util.List;

public class PicBookHomeCategory implements IKeep {

    public String nowDifficult;
    public List<IllustrationListsBean> illustrationLists;

    public static class IllustrationListsBean implements IKeep {
        public String id;
        public String difficulty_id;
        public String theme_title;
        public String icon;
        public String status;
        public String sort;
        public List<PicBookHomeItem> data;

        /**
         * When true, getShowList returns learned books. When false, which is the field default, it
         * returns unlearned ones.
         */
        public boolean mShowReadList;

        /**
         * Builds a new list on each call and keeps the order of data. The data list must be
         * non-null, or the loop throws NullPointerException.
         */
        public List<PicBookHomeItem> getReadList() {
            List<PicBookHomeItem> list = new ArrayList<>();
            for (PicBookHomeItem item : data) {
                if (item.isLearned()) {
                    list.add(item);
                }
            }
            return list;
        }

        public List<PicBookHomeItem> getUnReadList() {
            List<PicBookHomeItem> list = new ArrayList<>();
            for (PicBookHomeItem item : data) {
                if (!item.isLearned()) {
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * The list is rebuilt on every call, so changes to mShowReadList or data show up on the
         * next call.
         */
        public List<PicBookHomeItem> getShowList() {
            if (mShowReadList) {
                return getReadList();
            } else {
                return getUnReadList();
            }
        }
    }
}
