/*
 * Holds a category node with its sub-categories and turns them into filter options. getSubList
 * returns the SubBean entries behind an extra leading option whose id is the comma-joined ids of
 * all of them, built by getIds, so that one option carries every sub id. SubBean implements
 * VideoFilterSubInfo directly and keeps its own selection flag.
 */
package com.fz.childmodule.mclass.data.bean;

import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class NatureItem implements IKeep {
    /**
     * 配音id
     */
    public static final String NATURE_ID_DUB_LIST = "";
    public String id;
    public String pic;
    public String nature_title;
    public String is_recom;
    public String pid;
    public List<SubBean> sub;
    public boolean mIsSelected;
    /**
     * Starts true unless the four-argument constructor passes false.
     */
    public boolean mHasSubList = true;

    public NatureItem() {
    }

    public NatureItem(String id, String text, boolean isSelected, boolean hasSubList) {
        nature_title = text;
        mIsSelected = isSelected;
        this.id = id;
        mHasSubList = hasSubList;
    }

    /**
     * Appends each id followed by a comma, so ids 3 and 7 give 3,7, with a trailing comma.
     */
    private String getIds(List<? extends VideoFilterSubInfo> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 9526, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        for (VideoFilterSubInfo info : list) {
            builder.append(info.getId() + ",");
        }
        return builder.toString();
    }

    public List<VideoFilterSubInfo> getSubList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9525, new Class[0], List.class);
        if (result.isSupported) {
            return (List<VideoFilterSubInfo>) result.result;
        }
        // A null or empty sub gives null rather than an empty list, so callers must check for
        // null.
        if (Utils.isListEmpty(sub)) {
            return null;
        } else {
            List<VideoFilterSubInfo> list = new ArrayList<>();
            // Synthetic first option: its id is recomputed from sub on each getId call, and its
            // selection flag is separate from those of the SubBean entries.
            list.add(new VideoFilterSubInfo() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String getTitle() {
                    return "";
                }

                @Override
                public String getId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9528, new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    return getIds(sub);
                }

                public boolean isSelected;

                @Override
                public boolean isSelected() {
                    return isSelected;
                }

                @Override
                public void setSelected(boolean selected) {
                    isSelected = selected;
                }
            });

            // The SubBean objects themselves are added, so calling setSelected on these options
            // changes the beans held in sub.
            list.addAll(sub);

            return list;
        }
    }

    public static class SubBean implements IKeep, VideoFilterSubInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String id;
        public String pic;
        public String nature_title;
        public String is_recom;
        public String pid;
        public boolean mIsSelected;

        @Override
        public String getTitle() {
            return nature_title;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public boolean isSelected() {
            return mIsSelected;
        }

        @Override
        public void setSelected(boolean selected) {
            mIsSelected = selected;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
