/*
 * Holds one module's data as public fields, with nested types for the item shapes. Each MODULE_
 * constant equals the name of the field that carries that module's items; for example,
 * MODULE_HOT_COURSE is "month_hot_course", which matches the month_hot_course list. Course and
 * Album both extend FZBaseCourseVideo, so getCourseData can merge whichever course-like list is
 * filled into one list of FZICourseVideo, choosing it by a fixed priority. getKey joins module and
 * id into a string key, and the remaining getters and setters only read and write their matching
 * fields.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Nullable;

import com.fz.lib.childbase.data.IKeep;
import com.fz.lib.childbase.data.javabean.FZBaseCourseVideo;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Every list and advert field starts null because none has an initializer, which is why
 * getCourseData and isAlbum check for null before isEmpty; callers of the plain getters must do
 * the same.
 */
public class FZHomeWrapper implements IKeep {

    /**
     * Each value equals a field name below, so a module string lines up with the field holding its
     * items, such as MODULE_LIMIT_FREE "limit_free" and the limit_free list.
     */
    public static final String MODULE_SLIDER = "slider";
    public static final String MODULE_CHANNEL = "channel";
    public static final String MODULE_ALBUM = "album";
    public static final String MODULE_COURSE = "course";
    public static final String MODULE_THEME = "theme";
    public static final String MODULE_THEME_BAG = "theme_bag";
    public static final String MODULE_HOME_TAB = "home_tab";
    public static final String MODULE_AD = "ad";
    public static final String MODULE_HOME_UP = "home_up";
    public static final String MODULE_HOT_COURSE = "month_hot_course";
    public static final String MODULE_HOT_SEARCH = "hot_search";
    public static final String MODULE_COMMON_AD = "common_ad";
    public static final String MODULE_GUESS_ALBUM = "guess_album";
    public static final String MODULE_ALBUM_CENTER = "album_center";
    public static final String MODULE_ALBUM_BAG = "album_bag";
    public static final String MODULE_LIMIT_FREE = "limit_free";

    /**
     * id and module together form the key returned by getKey.
     */
    public String id;
    public String icon;
    public String module;

    public String title;
    public String sub_title;
    public String cover;
    public String snum;
    public String type;

    public List<Slider> slider;//轮播
    public List<Channel> channel;//频道
    public List<Course> course;
    public List<HomeGuessAlbum> guess_album;
    public List<Album> album_center;
    public List<Album> album;
    public List<Album> limit_free;
    /**
     * ad and home_up are single adverts rather than lists, and getCourseData never includes them.
     */
    public HomeAdvert ad;
    public HomeAdvert home_up;
    /**
     * Each VideoSingle may wrap either an album or a course; getCourseData unwraps each one by its
     * isAlbum flag.
     */
    public List<HomeThemeBagWrapper.VideoSingle> theme;
    public String themeModule;
    public List<HomeThemeBagWrapper.HomeSingleTheme> theme_bag;
    public List<HomeTabWrapper> home_tab;
    public List<Course> month_hot_course;
    public List<HomeHotSearch> hot_search;
    public List<Slider> common_ad;
    public List<CartoonStarsAlbum> album_bag;

    public boolean isRefresh;
    public String limited_free_start_time;//起始时间戳(秒)
    public String limited_free_end_time;//结束时间戳(秒)

    /**
     * A convenience form of the method below; its result is always a new list, which is empty when
     * no course-like field has items.
     */
    public List<FZICourseVideo> getCourseData() {
        return getCourseData(null);
    }

