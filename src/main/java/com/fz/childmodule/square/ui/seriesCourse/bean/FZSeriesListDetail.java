/*
 * Holds one series listing: a header (DetailBean) and a list of entries, each of which stands for
 * either a series or a single course. Each entry, CourseBean, implements FZICourseVideo by
 * forwarding most calls to its SeriesAlbum when album is set and to its SeriesCourse otherwise, so
 * list code can handle both kinds through one interface. Some members are not forwarded and return
 * fixed values instead. The choice of delegate depends only on the entry's own album field, never
 * on any type string.
 */
package com.fz.childmodule.square.ui.seriesCourse.bean;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;

import java.util.List;

/**
 * 系列列表展示
 */

public class FZSeriesListDetail implements IKeep {

    /**
     * Entries are CourseBean objects held directly rather than ListsBean wrappers, so
     * ListsBean.type plays no part here; each entry decides its kind from its own album field.
     */
    public List<ListsBean.CourseBean> lists;
    /**
     * Series-level header data; see DetailBean.
     */
    public DetailBean detail;

    /**
     * Pairs a type string with a CourseBean. Its isAlbum reads the string, which is a separate
     * test from CourseBean.isAlbum, which checks whether album is set.
     */
    public static class ListsBean implements IKeep {

        public String type;
        public CourseBean course;

        /**
         * True only for the exact string "album". type must be non-null, because equals is called
         * on it.
         */
        public boolean isAlbum() {
            return type.equals("album");
        }

        /**
         * Either-or entry: when album is non-null, every forwarding getter and setter uses album;
         * otherwise it uses course. At least one of the two must be set before the forwarding
         * members are called, or they dereference null.
         */
        public static class CourseBean implements IKeep, FZICourseVideo {

            // album 不为空时取系列课数据，否则取单课程数据

            //系列课
            public SeriesAlbum album;
            public SeriesCourse course;

            @Override
            public String getCount() {
                // What the count means depends on the kind: an album with course_num 8 gives "8",
                // its lesson count, while a single course gives its views string.
                return isAlbum() ? album.getCount() : course.getCount();
            }

            @Override
            public String getCover() {
                // album == null and !isAlbum() are the same test, so members written either way
                // pick the same delegate.
                return album == null ? course.getCover() : album.getCover();
            }

            @Override
            public int getDateFrom() {
                return isAlbum() ? album.getDateFrom() : course.getDateFrom();
            }

            @Override
            public int getDuration() {
                return isAlbum() ? album.getDuration() : course.getDuration();
            }

            @Override
            public String getExpId() {
                // The exp, request, retrieve and strategy ids are not forwarded and come back null
                // here, even when the delegate holds values for them.
                return null;
            }

            @Override
            public String getHead() {
                return isAlbum() ? album.getHead() : course.getHead();
            }

            @Override
            public int getIconType() {
                // Fixed at 0 here, while both delegates answer -1, so the result depends on
                // whether the wrapper or the bean itself is asked.
                return 0;
            }

            @Override
            public String getId() {
                return album == null ? course.getId() : album.getId();
            }

            @Override
            public int getMiddleImg() {
                return isAlbum() ? album.getMiddleImg() : course.getMiddleImg();
            }

            @Override
            public String getRequestId() {
                return null;
            }

            @Override
            public String getRetrieveId() {
                return null;
            }

            @Override
            public String getStrategyId() {
                return null;
            }

            @Override
            public String getSubTitle() {
                return isAlbum() ? album.getSubTitle() : course.getSubTitle();
            }

            @Override
            public String getTag() {
                return isAlbum() ? album.getTag() : course.getTag();
            }

            @Override
            public int getTagColorResId() {
                // Both delegates return R.color.c1 whatever was set, so every entry reports
                // R.color.c1.
                return isAlbum() ? album.getTagColorResId() : course.getTagColorResId();
            }

            @Override
            public String getTitle() {
                return album == null ? course.getTitle() : album.getTitle();
            }

            @Override
            public String getUid() {
                return isAlbum() ? album.getUid() : course.getUid();
            }

