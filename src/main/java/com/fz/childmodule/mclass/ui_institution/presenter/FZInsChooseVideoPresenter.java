/*
 * Drives the institution-side video picker. It loads the filter options (publishers, type items,
 * and the grade, difficulty and sort categories) and pages through matching videos or albums for
 * the view. subscribe() starts the filter load in updateCate(). The setters store one filter value
 * and call refresh(), except that an empty type or publisher id is only stored. refresh() clears
 * the shared dataList and the paging offsets before loadData() builds the query. loadMore()
 * advances the offsets and appends the next page to the same dataList. The collectMode flag picks
 * the list endpoint and whether collect entries join the type list. Each request is added to
 * mSubscriptions.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import android.text.TextUtils;

import com.fz.childmodule.mclass.ModuleClassGlobalData;
import com.fz.childmodule.mclass.data.bean.FZCourseAlbum;
import com.fz.childmodule.mclass.data.bean.InstitutePublish;
import com.fz.childmodule.mclass.data.bean.NatureItem;
import com.fz.childmodule.mclass.data.bean.PublishListItem;
import com.fz.childmodule.mclass.data.bean.SearchCate;
import com.fz.childmodule.mclass.data.bean.VideoFilterResult;
import com.fz.childmodule.mclass.data.impl.VideoFilterSubInfo;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZInsChooseVideoContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function：机构端选择视频，加载筛选条件和视频列表
 */
