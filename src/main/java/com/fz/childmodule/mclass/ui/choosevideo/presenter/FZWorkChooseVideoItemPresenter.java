/*
 * Presenter for one tab of the video-choosing screen: it builds a map of query conditions and
 * pages through one of five server lists chosen by courseType. Each reply goes to one of the $1 to
 * $6 subscriber classes, which update its fields and the view. loadByCategory must run first to
 * set courseType, categoryId and level; loadData then starts a first load, which fetches filter
 * categories once before any list request. The subscribers share offset, firstPage,
 * showEmptyOnNoData and the held lists with this presenter, advancing offset by each page size and
 * clearing firstPage after each reply.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.childmodule.mclass.data.bean.FZTaskChooseCourse;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.choosevideo.contract.FZWorkChooseVideoItemContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FZWorkChooseVideoItemPresenter extends FZBasePresenter implements FZWorkChooseVideoItemContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZWorkChooseVideoItemContract.View view;
    public ClassModel model;
    /**
     * Shared by the collected-videos and collected-albums handlers, which clear it on a fresh
     * load.
     */
    public List courseList = new ArrayList<>();
    /**
     * Start index for the next page; reset to 0 on a fresh load and raised by each handler by the
     * number of rows received.
     */
    public int offset = 0;//分页
    /**
     * True until a handler processes a reply; decides between the empty or error page and ending
     * the list.
     */
    public boolean firstPage = true;
    public boolean showEmptyOnNoData = false;

    //collect(收藏的视频)/publish(我发布的视频)/course/month_hot_course(月热播视频)/collectAlbum(收藏的专辑),其他为目录下的专辑
    public String courseType;
    public String categoryId;
    public String level;//不为空时不显示级别筛选

    /**
     * Created lazily by putParam; loadCourseVideos, loadAlbums and addParams write to it directly,
     * so putParam must have run first, which loadVideos ensures for the first two.
     */
    public HashMap<String, String> queryParams;//查询条件

    /**
     * Null until the category request succeeds; while it is null, loadVideos fetches categories
     * instead of a list.
     */
    public List<FZCourseFilterCategoryBean> filterCategories;

    public List<FZTaskChooseCourse> chosenCourses;
    public List<FZCourseAlbum> albums;
    public boolean resumed;

    public final String institutionId;

    public FZWorkChooseVideoItemPresenter(FZWorkChooseVideoItemContract.View view, String institutionId) {
        this.view = view;
        model = new ClassModel();
        this.view.setPresenter(this);
        this.institutionId = institutionId;
    }

    /**
     * @param refresh    true-加载更多
     * @param firstPage  true-首次进入
     * @param showEmpty  true-无数据仍然显示空页面
     */
    @Override
    public void loadVideos(boolean refresh, boolean firstPage, boolean showEmpty) {
        // Booleans are boxed as Byte 1 or 0 for the patch proxy; when a patch handles the call,
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0), new Byte(firstPage ? (byte) 1 : (byte) 0),
                new Byte(showEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10454, new Class[]{boolean.class, boolean.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.firstPage = firstPage;
        this.showEmptyOnNoData = showEmpty;
        // A first load drops earlier subscriptions before showing the loading state.
        if (firstPage) {
            unsubscribe();
            view.showLoading();
        }
        if (!refresh) {
            offset = 0;
        }
        // start and rows are stored even before categories are known; a load-more after 20 items,
        // for example, sends start=20 and rows=10.
        putParam("start", offset + "");
        putParam("rows", "10");

        // The category reply re-enters loadVideos(false, true, false), so the refresh and
        // showEmpty values passed here are not carried over.
        if (null == filterCategories) {
            getFilterCategory();
            return;
        }

        // courseType must be non-null here; loadByCategory replaces null with an empty string,
        // which falls through to loadAlbums.
        if (courseType.equals("course") || courseType.equals("month_hot_course")) {
            loadCourseVideos(refresh);
        } else if (courseType.equals("collect")) {
            loadCollection(refresh);
        } else if (courseType.equals("collectAlbum")) {
            loadCollectionAlbum(refresh);
        } else if (courseType.equals("publish")) {
            loadPublish(refresh);
        } else {
            loadAlbums(refresh);
        }
    }

    /**
     * 加载想要布置的课程.
     */
    private void loadCourseVideos(boolean refresh) {
        // With no courses held, firstPage is forced true, so an empty reply shows the empty page
        // and a failure shows the error page.
        if (chosenCourses == null || chosenCourses.size() <= 0) {
            firstPage = true;
            chosenCourses = new ArrayList<>();
        }
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10458, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        queryParams.put("category_id", categoryId);
        if (!TextUtils.isEmpty(institutionId)) {
            queryParams.put("institution_id", institutionId);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getChosenCourses(queryParams, courseType),
                new FZWorkChooseVideoItemPresenter$4(this, refresh)));
    }

    private void getFilterCategory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10465, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getCourseFilterCategory(courseType, categoryId),
                new FZWorkChooseVideoItemPresenter$6(this)));
    }

    /**
     * 加载我发布的
     **/
    private void loadPublish(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10455, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Paging here uses offset and 10 directly rather than queryParams, and the user id comes
        // from ClassProviderManager.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getPublishList(
                ClassProviderManager.getInstance().getUser().uid + "", offset, 10), new FZWorkChooseVideoItemPresenter$1(this, refresh)));
    }

    /**
     * 加载收藏的视频列表.
     */
    private void loadCollection(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10456, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "加载收藏的视频 .. ");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getVideoCollectList(offset, 10),
                new FZWorkChooseVideoItemPresenter$2(this, refresh)));
    }

    /**
     * 加载收藏的专辑列表.
     */
    private void loadCollectionAlbum(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10457, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "加载收藏的专辑 .. ");
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getAlbumCollectList(offset, 10),
                new FZWorkChooseVideoItemPresenter$3(this, refresh)));
    }

    /**
     * 加载目录下的专辑
     */
    private void loadAlbums(boolean refresh) {
        // Same reset as for courses: when no albums are held, the reply is treated as a first
        // page.
        if (albums == null || albums.size() <= 0) {
            firstPage = true;
            albums = new ArrayList<>();
        }
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10459, new Class[]{boolean.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        queryParams.put("category_id", categoryId);
        if (!TextUtils.isEmpty(institutionId)) {
            queryParams.put("institution_id", institutionId);
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getAlbums(queryParams),
                new FZWorkChooseVideoItemPresenter$5(this, refresh)));
    }

    public void loadByCategory(String type, String categoryId, String level) {
        if (PatchProxy.proxy(new Object[]{type, categoryId, level}, this, changeQuickRedirect, false, 10460, new Class[]{String.class, String.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        // A null category becomes "0"; a null level adds no level condition, while a non-null one
        // later hides the level filter.
        if (categoryId == null)
            categoryId = "0";
        this.courseType = type == null ? "" : type;
        this.categoryId = categoryId;
        this.level = level;

        putParam("category_id", categoryId);
        putParam("ishow", "0");
        if (level != null) {
            putParam("level", level);
        }
        // Once a first reply has cleared firstPage, changing the category reloads at once with
        // showEmpty true; before that, loadData does the first load.
        if (!firstPage) {
            loadVideos(false, false, true);
        }
    }

    @Override
    public void loadData() {
        loadVideos(false, true, false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10464, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // 选择的数据可能发生变化
        if (resumed && courseType.equals("course")) {
            view.getAdapter().notifyDataSetChanged();
        }
        resumed = true;
    }

    @Override
    public void putParam(String key, String value) {
        if (PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 10462, new Class[]{String.class, String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        if (null == queryParams) {
            queryParams = new HashMap<>();
        }
        // The map is created even when the pair is ignored, so addParams works after any putParam
        // call.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        queryParams.put(key, value);
    }

    @Override
    public String getInstitutionId() {
        return institutionId;
    }

    @Override
    public void addParams(HashMap<String, String> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 10463, new Class[]{HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Needs queryParams to exist already; the first putParam call creates it.
        queryParams.putAll(params);
    }

}