            @Override
            public boolean isAlbum() {
                // Every ternary and branch in this class turns on this test: an entry counts as an
                // album only because album is set.
                return album != null;
            }

            @Override
            public boolean isAudio() {
                // Audio, blue, can-select and selected are fixed at false here rather than
                // forwarded, so SeriesCourse.isBlue is never reached through this wrapper.
                return false;
            }

            @Override
            public boolean isBlue() {
                return false;
            }

            @Override
            public boolean isCanSelect() {
                return false;
            }

            @Override
            public boolean isClassic() {
                return isAlbum() ? album.isClassic() : course.isClassic();
            }

            @Override
            public boolean isCooperation() {
                return isAlbum() ? album.isCooperation() : course.isCooperation();
            }

            @Override
            public boolean isFirst() {
                return album == null ? course.isFirst() : album.isFirst();
            }

            @Override
            public boolean isFree() {
                return isAlbum() ? album.isFree() : course.isFree();
            }

            @Override
            public int isFreeEvalTime() {
                // Trial time, already narrowed from long to int by the delegate.
                return isAlbum() ? album.isFreeEvalTime() : course.isFreeEvalTime();
            }

            @Override
            public boolean isGuessLove() {
                return isAlbum() ? album.isGuessLove() : course.isGuessLove();
            }

            @Override
            public boolean isNeedBuy() {
                return isAlbum() ? album.isNeedBuy() : course.isNeedBuy();
            }

            @Override
            public boolean isSecondStudy() {
                return isAlbum() ? album.isSecondStudy() : course.isSecondStudy();
            }

            @Override
            public boolean isSelected() {
                return false;
            }

            @Override
            public boolean isStrategy() {
                return isAlbum() ? album.isStrategy() : course.isStrategy();
            }

            @Override
            public boolean isTimeLimitFree() {
                return isAlbum() ? album.isTimeLimitFree() : course.isTimeLimitFree();
            }

            @Override
            public boolean isTracked() {
                return album == null ? course.isTracked() : album.isTracked();
            }

            @Override
            public boolean isVip() {
                return isAlbum() ? album.isVip() : course.isVip();
            }

            @Override
            public boolean isVisible() {
                return album == null ? course.isVisible() : album.isVisible();
            }

            /**
             * Forwarded, but both delegates ignore setFirst, setTracked and setVisible, and their
             * matching getters return false, so these calls leave what the entry reports
             * unchanged.
             */
            @Override
            public void setFirst(boolean isFirst) {
                if (album == null) {
                    course.setFirst(isFirst);
                } else {
                    album.setFirst(isFirst);
                }
            }

            /**
             * The selection setters do nothing, which matches isCanSelect and isSelected always
             * returning false on this wrapper.
             */
            @Override
            public void setIsCanSelect(boolean isCanSelect) {

            }

            @Override
            public void setIsSelected(boolean isSelected) {

            }

            /**
             * Of the forwarded setters, only this one changes delegate state: the value lands in
             * tagNew, and getTag then returns it.
             */
            @Override
            public void setTag(String tag) {
                if (isAlbum()) {
                    album.setTag(tag);
                } else {
                    course.setTag(tag);
                }
            }

            @Override
            public void setTagColorResId(int tagColorResId) {
                if (isAlbum()) {
                    album.setTagColorResId(tagColorResId);
                } else {
                    course.setTagColorResId(tagColorResId);
                }
            }

            @Override
            public void setTracked(boolean isTracked) {
                if (album == null) {
                    course.setTracked(isTracked);
                } else {
                    album.setTracked(isTracked);
                }
            }

            @Override
            public void setVisible(boolean isVisible) {
                if (album == null) {
                    course.setVisible(isVisible);
                } else {
                    album.setVisible(isVisible);
                }
            }
        }
    }

    /**
     * Header for the whole series: id, title, description and picture as plain strings.
     */
    public static class DetailBean implements IKeep {

        public String id;
        public String title;
        public String description;
        public String pic;
    }
}
