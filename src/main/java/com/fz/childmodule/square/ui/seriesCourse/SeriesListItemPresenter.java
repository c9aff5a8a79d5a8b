/*
 * Loads one page of a series' entries from SquareModel and turns each entry into a displayable
 * course video. loadData requests the page using the base class's page offset and size. It unwraps
 * every entry into its album or course object and tags it, builds an exposure record of the page's
 * ids, and then hands the list to handleData. getThemeModuleName lets the fragment label its click
 * and exposure records.
 */
package com.fz.childmodule.square.ui.seriesCourse;

import app.util.CommonHelper;

import com.fz.childmodule.square.net.SquareModel;
import com.fz.childmodule.square.ui.seriesCourse.bean.FZSeriesListDetail;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SeriesListItemPresenter extends FZListDataPresenter<SeriesListItemContract.View, SquareModel, FZICourseVideo>
        implements SeriesListItemContract.Presenter {

    /**
     * themeId and seriesId go into the request; the two name fields only label the analytics maps.
     */
    public String themeId;
    public String themeModuleName;
    public String seriesId;
    public String moduleName;

    public SeriesListItemPresenter(SeriesListItemContract.View view, SquareModel model, String themeId, String themeModuleName, String seriesId, String moduleName) {
        super(view, model);
        this.themeId = themeId;
        this.themeModuleName = themeModuleName;
        this.seriesId = seriesId;
        this.moduleName = moduleName;
    }

    @Override
    public String getThemeModuleName() {
        return themeModuleName;
    }

    @Override
    public void loadData() {
        mSubscriptions.add(FZNetBaseSubscription.subscribe(mModel.getSeriesCourseList(seriesId, pageOffset, pageSize, themeId), new FZNetBaseSubscriber<FZResponse<FZSeriesListDetail>>() {
            @Override
            public void onSuccess(FZResponse<FZSeriesListDetail> data) {
                super.onSuccess(data);
                List<FZICourseVideo> showList = new ArrayList<>();
                // Each entry yields exactly one item, its album when isAlbum is true and otherwise
                // its course, so the list keeps the server's order and length.
                for (FZSeriesListDetail.ListsBean.CourseBean it : data.data.lists) {
                    if (it.isAlbum()) {
                        showList.add(it.album);
                        FZCourseTag.assignVideoTag(it.album);
                    } else {
                        showList.add(it.course);
                        FZCourseTag.assignVideoTag(it.course);
                    }
                }
                // Built from the raw entries before handleData, so it covers the whole page.
                uploadCourseInfo(SeriesListItemPresenter.this, data.data.lists);
                handleData(showList);
            }
        }));
    }

    private static void uploadCourseInfo(SeriesListItemPresenter presenter, List<FZSeriesListDetail.ListsBean.CourseBean> courses) {
        HashMap<String, String> map = CommonHelper.hashMapOfOne("nterbehavior", "曝光");
        map.put("module_name", presenter.moduleName);
        map.put("theme_module_name", presenter.themeModuleName);
        StringBuilder sbCourseIds = new StringBuilder();
        StringBuilder sbAlbumIds = new StringBuilder();
        for (FZSeriesListDetail.ListsBean.CourseBean item : courses) {
            if (item.isAlbum()) {
                sbAlbumIds.append(item.getId()).append(",");
            } else {
                sbCourseIds.append(item.getId()).append(",");
            }
        }
        // Drops the trailing comma. For example, album 5, course 7 and course 9 give course_id
        // "7,9" and album_id "5".
        if (sbCourseIds.length() > 0) {
            sbCourseIds.deleteCharAt(sbCourseIds.length() - 1);
        }
        if (sbAlbumIds.length() > 0) {
            sbAlbumIds.deleteCharAt(sbAlbumIds.length() - 1);
        }
        // A key is added only when at least one id of that kind exists, so an empty page adds
        // neither key.
        if (sbCourseIds.length() > 0) {
            map.put("course_id", sbCourseIds.toString());
        }
        if (sbAlbumIds.length() > 0) {
            map.put("album_id", sbAlbumIds.toString());
        }
    }
}
