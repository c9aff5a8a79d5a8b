/*
 * Loads one theme's courses or albums page by page for the series list view. The type string picks
 * the request and the list that fills: "1" fills courseList and "2" fills albumList. The view's
 * adapters are built on these lists, read through getCourses and getAlbums. Each successful page
 * advances pageOffset and tells the view whether to show the list, the empty state or the error
 * state.
 */
package com.fz.childmodule.square.ui.seriesList;

import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesListItemPresenter extends FZListDataPresenter<SeriesListItemContract.View, SquareModel, FZICourseVideo> implements SeriesListItemContract.Presenter {

    public String type;
    public String themeId;

    /**
     * Both lists are created once and only ever cleared or appended, so the view's adapters keep
     * pointing at the same objects.
     */
    public List<ThemeCourseBean> courseList = new ArrayList<>();
    public List<ThemeAlbumBean> albumList = new ArrayList<>();

    @Override
    public List<ThemeAlbumBean> getAlbums() {
        return albumList;
    }

    @Override
    public List<ThemeCourseBean> getCourses() {
        return courseList;
    }

    /**
     * Only view, model, type and themeId are kept. The other arguments are accepted but not
     * stored.
     */
    public SeriesListItemPresenter(SeriesListItemContract.View view, SquareModel model, String name,
                                   String title, String typeId, String themeName, String type, String themeId) {
        super(view, model);
        this.type = type;
        this.themeId = themeId;
    }


    //根据type决定接口：1课程，2专辑
    @Override
    public String getType() {
        // The fragment reads this once, when its view is created, to choose which adapter to
        // attach.
        return type;
    }

    @Override
    public void loadData() {
        // The full loading state shows only for a first page when nothing is cached yet. It checks
        // courseList even in album mode.
        if (pageOffset == 0 && Utils.isEmpty(courseList)) {
            view.showLoading();
        }
        // Sent as the extra-parameters argument of both requests, always empty here.
        HashMap<String, String> pMap = new HashMap<>();
        if (type.equals("1")) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api
                    .getThemeCourses(themeId, type, pageOffset + "", pageSize + "", pMap), new FZNetBaseSubscriber<FZResponse<List<ThemeCourseBean>>>() {
                @Override
                public void onSuccess(FZResponse<List<ThemeCourseBean>> response) {
                    // Clearing happens only when a first page arrives, so old items stay on screen
                    // until the refreshed data replaces them.
                    if (pageOffset == 0) {
                        courseList.clear();
                        albumList.clear();
                    }
                    List<ThemeCourseBean> list = response.data;
                    // A non-empty page always reports more pages, even if it holds fewer than
                    // pageSize items. Only a later empty page ends paging.
                    if (!Utils.isEmpty(list)) {
                        courseList.addAll(list);
                        // The offset counts items, not pages. For example, with pageSize 10 the
                        // offsets go 0, 10, 20, and it advances only on a non-empty page, so an
                        // empty reply is requested again at the same offset.
                        pageOffset += pageSize;
                        view.showList(true);
                    } else {
                        // An empty reply means an empty state only when nothing has loaded yet.
                        // Otherwise it marks the end of the list.
                        if (courseList.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showList(false);
                        }
                    }
                }

                @Override
                public void onFail(String ex) {
                    // Any failure, on a first page or a later one, switches the whole list view to
                    // its error state.
                    view.showError();
                }
            }));
        } else if (type.equals("2")) {
            // Same flow as the course branch, but the results go into albumList.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api
                    .getThemeAlbums(themeId, type, pageOffset + "", pageSize + "", pMap), new FZNetBaseSubscriber<FZResponse<List<ThemeAlbumBean>>>() {
                @Override
                public void onSuccess(FZResponse<List<ThemeAlbumBean>> response) {
                    if (pageOffset == 0) {
                        courseList.clear();
                        albumList.clear();
                    }
                    List<ThemeAlbumBean> list = response.data;
                    if (!Utils.isEmpty(list)) {
                        albumList.addAll(list);
                        pageOffset += pageSize;
                        view.showList(true);
                    } else {
                        if (albumList.isEmpty()) {
                            view.showEmpty();
                        } else {
                            view.showList(false);
                        }
                    }
                }

                @Override
                public void onFail(String ex) {
                    view.showError();
                }
            }));
        }

    }
}
