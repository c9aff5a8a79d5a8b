/*
 * Describes one section of the home page response, named by module. Each MODULE_ constant's value
 * equals the name of one field below, e.g. MODULE_FEEDS is "feeds" and the feeds list holds that
 * section's data, so the constant tells which field to read.
 */
package com.fz.module.main.data.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * 主页数据
 */
@Keep
public class HomeModule implements Serializable {
    public static final String MODULE_HOME_UP = "home_up";//首页上方
    public static final String MODULE_MAGIC_SCHOOL = "magic_school";//闯关
    public static final String MODULE_HOT_SEARCH = "hot_search";//热门搜索
    public static final String MODULE_FLOAT_AD = "ad";//浮屏广告
    public static final String MODULE_FEEDS = "feeds";//feed流
    public static final String MODULE_PET_SPACE = "pet_space";// 超级宝贝
    public static final String GUESS_AlBUM = "guess_album";//猜你喜欢

    public String module;
    public String title;
    public String sub_title;
    public String icon;
    public HomeAdvert home_up;
    /**
     * home_ups is a list kept beside the single home_up; no constant names it.
     */
    public List<HomeAdvert> home_ups;
    public HomeAdvert ad;
    public HomeMagicSchool magic_school;
    public List<HomeHotSearch> hot_search;
    public List<HomeFeeds> feeds;
    public List<HomePetSpace> pet_space;
    public List<HomeGuessAlbum> guess_album;
    public IndexMagicGamma magicGamma;
    /**
     * Only the value 0 is given a meaning here, per the note: it hides the pet.
     */
    public int is_show; // 控制是否显示Pet，当为0的时候隐藏
}
