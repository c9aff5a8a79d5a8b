/*
 * Loads a paged list of theme courses or albums for a view, picking the request endpoint from
 * listType, and separately loads the filter tag groups the view offers. Each successful non-empty
 * page is appended to the shared courses or albums list and moves mOffset forward by 20. refresh
 * sets mOffset back to 0 so that the next successful response clears both lists before filling
 * them. Every item in a page is reported through mITrackProvider, which ARouter injects in the
 * constructor, so loadData depends on that injection having succeeded. Tag groups from
 * requestCates are normalized by updateFilterSelection so that each group has a selected entry
 * before they are shown.
 */
package com.fz.childmodule.square.ui.themeVideo;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.search.result.video.bean.FZCourseFilterTag;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeAlbumBean;
import com.fz.childmodule.square.ui.squareHome.hot.bean.ThemeCourseBean;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThemeVideoListPresenter extends FZBasePresenter implements ThemeVideoListConstract.Presenter {

    /**
     * Replaced in place by requestCates on a status-1 response; getTagList returns this same
     * instance, so the view sees later changes.
     */
    public List<FZCourseFilterTag> mFilterTags = new ArrayList<>();
    /**
     * Accumulates pages across loadData calls and is cleared only when a first page succeeds;
     * getCourseList hands out this same instance.
     */
    public List<ThemeCourseBean> courses = new ArrayList<>();
    public List<ThemeAlbumBean> albums = new ArrayList<>();

    public ThemeVideoListConstract.View mView;

    public String topicId;

    public String categoryId;

    public String topicName;

    /**
     * Offset of the next page, sent as a decimal string: 0, then 20, then 40, as non-empty pages
     * arrive.
     */
    public int mOffset = 0;


    /**
     * Picks the loadData branch: "1" and "5" load courses, while "2", "3", "4" and "6" load
     * albums; any other value loads nothing. A null value throws in every method that compares it.
     */
    public String listType;


    /**
     * One map is reused for every item: the id and title keys are overwritten per item before each
     * track call, and the other keys persist between pages.
     */
    public Map<String, Object> mCourseTrackParams = new HashMap<>();
    public Map<String, Object> mAlbumTrackParams = new HashMap<>();

    /**
     * Set by the ARouter inject call in the constructor; loadData calls track on it for every
     * loaded item.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    public ThemeVideoListPresenter(ThemeVideoListConstract.View view, String topicid, String category_id, String list_type,String topicname) {
        // Injection runs before any other setup, so the tracker is already in place when the view
        // first calls loadData.
        ARouter.getInstance().inject(this);
        topicId = topicid;
        categoryId = category_id;
        mView = view;
        listType = list_type;
        topicName = topicname;

    }


    @Override
    public boolean isCourseType() {
        // Matches exactly the two listType values whose loadData branches fill courses rather than
        // albums.
        return listType.equals("1") || listType.equals("5");
    }

    @Override
    public void updateFilterSelection() {
        if (mFilterTags != null && mFilterTags.size() > 0) {
            for (FZCourseFilterTag filterTagBean : mFilterTags) {
                // Set once any entry's value equals the group's checked value; that entry is
                // selected and every other entry is cleared.
                boolean hasAllChecked = false;
                if (!FZUtils.isEmptyString(filterTagBean.checked)) {
                    for (int i = 0; i < filterTagBean.list.size(); i++) {
                        if (filterTagBean.list.get(i).value.equals(filterTagBean.checked)) {
                            filterTagBean.list.get(i).isSelected = true;
                            hasAllChecked = true;
                        } else {
                            filterTagBean.list.get(i).isSelected = false;
                        }
                    }
                }
                // Falls back to selecting the first entry when checked is empty or matches
                // nothing, so each group's list must hold at least one entry. When checked is
                // empty, the flags on the other entries are left as they were.
                if (!hasAllChecked) {
                    filterTagBean.list.get(0).isSelected = true;
                }
            }
            mView.showFilterTagList(mFilterTags);
        }

    }

    @Override
    public List<ThemeCourseBean> getCourseList() {
        return courses;
    }

    @Override
    public List<ThemeAlbumBean> getAlbumList() {
        return albums;
    }

    @Override
    public List<FZCourseFilterTag> getTagList() {
        return mFilterTags;
    }

    @Override
    public void loadData() {

        // Only courses is checked here; album branches clear courses on their first page, so for
        // album types the loading view appears whenever the offset is 0.
        if (mOffset == 0 && Utils.isEmpty(courses)) {
            mView.showLoading();
        }


        if (listType.equals("1")) {
            // The page request sends the offset as a string and a fixed page size of "20",
            // matching the step added to mOffset.
            String import_label = mOffset + "";
            mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getThemeCourses(categoryId,listType,import_label,"20",mView.getFilterParams()),
                    new FZNetBaseSubscriber<FZResponse<List<ThemeCourseBean>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<ThemeCourseBean>> data) {

                            // mOffset is read when the response arrives, so a first page or a
                            // refreshed page replaces any earlier items of either kind.
                            if (mOffset == 0) {
                                courses.clear();
                                albums.clear();
                            }

                            List<ThemeCourseBean> temps = data.data;
                            if (!Utils.isEmpty(temps)) {
                                courses.addAll(temps);
                                // The offset advances only on a non-empty page; after an empty
                                // page, the next loadData asks for the same offset again.
                                mOffset+=20;
                                // Passes true after a non-empty page and false when a later page
                                // returns empty while items are already shown.
                                mView.showList(true);
                                FZLogger.debug(topicName + "SQUARE_TIPIC_LIST_COURSE");
                                mCourseTrackParams.put("topic_name",topicName);
                                mCourseTrackParams.put("nterbehavior","");//用户行为
                                mCourseTrackParams.put("show_location","");//展示位置
                                mCourseTrackParams.put("commend_type","");//推荐类型
                                // Emits one track event per course in this page only, with
                                // topic_name and the three empty keys shared across all of them.
                                for (int j = 0; j < temps.size(); j++) {
                                    ThemeCourseBean temp = temps.get(j);
                                    mCourseTrackParams.put("course_id",temp.id);
                                    mCourseTrackParams.put("course_title",temp.title);
                                    mITrackProvider.track("square_tipic_list_course",mCourseTrackParams);
                                }
                            } else {
                                // An empty first page shows the empty state; an empty later page
                                // keeps the existing items and calls showList(false).
                                if (courses.isEmpty()) {
                                    mView.showEmpty();
                                } else {
                                    mView.showList(false);
                                }
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {

                        }
                    }));
        } else if (listType.equals("2")) {
            String import_label = mOffset + "";
            mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getThemeAlbums(categoryId,listType,import_label,"20",mView.getFilterParams()),
                    new FZNetBaseSubscriber<FZResponse<List<ThemeAlbumBean>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<ThemeAlbumBean>> data) {

                            if (mOffset == 0) {
                                courses.clear();
                                albums.clear();
                            }
                            List<ThemeAlbumBean> temps = data.data;
                            if (!Utils.isEmpty(temps)) {
                                albums.addAll(temps);
                                mOffset+=20;
                                mView.showList(true);
                                FZLogger.debug(topicName + "SQUARE_TIPIC_LIST_ALBUM");
                                mAlbumTrackParams.put("topic_name",topicName);

                                mAlbumTrackParams.put("nterbehavior","");//用户行为
                                // Only this branch gives show_location a fixed non-empty label;
                                // the other album branches set it to "". The map is shared, so the
                                // last branch to run decides the value.
                                mAlbumTrackParams.put("show_location","广场主题专辑列表");//展示位置
                                mAlbumTrackParams.put("commend_type","");//推荐类型
                                for (int j = 0; j < temps.size(); j++) {
                                    ThemeAlbumBean temp = temps.get(j);
                                    mAlbumTrackParams.put("album_id",temp.id);
                                    mAlbumTrackParams.put("album_title",temp.album_title);

                                    mITrackProvider.track("square_tipic_list_album",mAlbumTrackParams);

                                }
                            } else {
                                if (albums.isEmpty()) {
                                    mView.showEmpty();
                                } else {
                                    mView.showList(false);
                                }
                            }

                        }

                        @Override
                        public void onFail(String errMsg) {

                            // Album request failures switch the view to its error state whatever
                            // has already been loaded.
                            mView.showError();

                        }
                    }));
        }else if (listType.equals("4")||listType.equals("3")||listType.equals("6")) {
            Observable<FZResponse<List<ThemeAlbumBean>>> observable;
            String import_label = mOffset + "";
            // "4" queries by topicId with page size "20", "6" passes the constant 1, and "3"
            // queries by categoryId; both "6" and "3" send "" as the page size, but mOffset still
            // advances by 20.
            if (listType.equals("4")) {
                observable=SquareNetManager.getInstance().api.getAlbumListByBag(topicId,import_label,"20",mView.getFilterParams());
            } else if (listType.equals("6")) {
                observable=SquareNetManager.getInstance().api.getAlbumListByLimitFree(1,import_label,"",mView.getFilterParams());
            } else {
                observable=SquareNetManager.getInstance().api.getAlbumListByCategory(categoryId,import_label,"",mView.getFilterParams());
            }

            mSubscriptions.add(FZNetBaseSubscription.subscribe(observable,
                    new FZNetBaseSubscriber<FZResponse<List<ThemeAlbumBean>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<ThemeAlbumBean>> data) {

                            if (mOffset == 0) {
                                courses.clear();
                                albums.clear();
                            }
                            List<ThemeAlbumBean> temps = data.data;
                            if (!Utils.isEmpty(temps)) {
                                albums.addAll(temps);
                                mOffset+=20;
                                mView.showList(true);

                                // For "4" the topic name is reported as empty, while "3" and "6"
                                // report topicName.
                                if(listType.equals("4")){
                                    mAlbumTrackParams.put("topic_name", "");
                                } else {
                                    mAlbumTrackParams.put("topic_name",topicName);
                                }
                                mAlbumTrackParams.put("nterbehavior","");//用户行为
                                mAlbumTrackParams.put("show_location","");//展示位置
                                mAlbumTrackParams.put("commend_type","");//推荐类型
                                for (int j = 0; j < temps.size(); j++) {
                                    ThemeAlbumBean temp = temps.get(j);
                                    mAlbumTrackParams.put("album_id",temp.id);
                                    mAlbumTrackParams.put("album_title",temp.album_title);

                                    mITrackProvider.track("square_tipic_list_album",mAlbumTrackParams);

                                }
                            } else {
                                if (albums.isEmpty()) {
                                    mView.showEmpty();
                                } else {
                                    mView.showList(false);
                                }
                            }

                        }

                        @Override
                        public void onFail(String errMsg) {

                            mView.showError();

                        }
                    }));
        }else if (listType.equals("5")) {

            String import_label = mOffset + "";
            // Unlike the other branches, this request sends neither topicId nor categoryId, only
            // the paging values and the view's filters.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getMonthHotCourses(import_label,"20",mView.getFilterParams()),
                    new FZNetBaseSubscriber<FZResponse<List<ThemeCourseBean>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<ThemeCourseBean>> data) {

                            if (mOffset == 0) {
                                courses.clear();
                                albums.clear();
                            }

                            List<ThemeCourseBean> temps = data.data;
                            if (!Utils.isEmpty(temps)) {
                                courses.addAll(temps);
                                mOffset+=20;
                                mView.showList(true);
                                FZLogger.debug(topicName + "SQUARE_TIPIC_LIST_COURSE");
                                mCourseTrackParams.put("topic_name",topicName);
                                mCourseTrackParams.put("nterbehavior","");//用户行为
                                mCourseTrackParams.put("show_location","");//展示位置
                                mCourseTrackParams.put("commend_type","");//推荐类型
                                for (int j = 0; j < temps.size(); j++) {
                                    ThemeCourseBean temp = temps.get(j);
                                    mCourseTrackParams.put("course_id",temp.id);
                                    mCourseTrackParams.put("course_title",temp.title);
                                    mITrackProvider.track("square_tipic_list_course",mCourseTrackParams);
                                }
                            } else {
                                if (courses.isEmpty()) {
                                    mView.showEmpty();
                                } else {
                                    mView.showList(false);
                                }
                            }
                        }

                        @Override
                        public void onFail(String errMsg) {

                        }
                    }));
        }
    }

    @Override
    public void refresh() {
        // Resetting the offset makes loadData show loading when no courses are held, and makes the
        // next successful response clear both lists.
        mOffset = 0;
        loadData();
    }


    @Override
    public void requestCates() {
        // Stays null when listType is not one of the six handled values.
        Observable<FZResponse<List<FZCourseFilterTag>>> observable = null;
        String gradeKey = "";
        // Both branches assign "", so gradeKey is "" on every path.
        if (listType.equals("2") || listType.equals("3") || listType.equals("6")) {
            gradeKey = "";
        } else if (listType.equals("1")) {
            gradeKey = "";
        }
        // "3", "4" and "6" filter tags by categoryId; "1", "2" and "5" send an empty category.
        if (listType.equals("3")||listType.equals("4")||listType.equals("6")) {
            observable = SquareNetManager.getInstance().api.getCourseFilterTags(gradeKey, categoryId, "");
        } else if (listType.equals("2")||listType.equals("1")||listType.equals("5")) {
            observable = SquareNetManager.getInstance().api.getCourseFilterTags(gradeKey, "", "");
        }

        // Unlike the loadData requests, this subscription is not added to mSubscriptions.
        FZNetBaseSubscription.subscribe(observable,
                new FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZCourseFilterTag>> data) {
                        // Only status 1 replaces the tags; any other status leaves the previous
                        // groups and their selection untouched.
                        if (data.status == 1) {
                            mFilterTags.clear();
                            mFilterTags.addAll(data.data);
                            // updateFilterSelection already shows the tag list when it is
                            // non-empty; the next call shows it again, including when the list is
                            // empty.
                            updateFilterSelection();
                            mView.showFilterTagList(mFilterTags);
                        }

                    }

                    @Override
                    public void onFail(String errMsg) {
                        super.onFail(errMsg);

                    }
                });
    }


}
