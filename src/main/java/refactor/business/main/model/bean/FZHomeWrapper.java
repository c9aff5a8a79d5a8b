/*
 * Home page section model, where module names the list or ad the section carries. The nested
 * Album, Course and BestShow map server fields onto FZICourseVideo so that different items can
 * share one list display. getCourseData takes the first non-empty list in a fixed order, and
 * getKey builds a module_id identity. Book reuses FZCourseAlbum unchanged, and Slider adds an
 * ad-request flag and an AdDelegate to FZBaseAd.
 */
package refactor.business.main.model.bean;

import com.fz.lib.adwarpper.delegate.AdDelegate;

import java.util.ArrayList;
import java.util.List;

import refactor.business.advert.model.FZBaseAd;
import refactor.common.base.FZBean;

/**
 * "id":1,
 "title":"轮播图",
 "type":"pc_class",
 "module":"slider"
 */
public class FZHomeWrapper implements FZBean {
    public static final String MODULE_AD = "ad";
    public static final String MODULE_COURSE = "course";
    public static final String MODULE_ALBUM = "album";
    public static final String MODULE_MY_ALBUM = "my_album";
    public static final String MODULE_BEST_SHOW = "best_show";
    public static final String MODULE_SLIDER = "slider";
    public static final String MODULE_ISHOW = "ishow";

    public static final String MODULE_SHOW = "show";
    public static final String MODULE_HOT_COURSE = "month_hot_course";

    public boolean isShowRank;//附近
    public String id;

    public String title;
    public String type;
    public String module;
    public String icon;//图标地址，icon和cover同时存在时，优先显示cover
    public String cover;//封面地址
    public List<BestShow> best_show;
    public List<Course> course;
    public List<Album> album;
    public List<Book> my_album;
    public List<BestShow> show;
    public List<FZBaseAd> slider;
    public FZBaseAd ad;
    public List<Course> month_hot_course;//临时课

    /**
     * Joins by string concatenation: module "course" with id "3" gives "course_3", and a null
     * module gives "null_3".
     */
    public String getKey() {
        return module + "_" + id;
    }

    /**
     * Only one list is used: the first that is non-null and non-empty, in the order course,
     * best_show, album, show, month_hot_course. For example, with course empty, album holding 2
     * items and show holding 3, the result holds the 2 albums. my_album, slider and ad are never
     * included. A new list is returned each time and is empty if every list is empty.
     */
    public List<FZICourseVideo> getCourseData() {
        List<FZICourseVideo> result = new ArrayList<>();
        if(course != null && !course.isEmpty()) {
            result.addAll(course);
        } else if(best_show != null && !best_show.isEmpty()) {
            result.addAll(best_show);
        } else if(album != null && !album.isEmpty()) {
            result.addAll(album);
        } else if(show != null && !show.isEmpty()) {
            result.addAll(show);
        } else if(month_hot_course != null && !month_hot_course.isEmpty()) {
            result.addAll(month_hot_course);
        }
        return result;
    }

    /**
     * Checks only the album list, even when a different list would win in getCourseData.
     */
    public boolean isAlbum(){
        return album != null && !album.isEmpty();
    }

    /**
     * Returns true for every section regardless of its lists.
     */
    public boolean hasData() {
        return true;
    }

    /**
     * Album maps its title to album_title and its count to the views text, and reports isAlbum as
     * true.
     */
    public static class Album extends FZBaseCourseVideo {
        public String album_title;
        public String sub_title;
        public long create_time;
        public String views;
        public String pic;
        public String id;

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getTitle() {
            return album_title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getCount() {
            return views;
        }

        /**
         * Uses the inherited is_vip, so isVipAlbum and isVipCourse agree for albums.
         */
        @Override
        public boolean isVipAlbum() {
            return is_vip >= 1;
        }

        @Override
        public boolean isAlbum() {
            return true;
        }
    }

    /**
     * Course keeps is_collect private and exposes it only through isCollected, which is true at 1.
     * Vip and purchase flags come from the base class.
     */
    public static class Course extends FZBaseCourseVideo {
        public String pic;
        public String id;
        public String title;
        public String sub_title;
        public String create_time;
        public String views;
        public String video;
        private int is_collect;

        public boolean isCollected(){
            return is_collect == 1;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getCount() {
            return views;
        }

        @Override
        public boolean isVipAlbum() {
            return false;
        }
    }

    /**
     * BestShow shows the performer rather than the course: the title is the nickname, the subtitle
     * is the course title, the count is supports, and the uid is exposed.
     */
    public static class BestShow extends FZBaseCourseVideo {
        public String course_title;
        public String album_id;
        public String course_id;
        public String pic;
        public String id;
        public String uid;
        public int is_talent;
        public String avatar;
        public String nickname;
        public String supports;
        public String video;
        public String create_time;
        public String school;
        public String area;
        public String show_pic;
        private int show_vip;//0不是vip，1是vip，针对单节课

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getTitle() {
            return nickname;
        }

        @Override
        public String getSubTitle() {
            return course_title;
        }

        @Override
        public String getHead() {
            // Falls back to the string "1" when avatar is null or empty.
            return (avatar != null) && !avatar.isEmpty() ? avatar : "1";
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getCount() {
            return supports;
        }

        /**
         * Reads show_vip instead of is_vip, while the inherited isVip still reads is_vip, so the
         * two answers can differ for the same item.
         */
        @Override
        public boolean isVipCourse() {
            return show_vip >= 1;
        }

        @Override
        public boolean isVipAlbum() {
            return false;
        }
    }

    public static class Book extends FZCourseAlbum {
    }

    public static class Slider extends FZBaseAd {
        public boolean isAdRequested;
        public AdDelegate adDelegate;
    }
}
