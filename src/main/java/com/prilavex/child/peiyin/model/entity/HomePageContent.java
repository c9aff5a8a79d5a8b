/*
 * Serializable container that groups a module name, title, cover and counters with several typed
 * lists (slider items, channels, albums, courses, shows, books) and one FZBaseAd. It has no logic,
 * so any list or the ad stays null unless something assigns it.
 */
package com.prilavex.child.peiyin.model.entity;

import com.prilavex.child.peiyin.activity.maintabs.HomeNavigationItem;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;

import java.io.Serializable;
import java.util.List;

import refactor.business.advert.model.FZBaseAd;
import refactor.business.main.model.bean.FZAnimaStar;
import refactor.business.main.model.bean.FZHomeWrapper;

public class HomePageContent implements Serializable {
    private static final long serialVersionUID = 1L;
    public String module;
    public String title;
    public int id;
    public String icon;
    public List<HomeTopItem> slider; // banner
    public List<HomeNavigationItem> channel;
    public List<CourseAlbum> album; // 口语秀
    /**
     * Written fully qualified so the type comes from model.database.course, not from this package.
     */
    public List<com.prilavex.child.peiyin.model.database.course.Course> course; // 视频课
    public List<FZAnimaStar> album_bag; //培优专区
    public List<DubbingArt> show; // 配音秀
    public List<DubbingArt> best_show; // 精品配音秀
    public FZBaseAd ad; // 广告
    public String cover; // 封面图URL
    public String snum;
    public int rand;
    public List<FZHomeWrapper.Book> my_album; // 绘本
}