    /**
     * Fills a new list from the first non-empty source in this order: course, month_hot_course,
     * album_center, theme, album, limit_free. Once one source matches, the later ones are ignored.
     * For example, if course is empty and month_hot_course has 3 items, the result is those 3
     * items even when album is also filled. Reordering the branches changes which source wins when
     * several are filled. If every source is null or empty, the result is empty, never null.
     */
    public List<FZICourseVideo> getCourseData(@Nullable String module) {
        List<FZICourseVideo> data = new ArrayList<>();
        if (course != null && !course.isEmpty()) {
            // addAll copies the element references into the new list, so adding to or removing
            // from the result leaves course itself unchanged.
            data.addAll(course);
        } else if (month_hot_course != null && !month_hot_course.isEmpty()) {
            data.addAll(month_hot_course);
        } else if (album_center != null && !album_center.isEmpty()) {
            data.addAll(album_center);
        } else if (theme != null && !theme.isEmpty()) {
            // Each theme entry adds exactly one item, keeping the theme order: its album when
            // isAlbum() is true, otherwise its course.
            for (int i = 0; i < theme.size(); i++) {
                if (theme.get(i).isAlbum()) {
                    data.add(theme.get(i).album);
                } else {
                    data.add(theme.get(i).course);
                }
            }
        } else if (album != null && !album.isEmpty()) {
            data.addAll(album);
        } else if (limit_free != null && !limit_free.isEmpty()) {
            data.addAll(limit_free);
        }

        return data;
    }

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getModule() {
        return module;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getCover() {
        return cover;
    }

    public List<HomeThemeBagWrapper.VideoSingle> getTheme() {
        return theme;
    }

    public String getThemeModule() {
        return themeModule;
    }

    /**
     * Joins the two parts with an underscore, so module "course" and id "12" give "course_12". A
     * null part becomes the text "null", following Java string concatenation.
     */
    public String getKey() {
        return module + "_" + id;
    }

    public List<HomeThemeBagWrapper.HomeSingleTheme> getTheme_bag() {
        return theme_bag;
    }

    public List<HomeTabWrapper> getHome_tab() {
        return home_tab;
    }

    public List<Course> getMonth_hot_course() {
        return month_hot_course;
    }

    public String getSnum() {
        return snum;
    }

    public List<HomeHotSearch> getHot_search() {
        return hot_search;
    }

    public List<Album> getAlbum_center() {
        return album_center;
    }

    public String getType() {
        return type;
    }

    public List<Album> getAlbum() {
        return album;
    }

    public HomeAdvert getHome_up() {
        return home_up;
    }

    public HomeAdvert getAd() {
        return ad;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setTheme(List<HomeThemeBagWrapper.VideoSingle> theme) {
        this.theme = theme;
    }

    public void setThemeModule(String themeModule) {
        this.themeModule = themeModule;
    }

    public void setTheme_bag(List<HomeThemeBagWrapper.HomeSingleTheme> theme_bag) {
        this.theme_bag = theme_bag;
    }

    public void setHome_tab(List<HomeTabWrapper> home_tab) {
        this.home_tab = home_tab;
    }

    public void setMonth_hot_course(List<Course> month_hot_course) {
        this.month_hot_course = month_hot_course;
    }

    public void setSnum(String snum) {
        this.snum = snum;
    }

    public void setHot_search(List<HomeHotSearch> hot_search) {
        this.hot_search = hot_search;
    }

    public void setAlbum_center(List<Album> album_center) {
        this.album_center = album_center;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAlbum(List<Album> album) {
        this.album = album;
    }

    public List<Course> getCourse() {
        return course;
    }

    public List<Channel> getChannel() {
        return channel;
    }

    public List<Slider> getSlider() {
        return slider;
    }

    public void setCourse(List<Course> course) {
        this.course = course;
    }

    public void setChannel(List<Channel> channel) {
        this.channel = channel;
    }

    public void setSlider(List<Slider> slider) {
        this.slider = slider;
    }

    public void setHome_up(HomeAdvert home_up) {
        this.home_up = home_up;
    }

    public void setAd(HomeAdvert ad) {
        this.ad = ad;
    }

    /**
     * True only for a non-empty album list; album_center, limit_free and the other lists do not
     * count.
     */
    public boolean isAlbum() {
        return album != null && !album.isEmpty();
    }

    public List<HomeGuessAlbum> getGuess_album() {
        return guess_album;
    }
    public void setGuess_album(List<HomeGuessAlbum> guess_album) {
        this.guess_album = guess_album;
    }

    /**
     * 频道
     */
    public static class Channel implements IKeep {
        /**
         * Known values of the module field below; for example, MODULE_STUDY_PLAN is "study_plan".
         */
        public static final String MODULE_STUDY_PLAN = "study_plan";//学习计划
        public static final String MODULE_STUDY_SCHEME = "scheme";//学习方案
        public static final String MODULE_CATE = "cate";//专辑分类
        public static final String MODULE_MY_ALBUM = "my_album";//我收藏的专辑
        public static final String MOUDLE_RANK = "show_top";//排行榜
        public static final String MODULE_CALLATION = "click_book";//点读书架
        public static final String MODULE_WEB = "h5entrance";//h5入口
        public static final String MOUDLE_ACTIVITY = "activity";//活动
        public static final String MOUDLE_SIGN = "sign";//签到
        public static final String MODULE_ALBUM = "album";//专辑
        public static final String MOUDLE_VIP = "vip_index";//会员首页
        public static final String MODULE_COURSE = "course";//课程
        public static final String MODULE_ABCTIME_BOOK = "abctime_book";
        public static final String MODULE_SHOP = "youzan_shop";//有赞商城
        public static final String MODULE_COOPERATION = "cooperate_show";//合作品牌


        public String id;
        public String module;//study_plan:学习计划
        public String url;
        public String pic;
        public String title;
    }

    /**
     * 轮播图
     */
    public static class Slider implements IKeep {

        /**
         * Every field here is a String, numeric-looking ones such as score, weight and sort
         * included, so callers must parse them before doing arithmetic.
         */
        public String id;
        public String pic;
        public String type;
        public String tyid;//类型id
        public String scheme_url;//建议跳转地址
        public String content;
        public String son_type;
        public String is_share;
        public String url;
        public String share_pic;
        public String tag;
        public String title;
        public String html;
        public String score_type;
        public String score;
        public String sub_title;
        public String show_type;
        public String shows;
        public String show_id;
        public String views;
        public String reg_days;
        public String rule_id;
        public String end_days;
        public String pshow;
        public String user_type;
        public String create_time;
        public String weight;
        public String sort;

        public boolean mIsSelected;//非接口字段

    }

    /**
     * num is a String here, while FZHomeBagTitle keeps its num as an int.
     */
    public static class Bag implements IKeep {
        public String id;
        public String title;
        public String module;
        public String icon;
        public String sort;
        public String num;
    }

    /**
     * 广告
     */
    public static class Ad implements IKeep {
        /**
         * show_type and is_share are ints here, unlike the String fields of the same names in
         * Slider.
         */
        public String id;
        public String pic;
        public int show_type;
        public String type;
        public String tyid;
        public String son_type;
        public String scheme_url;//普通方案地址
        public String url;
        public String title;
        public String content;
        public String share_pic;
        public int is_share;
        public String click_nature;
        public String mADSite;

    }

    /**
     * 课程
     */
    public static class Course extends FZBaseCourseVideo {

        /**
         * These two flags back the setVisible/isVisible and setFirst/isFirst overrides below.
         */
        public boolean isVisible;
        public boolean isFirst;//非接口字段
        public String id;
        public String pic;
        public String title;
        public String sub_title;
        public String create_time;
        public String views;
        public String shows;
        public String limited_free_start_time;
        public String limited_free_end_time;

        /**
         * True only while the current time lies strictly between the two values. Both values are
         * seconds, so each is multiplied by 1000 before it is compared with Date milliseconds. For
         * example, start "100" and end "200" give a window from 100000 to 200000 ms, exclusive at
         * both ends.
         */
        @Override
        public boolean isTimeLimitFree() {
            try {
                // A blank start or end means there is no window, so the answer is false before any
                // parsing.
                if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) return false;
                Date date = new Date();
                return (Long.parseLong(limited_free_start_time) * 1000) < date.getTime() &&
                        (Long.parseLong(limited_free_end_time) * 1000) > date.getTime();
            } catch (Exception e) {
                // A value that is not a whole number, such as "12.5" or "abc", makes parseLong
                // throw and lands here, returning false instead of an exception.
                return false;
            }
        }

        /**
         * The next three overrides give fixed answers: no head, not blue and not a guess-love
         * item. FZGuessLove inherits these answers because it does not override them.
         */
        @Override
        public String getHead() {
            return null;
        }

        @Override
        public boolean isBlue() {
            return false;
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }

        @Override
        public String getId() {
            return id;
        }

        /**
         * Seen as an FZICourseVideo, a Course takes its cover from pic, its count from views and
         * its subtitle from sub_title.
         */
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
        public String getCount() {
            return views;
        }

        @Override
        public boolean isFirst() {
            return isFirst;
        }

        @Override
        public void setFirst(boolean first) {
            isFirst = first;
        }

        @Override
        public void setVisible(boolean visible) {
            isVisible = visible;
        }

        @Override
        public boolean isVisible() {
            return isVisible;
        }

    }

    /**
     * 专辑
     */
    public static class Album extends FZBaseCourseVideo {

        /**
         * create_time is a long here, while Course keeps it as a String; course_num and both
         * prices stay Strings.
         */
        public String id;
        public String album_title;
        public String pic;
        public String publish_id;
        public String course_num;
        public String album_price;
        public String album_vip_price;
        public String views;
        public String dif_volume;
        public long create_time;
        public String sub_title;
        public String limited_free_start_time;
        public String limited_free_end_time;

        /**
         * Follows the same rule as Course.isTimeLimitFree: seconds are multiplied by 1000, both
         * bounds are strict, and blank or unparsable values give false.
         */
        @Override
        public boolean isTimeLimitFree() {
            try {
                if (FZUtils.isEmptyString(limited_free_start_time) || FZUtils.isEmptyString(limited_free_end_time)) return false;
                Date date = new Date();
                return (Long.parseLong(limited_free_start_time) * 1000) < date.getTime() &&
                        (Long.parseLong(limited_free_end_time) * 1000) > date.getTime();
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public String getHead() {
            return null;
        }

        @Override
        public boolean isBlue() {
            return false;
        }

        /**
         * Always true for any Album, whatever its fields hold, so an FZICourseVideo that is an
         * Album reports itself as one.
         */
        @Override
        public boolean isAlbum() {
            return true;
        }

        @Override
        public boolean isGuessLove() {
            return false;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getCover() {
            return pic;
        }

        /**
         * The title comes from album_title, because this class has no title field.
         */
        @Override
        public String getTitle() {
            return album_title;
        }

        @Override
        public String getSubTitle() {
            return sub_title;
        }

        @Override
        public String getCount() {
            return views;
        }
    }

    /**
     * The item type of the album_bag list; it extends the exposure base item and adds plain String
     * fields.
     */
    public static class CartoonStarsAlbum extends OnItemExposeListener.BaseExposeItem implements IKeep {
        public String id;
        public String title;
        public String pic;
        public String block_id;
        public String vip_show;
        public String sort;
        public String create_time;
    }
}