public class FZInsChooseVideoPresenter extends FZBasePresenter implements
        FZInsChooseVideoContract.Presenter {

    /**
     * Hook read by the PatchProxy guards below: when a patch handles a call, the guard reports
     * isSupported and the method returns the patch result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZInsChooseVideoContract.View view;
    /**
     * Publisher filter entries. After updateSubInfos the first element is a synthetic
     * all-textbooks entry whose id is built from every other entry's id.
     */
    public List<VideoFilterSubInfo> subInfos = new ArrayList<>();
    /**
     * Type filter entries, rebuilt by the combined request in updateCate: fixed leading items
     * first, then the server list.
     */
    public List<NatureItem> natureItems = new ArrayList<>();
    /**
     * Grade, difficulty and sort options from the server; null until the combined request
     * succeeds.
     */
    public SearchCate searchCate;
    public String institutionId;
    /**
     * Current type filter; the values "course" and "album" are sent as collect_type instead of
     * nature_id.
     */
    public String natureId;
    public String publishId;
    public String grade;
    public String difficultyLevel;
    public String sortOrder;
    /**
     * Server offset for paging; grows by 20 on each loadMore and returns to 0 on refresh.
     */
    public int start = 0;
    /**
     * Number of non-album results already loaded, sent as course_start.
     */
    public int courseStart = 0;
    /**
     * Results accumulated across pages and returned by getDataList; only refresh clears it.
     */
    public List<VideoFilterResult> dataList = new ArrayList<>();
    public boolean active;
    /**
     * When true, loadData uses the album list endpoint and the two collect entries are left out of
     * natureItems.
     */
    public boolean collectMode;

    /**
     * Registers itself with the view at once, so the view holds the presenter before subscribe();
     * nothing is requested until subscribe() runs.
     */
    public FZInsChooseVideoPresenter(FZInsChooseVideoContract.View view,
                                     String institutionId, boolean active, boolean collectMode) {
        this.view = view;
        this.view.setPresenter(this);
        this.institutionId = institutionId;
        this.active = active;
        this.collectMode = collectMode;
    }

    /**
     * Runs the base setup and then the filter load; the result list is fetched only through
     * refresh() or loadMore().
     */
    @Override
    public void subscribe() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14951, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        updateCate();
    }

    /**
     * Fetches filters only while any of natureItems, searchCate or subInfos is still missing. Once
     * all three are filled, a repeated subscribe() sends no requests.
     */
    private void updateCate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14961, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (Utils.isListEmpty(this.natureItems) || this.searchCate == null
                || Utils.isListEmpty(this.subInfos)) {
            // Without an institution id, the publisher list comes from the general album publish
            // endpoint; with one, it comes from that institution's publishers. Both branches feed
            // updateSubInfos.
            if (TextUtils.isEmpty(institutionId)) {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                                .getAlbumPublishList(),
                        new FZNetBaseSubscriber<FZResponse<List<PublishListItem>>>() {

                            @Override
                            public void onSuccess(FZResponse<List<PublishListItem>> response) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                        false, 14972, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                updateSubInfos(response.data);
                            }
                        }));
            } else {
                mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                                .getInstitutePublish(institutionId),
                        new FZNetBaseSubscriber<FZResponse<List<InstitutePublish>>>() {

                            @Override
                            public void onSuccess(FZResponse<List<InstitutePublish>> response) {
                                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                        false, 14973, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                updateSubInfos(response.data);
                            }
                        }));
            }


            // The second nature argument is "3" when an institution id is set and "1" otherwise;
            // the first argument is always "0".
            Observable<FZResponse<List<NatureItem>>> natureItemsObservable = ClassNetManager
                    .getInstance().api.getAlbumNature("0", TextUtils.isEmpty(institutionId) ? "1" : "3");
            Observable<FZResponse<SearchCate>> searchCateObservable = ClassNetManager.getInstance()
                    .api.getSearchCate
                            (institutionId);

            //接口合并，获得类型筛选项和筛选子项
            Observable<FZResponse<SearchCate>> observable = Observable.zip
                    (natureItemsObservable, searchCateObservable, new BiFunction<FZResponse<List<NatureItem>>, FZResponse<SearchCate>, FZResponse<SearchCate>>() {
                        @Override
                        public FZResponse<SearchCate> apply(FZResponse<List<NatureItem>>
                                                                    listFZResponse,
                                                            FZResponse<SearchCate> searchCateFZResponse) throws Exception {
                            PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse,
                                            searchCateFZResponse}, this, changeQuickRedirect, false, 14974,
                                    new Class[]{FZResponse.class, FZResponse.class}, FZResponse.class);
                            if (result.isSupported) {
                                return (FZResponse<SearchCate>) result.result;
                            }
                            // Rebuilds the type list from scratch: the selected "-1" all-types
                            // entry, two collect entries unless collectMode, a "-100" textbook
                            // entry, then the server items. For example, outside collectMode with
                            // 5 server items the list holds 9 entries. Because putIfValid drops
                            // "-1", choosing all types sends no nature_id.
                            natureItems.clear();
                            natureItems.add(new NatureItem("-1", "全部类型", true, false));
                            if (!collectMode)
                                natureItems.add(new NatureItem("album", "收藏专辑",
                                        false, false));
                            if (!collectMode)
                                natureItems.add(new NatureItem("course", "收藏视频",
                                        false, false));
                            // The textbook entry uses the institution name from
                            // ModuleClassGlobalData when both an id and a stored name exist;
                            // otherwise it gets a generic classic-textbook title.
                            if (!TextUtils.isEmpty(institutionId) && !TextUtils.isEmpty
                                    (getInstitutionName())) {
                                natureItems.add(new NatureItem("-100", getInstitutionName()
                                        + "教材", false, true));
                            } else {
                                natureItems.add(new NatureItem("-100", "经典教材", false,
                                        true));
                            }
                            natureItems.addAll(listFZResponse.data);
                            searchCate = searchCateFZResponse.data;
                            // 默认选中第一项
                            try {
                                // An empty or missing category list throws here and the exception
                                // is swallowed. Lists after the failing one stay unmarked, but the
                                // merged response still succeeds.
                                searchCate.grade.get(0).mIsSelected = true;
                                searchCate.dif_level.get(0).mIsSelected = true;
                                searchCate.sort.get(0).mIsSelected = true;
                            } catch (Exception ignored) {
                            }
                            // Only the category response travels on to the subscriber; the type
                            // list survives solely in natureItems.
                            return searchCateFZResponse;
                        }
                    });
            // This subscriber only logs failures and leaves success to the base handler. The view
            // is not called here; it reads the filters back through the getters.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(observable, new
                    FZNetBaseSubscriber<FZResponse<SearchCate>>() {
                @Override
                public void onFail(String message) {
                    if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false,
                            14977, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FZLogger.debug(TAG, "message == " + message);
                }

                @Override
                public void onSuccess(FZResponse<SearchCate> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false,
                            14976, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);

                }
            }));
        }

    }

    /**
     * Moves the offset by the fixed page size of 20 and recounts non-album results for
     * course_start before fetching. For example, after two pages holding 30 courses and 10 albums,
     * start becomes 40 and courseStart becomes 30.
     */
    @Override
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14953, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        start += 20;
        courseStart = getCourseCount();
        loadData();
    }

    // 已加载结果中非专辑的数量
    private int getCourseCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                14963, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Scans the whole dataList on every call; an empty list gives 0.
        int realStart = 0;
        for (VideoFilterResult videoFilterResult : dataList)
            if (!videoFilterResult.isAlbum())
                realStart++;
        return realStart;
    }

    /**
     * Resets both offsets and the accumulated list before requesting, so the response starts a
     * fresh list instead of appending. The view is told to show the emptied list before the
     * request goes out.
     */
    @Override
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14954, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        start = 0;
        courseStart = 0;
        dataList.clear();
        view.showList(true);
        loadData();
    }

    /**
     * An empty id is stored but triggers no reload.
     */
    @Override
    public void setType(String natureId) {
        if (PatchProxy.proxy(new Object[]{natureId}, this, changeQuickRedirect, false, 14955, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.natureId = natureId;
        if (!TextUtils.isEmpty(natureId))
            refresh();
    }

    /**
     * Stores the value as the publisher filter (publish_id). An empty value is stored without a
     * reload, so the next refresh omits publish_id.
     */
    @Override
    public void setSearchKey(String search) {
        if (PatchProxy.proxy(new Object[]{search}, this, changeQuickRedirect, false, 14956, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.publishId = search;
        if (!TextUtils.isEmpty(publishId))
            refresh();
    }

    /**
     * Stored as the grade filter, with an immediate reload; an empty value or "-1" drops grade
     * from the query through putIfValid.
     */
    @Override
    public void setSort(String sort) {
        if (PatchProxy.proxy(new Object[]{sort}, this, changeQuickRedirect, false, 14957, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.grade = sort;
        refresh();
    }

    /**
     * Stored as the difficulty filter (dif_level), with an immediate reload.
     */
    @Override
    public void setYear(String year) {
        if (PatchProxy.proxy(new Object[]{year}, this, changeQuickRedirect, false, 14958, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.difficultyLevel = year;
        refresh();
    }

    /**
     * Stored as the sort filter (sort), with an immediate reload.
     */
    @Override
    public void setArea(String area) {
        if (PatchProxy.proxy(new Object[]{area}, this, changeQuickRedirect, false, 14959, new
                Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.sortOrder = area;
        refresh();
    }

    @Override
    public List<VideoFilterSubInfo> getSubInfoList() {
        return subInfos;
    }

    @Override
    public SearchCate getSearchCate() {
        return searchCate;
    }

    @Override
    public List<NatureItem> getNatureItems() {
        return natureItems;
    }

    /**
     * Reports collectMode; loadData uses it to choose the album list endpoint.
     */
    @Override
    public boolean isLoading() {
        return collectMode;
    }

    /**
     * Returns the institution id, not the stored publishId.
     */
    @Override
    public String getSearchKey() {
        return institutionId;
    }

    @Override
    public List<VideoFilterResult> getDataList() {
        return dataList;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    /**
     * Builds the query from the current filter fields and appends the response to dataList.
     * institution_id and collect_type are always sent, even as empty strings, while the other
     * filters pass through putIfValid. For example, natureId "album", grade "-1", start 20 and
     * courseStart 15 send collect_type=album, no nature_id or grade, start=20, rows=20 and
     * course_start=15.
     */
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14952, new
                Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZLogger.debug(TAG, "loadData .. in ..");
        HashMap<String, String> getParamsMap = new HashMap<>();
        getParamsMap.put("institution_id", TextUtils.isEmpty(institutionId) ? "" : institutionId);
        // A collect type goes into collect_type, and nature_id is dropped because putIfValid skips
        // the empty value. Any other type id goes into nature_id alongside an empty collect_type.
        if ("course".equals(natureId)
                || "album".equals(natureId)) {
            getParamsMap.put("collect_type", natureId);
            putIfValid(getParamsMap, "nature_id", "");
        } else {
            getParamsMap.put("collect_type", "");
            putIfValid(getParamsMap, "nature_id", natureId);
        }
        putIfValid(getParamsMap, "publish_id", publishId);
        putIfValid(getParamsMap, "grade", grade);
        putIfValid(getParamsMap, "dif_level", difficultyLevel);
        putIfValid(getParamsMap, "sort", sortOrder);
        getParamsMap.put("start", String.valueOf(start));
        // Page size is fixed at 20, matching the step loadMore adds to start.
        getParamsMap.put("rows", String.valueOf(20));
        getParamsMap.put("course_start", String.valueOf(courseStart));
        // In collectMode, albums are fetched and each one is converted with FZCourseAlbum2Me;
        // otherwise the course-video endpoint returns VideoFilterResult items directly.
        if (isLoading()) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                            .getAlbumList(getParamsMap),
                    new FZNetBaseSubscriber<FZResponse<List<FZCourseAlbum>>>() {
                        @Override
                        public void onFail(String message) {
                            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
                                    false, 14969, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // The failure message is shown as the empty state even when earlier
                            // pages are already in dataList.
                            view.showEmpty(message);
                        }

                        @Override
                        public void onSuccess(FZResponse<List<FZCourseAlbum>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                    false, 14968, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (view == null) return;
                            // A non-empty page is appended, then showList(true) is called. An
                            // empty page shows the no-data state only when nothing was loaded
                            // before; otherwise showList(false) is called and earlier results are
                            // kept.
                            if (!Utils.isListEmpty(response.data)) {
                                for (FZCourseAlbum listBean : response.data) {
                                    dataList.add(VideoFilterResult.FZCourseAlbum2Me(listBean));
                                }
                                view.showList(true);
                            } else {
                                if (dataList.isEmpty()) {
                                    view.showEmpty("暂无数据");
                                } else {
                                    view.showList(false);
                                }
                            }
                        }

                    }));
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                            .getBedTimeCourseVideo(getParamsMap),
                    new FZNetBaseSubscriber<FZResponse<List<VideoFilterResult>>>() {
                        @Override
                        public void onFail(String message) {
                            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect,
                                    false, 14971, new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.showEmpty(message);
                        }

                        @Override
                        public void onSuccess(FZResponse<List<VideoFilterResult>> response) {
                            if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                    false, 14970, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (view == null) return;
                            // Same page handling as the album branch, but the items are added
                            // without conversion.
                            if (!Utils.isListEmpty(response.data)) {
                                dataList.addAll(response.data);
                                view.showList(true);
                            } else {
                                if (dataList.isEmpty()) {
                                    view.showEmpty("暂无数据");
                                } else {
                                    view.showList(false);
                                }
                            }
                        }
                    }));
        }

    }

    /**
     * Skips null, empty and "-1" values, so the all-options leave their parameter out of the query
     * entirely.
     */
    public final void putIfValid(Map<String, String> map, String key, String value) {
        if (PatchProxy.proxy(new Object[]{map, key, value}, this, changeQuickRedirect, false,
                14964, new Class[]{Map.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(value) && !"-1".equals(value))
            map.put(key, value);
    }

    /**
     * Replaces subInfos with an all-textbooks entry followed by the given publishers. That entry
     * keeps its own selected flag, false at first, and rebuilds its id from the captured list on
     * every getId call.
     */
    private void updateSubInfos(final List<? extends VideoFilterSubInfo> list) {
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 14965,
                new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        subInfos.clear();
        subInfos.add(new VideoFilterSubInfo() {
            private boolean selected;

            @Override
            public String getId() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                        false, 14978, new Class[0], String.class);
                if (result.isSupported) {
                    return (String) result.result;
                } else {
                    return FZInsChooseVideoPresenter.this.getAllSelectedIds(list);
                }
            }

            @Override
            public boolean isSelected() {
                return selected;
            }

            @Override
            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            @Override
            public String getTitle() {
                return "全部教材";
            }
        });
        subInfos.addAll(list);
    }

    /**
     * Looks up the name stored in ModuleClassGlobalData under the institution id; the combined
     * request checks it for emptiness before using it.
     */
    public String getInstitutionName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                14960, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return ModuleClassGlobalData.getInstance().get(institutionId);
    }

    /**
     * Joins every id in the list, selected or not, with a comma after each one. For example, ids 3
     * and 7 give "3,7,", and an empty list gives an empty string.
     */
    private String getAllSelectedIds(List<? extends VideoFilterSubInfo> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect,
                false, 14962, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            StringBuilder id = new StringBuilder();
            for (VideoFilterSubInfo subInfo : list) {
                id.append(subInfo.getId() + ",");

            }
            return id.toString();
        }
    }

}
