/*
 * Backs a screen where the user picks albums, videos and dub lists to add. subscribe loads the
 * filter options, putting publishers into subInfos, natures into natureItems and categories into
 * searchCate, whenever any of them is missing. Each filter setter stores its value and calls
 * refresh. loadData then pages results 20 rows at a time into dataList and marks the rows already
 * chosen in FZFunAlbumHelper. reset sends the chosen ids through addLessons, and the requesting
 * flag stops two such calls from overlapping.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZCollectSingle;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.data.impl.FunAlbumAddElement;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZFunAlbumChooseContract;
import com.fz.childmodule.mclass.ui_institution.helper.FZFunAlbumHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZFunAlbumChoosePresenter extends FZBasePresenter implements FZFunAlbumChooseContract.Presenter {

    /**
     * Filter values sent by loadData. setYear writes difLevel, setSort writes grade, setArea
     * writes sort, setSearchKey writes publishId and setType writes natureId.
     */
    public String difLevel;
    public String grade;
    public String institutionId;
    public String natureId;
    public String publishId;
    public String sort;
    /**
     * Set by the zip function in subscribe; it stays null until that request succeeds, and
     * subscribe retries while it is null.
     */
    public SearchCate searchCate;
    /**
     * After resetSubInfos, the first element is the synthetic combined entry and the publishers
     * follow it.
     */
    public List<VideoFilterSubInfo> subInfos = new ArrayList<>();
    public List<NatureItem> natureItems = new ArrayList<>();
    public FZFunAlbumChooseContract.View view;
    /**
     * Row offset of the next page, raised by 20 in loadMore; courseStart holds the number of
     * non-album rows already loaded.
     */
    public int start = 0;
    public int courseStart = 0;
    /**
     * True while an addLessons call is in flight; reset sets it and both of its callbacks clear
     * it.
     */
    public boolean requesting;
    /**
     * Accumulates pages across loadMore calls and is emptied only by refresh.
     */
    public List<VideoFilterResult> dataList = new ArrayList<>();

    /**
     * The view receives the presenter before institutionId is assigned, so any callback made
     * during setPresenter still sees a null id.
     */
    public FZFunAlbumChoosePresenter(FZFunAlbumChooseContract.View view, String institutionId) {
        this.view = view;
        view.setPresenter(this);
        this.institutionId = institutionId;
    }

    @Override
    public List<VideoFilterSubInfo> getSubInfoList() {
        return subInfos;
    }

    @Override
    public void reset() {
        // A second reset while the previous request is running is ignored rather than queued.
        if (requesting) {
            return;
        }
        requesting = true;
        // Each chosen element's id goes into the list for its type. For example, album a1, course
        // c1 and album a2 give albumIds "a1,a2", resIds "c1" and an empty dubIds; elements of any
        // other type are skipped.
        StringBuilder albumIds = new StringBuilder();
        StringBuilder resIds = new StringBuilder();
        StringBuilder dubIds = new StringBuilder();
        for (FunAlbumAddElement element : FZFunAlbumHelper.getInstance().elements) {
            String type = element.funAlbumAddElementType();
            if ("album".equals(type)) {
                if (albumIds.length() != 0) {
                    albumIds.append(",");
                }
                albumIds.append(element.funAlbumAddElementId());
            } else if ("course".equals(type)) {
                if (resIds.length() != 0) {
                    resIds.append(",");
                }
                resIds.append(element.funAlbumAddElementId());
            } else if ("dub_list".equals(type)) {
                if (dubIds.length() != 0) {
                    dubIds.append(",");
                }
                dubIds.append(element.funAlbumAddElementId());
            }
        }
        mSubscriptions.add(
                FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.addLessons(institutionId,
                        albumIds.toString(), dubIds.toString(), resIds.toString()),
                        new FZNetBaseSubscriber<FZResponse>() {
                            @Override
                            public void onSuccess(FZResponse response) {
                                super.onSuccess(response);
                                // The flag is cleared on both success and failure, so a later
                                // reset can run again.
                                requesting = false;
                                view.showLoading();
                            }

                            @Override
                            public void onFail(String message) {
                                super.onFail(message);
                                requesting = false;
                            }
                        })
        );
    }

    @Override
    public List<NatureItem> getNatureItems() {
        return natureItems;
    }

    @Override
    public SearchCate getSearchCate() {
        return searchCate;
    }

    @Override
    public void setSearchKey(String text) {
        // An empty text still replaces publishId but does not reload; the next refresh then omits
        // publish_id.
        this.publishId = text;
        if (!TextUtils.isEmpty(text)) {
            refresh();
        }
    }

    @Override
    public void setSort(String sortId) {
        // The value is stored in grade and sent under the "grade" key.
        this.grade = sortId;
        refresh();
    }

    @Override
    public List<VideoFilterResult> getDataList() {
        return dataList;
    }

    @Override
    public void setArea(String area) {
        // The value is stored in sort and sent under the "sort" key.
        this.sort = area;
        refresh();
    }

    /**
     * Takes one of two requests depending on natureId, and appends results to dataList without
     * clearing it, so callers must reset paging first, as refresh does.
     */
    public void loadData() {
        // 配音单
        if ("dub_list".equals(natureId)) {
            // The dub list request sends the current user's uid, start as the page offset and a
            // page size of "20"; these rows are not checked against chosen elements.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getMyDubCateList(
                    ClassProviderManager.getInstance().mLoginProvider.getUser().getStringUid(), "1", CommonHelper.newBuilderOf("").append(start).toString(), "20"),
                    new FZNetBaseSubscriber<FZResponse<List<FZCollectSingle>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<FZCollectSingle>> response) {
                            // Skips all UI work once the view is gone; onFail does not make this
                            // check.
                            if (view == null) {
                                return;
                            }
                            // A non-empty page is appended and shows the list with true. An empty
                            // first page shows an error, and an empty later page shows the list
                            // with false.
                            if (!Utils.isListEmpty(response.data)) {
                                for (FZCollectSingle single : response.data) {
                                    dataList.add(VideoFilterResult.mapper(single));
                                }
                                view.showList(true);
                            } else if (dataList.isEmpty()) {
                                view.showError("暂无数据");
                            } else {
                                view.showList(false);
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            view.showError(message);
                        }
                    }));
            return;
        }
        // 普通列表
        Map<String, String> map = new HashMap<>();
        // institution_id is always present, as an empty string when there is no institution.
        map.put("institution_id", TextUtils.isEmpty(institutionId) ? "" : institutionId);
        // For "course" and "album", the type goes in collect_type and nature_id is left out, since
        // an empty value is skipped. Other ids such as "-100" or server natures go in nature_id,
        // while "-1" or null leaves it out.
        if ("course".equals(natureId) || "album".equals(natureId)) {
            map.put("collect_type", natureId);
            putIfValid(map, "nature_id", "");
        } else {
            map.put("collect_type", "");
            putIfValid(map, "nature_id", natureId);
        }
        putIfValid(map, "publish_id", publishId);
        putIfValid(map, "grade", grade);
        putIfValid(map, "dif_level", difLevel);
        putIfValid(map, "sort", sort);
        map.put("start", String.valueOf(start));
        // Page size is fixed at 20 to match the step in loadMore; course_start carries the
        // non-album count computed there.
        map.put("rows", String.valueOf(20));
        map.put("course_start", String.valueOf(courseStart));
        mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getBedTimeCourseVideo(map),
                new FZNetBaseSubscriber<FZResponse<List<VideoFilterResult>>>() {

                    @Override
                    public void onSuccess(FZResponse<List<VideoFilterResult>> response) {
                        if (view == null) {
                            return;
                        }
                        if (!Utils.isListEmpty(response.data)) {
                            // Rows are added before marking, but they are the same objects, so the
                            // marks show up in dataList.
                            dataList.addAll(response.data);
                            for (int j = 0; j < response.data.size(); j++) {
                                VideoFilterResult filterResult = response.data.get(j);
                                // 处理已选
                                for (FunAlbumAddElement element : FZFunAlbumHelper.getInstance().elements) {
                                    switch (element.funAlbumAddElementType()) {
                                        case "album":
                                            // Each row is compared with every chosen element, and
                                            // equals is called on the row's field, so album_id,
                                            // course_id or dub_list_id must be non-null whenever
                                            // an element of that type is chosen.
                                            if (filterResult.album_id.equals(element.funAlbumAddElementId())) {
                                                filterResult.setIsSelected(true);
                                            }
                                            break;
                                        case "course":
                                            if (filterResult.course_id.equals(element.funAlbumAddElementId())) {
                                                filterResult.setIsSelected(true);
                                            }
                                            break;
                                        case "dub_list":
                                            if (filterResult.dub_list_id.equals(element.funAlbumAddElementId())) {
                                                filterResult.setIsSelected(true);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                            view.showList(true);
                        } else if (dataList.isEmpty()) {
                            view.showError("暂无数据");
                        } else {
                            view.showList(false);
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.showError(message);
                    }
                }));
    }

    @Override
    public void loadMore() {
        // Offsets are updated before the request is sent. For example, after 20 rows with 5
        // albums, start becomes 20 and courseStart becomes 15.
        start += 20;
        int courseCount = 0;
        for (VideoFilterResult filterResult : dataList) {
            if (!filterResult.isAlbum()) {
                courseCount++;
            }
        }
        courseStart = courseCount;
        loadData();
    }

    @Override
    public void setYear(String year) {
        this.difLevel = year;
        refresh();
    }

    @Override
    public void refresh() {
        // Paging is reset and the list cleared before loadData, because its callbacks append to
        // dataList; showList(true) first displays the emptied list.
        start = 0;
        courseStart = 0;
        dataList.clear();
        view.showList(true);
        loadData();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // When any one of the three option sets is missing, all three requests are sent again.
        if (Utils.isListEmpty(natureItems) || searchCate == null || Utils.isListEmpty(subInfos)) {
            if (TextUtils.isEmpty(institutionId)) {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getAlbumPublishList(),
                        new FZFunAlbumChoosePresenter$4(this)));
            } else {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getInstitutePublish(institutionId),
                        new FZFunAlbumChoosePresenter$5(this)));
            }

            // zip waits for both requests, and the function in FZFunAlbumChoosePresenter$6 stores
            // natureItems and searchCate before the subscriber is called.
            Observable<FZResponse<SearchCate>> observable = Observable.zip(
                    ClassNetManager.getInstance().api.getAlbumNature("0", "3"),
                    ClassNetManager.getInstance().api.getSearchCate(institutionId),
                    new FZFunAlbumChoosePresenter$6(this));
            mSubscriptions.add(FZNetBaseSubscription.subscribe(
                    observable,
                    new FZFunAlbumChoosePresenter$7(this)));
        }
    }

    /**
     * Static and takes a raw List. Three publishers give four sub-infos, with the combined entry
     * at index 0.
     */
    public static void resetSubInfos(FZFunAlbumChoosePresenter presenter, List list) {
        presenter.subInfos.clear();
        presenter.subInfos.add(new FZFunAlbumChoosePresenter$8(presenter, list));
        presenter.subInfos.addAll(list);
    }

    /**
     * Joins ids with a trailing comma; an empty list gives an empty string.
     */
    static String getSubInfoListId(FZFunAlbumChoosePresenter presenter, List list) {
        StringBuilder idList = new StringBuilder();
        for (Object subInfo : list) {
            idList.append(((VideoFilterSubInfo) subInfo).getId());
            idList.append(",");
        }
        return idList.toString();
    }

    @Override
    public void setType(String id) {
        // An empty id is stored but triggers no reload.
        this.natureId = id;
        if (!TextUtils.isEmpty(id)) {
            refresh();
        }
    }

    @Override
    public String getSearchKey() {
        // Returns institutionId, not the publishId stored by setSearchKey.
        return institutionId;
    }

    public String getInstitutionName() {
        return ModuleClassGlobalData.getInstance().get(institutionId);
    }

    public final void putIfValid(Map<String, String> map, String key, String value) {
        // Skips null, empty and "-1" values. For example, a grade of "-1" leaves the grade key out
        // of the request.
        if (!TextUtils.isEmpty(value) && !"-1".equals(value)) {
            map.put(key, value);
        }
    }
}
