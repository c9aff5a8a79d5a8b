/*
 * Drives a picker screen listing courses, blue courses or course albums with filter tags.
 * requestList builds the paging and nature params and picks a fetch by courseType. While
 * filterTags is empty, and the type is not "collectionAlbum", it first fetches tags through $1 and
 * $2, which store them and call requestList(false) again. The $3 to $6 subscribers share the
 * presenter's state: they append to courseVideos, advance offset and clear firstPage, while
 * putParam and addParams set firstPage back to true. initParam must run before requestList,
 * because courseType is dereferenced there.
 */
package com.fz.childmodule.match.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.match.data.javaimpl.FZIFilterTag;
import com.fz.childmodule.match.net.MatchNetApi;
import com.fz.childmodule.match.ui.contract.FZPickFilterCourseContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：选择作品（课程、蓝宝石课程、课程合辑、筛选）
 */

public class FZPickFilterCoursePresenter extends FZBasePresenter implements FZPickFilterCourseContract.IPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FZPickFilterCourseContract.IView view;
    public final int type;
    /**
     * Query params for the filtered requests: tag selections, paging ("start", "rows") and
     * "nature_id".
     */
    public HashMap<String, String> params = new HashMap<>();
    public List<FZIFilterTag> filterTags = new ArrayList<>();
    public List<FZICourseVideo> courseVideos = new ArrayList<>();
    public int offset = 0;
    /**
     * While true, requestList cancels pending calls and shows loading, and the subscribers use the
     * full-screen error and empty states.
     */
    public boolean firstPage = true;
    public MatchNetApi netApi = new MatchNetApi();
    public String levelId;
    public String natureId;
    public String categoryId;
    public String courseType;
    public boolean selectMode;
    public String extraTag;
    public String role;

    public FZPickFilterCoursePresenter(FZPickFilterCourseContract.IView view, int type) {
        this.view = view;
        this.view.setPresenter(this);
        this.type = type;
    }

    @Override
    public String getCourseType() {
        return courseType;
    }

    @Override
    public boolean isSelectMode() {
        return selectMode;
    }

    @Override
    public void addParams(HashMap<String, String> args) {
        if (PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, 9167, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Resetting firstPage makes the next requestList behave as a new search.
        firstPage = true;
        this.params.putAll(args);
    }

    @Override
    public int getType() {
        return type;
    }

    /** The activity hands the pick cap in as type. */
    @Override
    public int getMaxCount() {
        return type;
    }

    /**
     * Course type decides which list is requested; categoryId and levelId go with the tag request
     * and role is kept for the page.
     */
    public void initParam(String courseType, String categoryId, String levelId, String role) {
        this.courseType = courseType;
        this.categoryId = categoryId;
        this.levelId = levelId;
        this.role = role;
    }

    /** The nature id that requestList adds to "nature_id". */
    public void setNatureId(String natureId) {
        this.natureId = natureId;
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return courseVideos;
    }

    @Override
    public void requestList(boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9159, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (firstPage) {
            unsubscribe();
            view.showLoading();
        }
        // A fresh request restarts paging at 0, while load-more keeps the offset the subscribers
        // advanced.
        if (!isLoadMore) {
            offset = 0;
        }
        params.put("start", offset + "");
        params.put("rows", "10");
        if (!TextUtils.isEmpty(natureId)) {
            if (params.containsKey("nature_id")) {
                // Commas on both sides stop partial matches. For example, with "3,15" and natureId
                // "5", the check ",3,15," against ",5," finds nothing, so the value becomes
                // "3,15,5"; with natureId "15" it stays unchanged.
                if (!("," + params.get("nature_id") + ",").contains("," + natureId + ",")) {
                    params.put("nature_id", params.get("nature_id") + "," + natureId);
                }
            } else {
                params.put("nature_id", natureId);
            }
        }

        boolean isCollect = "collectionAlbum".equals(courseType);

        /* 过滤和筛选 */
        if (filterTags != null && filterTags.size() > 0 || isCollect) {
            // Four course-like types share filterCourses and $3; any type not named here falls
            // through to albums.
            if (courseType.equals("course") || courseType.equals("month_hot_course") || courseType.equals("cooperate_show") || "second_learn".equals(courseType)) {
                requestFilterCourse(isLoadMore);
            } else if ("blue_course".equals(courseType)) {
                requestFilterBlueCourse(isLoadMore);
            } else if (isCollect) {
                requestFilterCollect(isLoadMore);
            } else {
                requestFilterAlbum(isLoadMore);
            }
        } else {
            requestNotFilterList();
        }
    }

    /* 无筛选条件时先请求筛选标签 */
    private void requestNotFilterList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9158, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String courseType = this.courseType;
        // Blue courses have their tags fetched as "month_hot_course".
        if (courseType.equals("blue_course")) {
            courseType = "month_hot_course";
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribeWithHandlers(netApi.typedCourses(courseType, categoryId, natureId),
                new FZPickFilterCoursePresenter$1(this), new FZPickFilterCoursePresenter$2(this)));
    }

    /**
     * 设置参数
     */
    public void putParam(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 9166, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Recreates the map if it is null, so putParam never fails on a missing params map.
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        // A changed filter makes the next requestList start as a first page again.
        firstPage = true;
        this.params.put(key, value);
    }

    /**
     * 请求带筛选条件的列表
     */
    private void requestFilterCourse(final boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9160, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.filterCourses(params, courseType), new FZPickFilterCoursePresenter$3(this, isLoadMore)));
    }

    /**
     * 请求带筛选条件的蓝宝石课程
     */
    private void requestFilterBlueCourse(final boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9161, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.filterBlueCourses(params), new FZPickFilterCoursePresenter$4(this, isLoadMore)));
    }

    /**
     * 请求带筛选条件的课程合辑列表
     */
    private void requestFilterAlbum(final boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9162, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.filterAlbums(params), new FZPickFilterCoursePresenter$5(this, isLoadMore)));
    }

    /**
     * 请求 collectionAlbum 类型的合辑列表
     */
    private void requestFilterCollect(final boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9163, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the other fetches, this sends no params, only offset and a page size of 10 that
        // matches "rows".
        mSubscriptions.add(FZNetBaseSubscription.subscribe(netApi.collectionAlbums(offset, 10), new FZPickFilterCoursePresenter$6(this, isLoadMore)));
    }

}
