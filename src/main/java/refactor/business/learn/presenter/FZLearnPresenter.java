/*
 * Loads the learn page modules from the model and flattens them into one mixed list of row objects
 * that the view renders. subscribe shows loading and calls refresh. refresh replaces the rows only
 * on success and then asks the view to show data; on failure it shows a network error. Each module
 * becomes a title row followed by its content: video recordings as one grouped row, sliders as a
 * banner, and albums as course rows holding two courses each. Courses that need purchase receive
 * the view's tag.
 */
package refactor.business.learn.presenter;

import java.util.ArrayList;
import java.util.List;

import refactor.business.learn.contract.FZLearnContract;
import refactor.business.learn.model.CollationModel;
import refactor.business.learn.model.bean.FZLearnBannerWrapper;
import refactor.business.learn.model.bean.FZLearnTitleWrapper;
import refactor.business.learn.model.bean.FZLearnTvWrapper;
import refactor.business.learn.model.bean.FZLearnWrapper;
import refactor.business.main.model.bean.FZCourseRow;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.utils.Preconditions;
import refactor.common.base.FZBasePresenter;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;

public class FZLearnPresenter extends FZBasePresenter implements FZLearnContract.Presenter {

    /**
     * Exposed directly through getDatas. refresh clears and refills this same instance, so the
     * view's reference stays valid across reloads.
     */
    private List<Object> mDatas = new ArrayList<>();
    private FZLearnContract.View2 mView;
    private CollationModel mModel;

    public FZLearnPresenter(FZLearnContract.View2 view, CollationModel model) {
        mView = Preconditions.checkNotNull(view);
        mModel = Preconditions.checkNotNull(model);
        // Registers the presenter with the view before any loading starts.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        refresh();
    }

    @Override
    public List<Object> getDatas() {
        return mDatas;
    }

    @Override
    public void refresh() {
        mSubscriptions.a(RequestHelper.request(mModel.getLearnList(),
                new ResponseCallback<FZResponse<List<FZLearnWrapper>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZLearnWrapper>> response) {
                        super.onSuccess(response);
                        // Clearing inside onSuccess keeps the old rows on screen when a request
                        // fails.
                        mDatas.clear();
                        setData(response.data);
                        mView.showData(false);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        super.onFail(errorMsg);
                        mView.showNetError();
                    }
                }));
    }

    private void setData(List<FZLearnWrapper> data) {
        // Modules are handled in response order, and module strings that match no case add
        // nothing.
        for (FZLearnWrapper wrapper : data) {
            switch (wrapper.module) {
                case FZLearnWrapper.MODULE_VIDEO_RECORDING:
                    mDatas.add(createTitle(wrapper));
                    // getCourseData builds a fresh list on each call, so the list checked here and
                    // the one stored below are separate lists holding the same course objects.
                    if (Preconditions.isNotEmpty(wrapper.getCourseData())) {
                        FZLearnTvWrapper fzLearnTvWrapper = new FZLearnTvWrapper();
                        fzLearnTvWrapper.type = wrapper.module;
                        fzLearnTvWrapper.courseVideos = wrapper.getCourseData();
                        setCourseTag(fzLearnTvWrapper.courseVideos);
                        mDatas.add(fzLearnTvWrapper);
                    }
                    break;
                case FZLearnWrapper.MODULE_SLIDER:
                    // A missing or empty slider list adds no banner row.
                    if (Preconditions.isNotEmpty(wrapper.slider)) {
                        FZLearnBannerWrapper bannerWrapper = new FZLearnBannerWrapper();
                        bannerWrapper.banner = wrapper.slider;
                        mDatas.add(bannerWrapper);
                    }
                    break;
                case FZLearnWrapper.MODULE_STRATE_ALBUM:
                    // Like video recordings, an album module always gets a title row, even when it
                    // has no courses.
                    mDatas.add(createTitle(wrapper));
                    // Tagging works on a separate getCourseData list, but its elements are the
                    // same objects that addCourse reads next, so the tags carry over.
                    setCourseTag(wrapper.getCourseData());
                    addCourse(mDatas, wrapper);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only courses that need purchase get the view's tag; all other courses keep whatever tag they
     * already had.
     */
    private void setCourseTag(List<FZICourseVideo> courseData) {
        if (courseData != null) {
            for (FZICourseVideo courseVideo : courseData) {
                if (courseVideo.isNeedBuy()) {
                    courseVideo.setTag(mView.getTag());
                }
            }
        }
    }

    /**
     * Pairs courses two per row. An odd count is rounded up to an even listSize so the last row
     * holds the final course plus a null slot. For example, 5 courses give listSize 6 and three
     * rows: (0,1), (2,3), (4,null). With 0 courses no rows are added.
     */
    private void addCourse(List<Object> datas, FZLearnWrapper wrapper) {
        List<FZICourseVideo> courseData = wrapper.getCourseData();
        int size = courseData.size();
        boolean even;
        int listSize;
        if (size % 2 == 0) {
            even = true;
            listSize = size;
        }else {
            even = false;
            listSize = size + 1;
        }

        for (int i = 0; i < listSize / 2; i++) {
            List<FZICourseVideo> rowData = new ArrayList<>();
            rowData.add(courseData.get(i * 2));
            // Only the last row of an odd-sized list takes the null filler.
            if (i == (listSize / 2) - 1 && !even) {
                rowData.add(null);
            } else {
                rowData.add(courseData.get((i * 2) + 1));
            }
            FZCourseRow row = new FZCourseRow();
            row.module = wrapper.module;
            row.courses = rowData;
            datas.add(row);
        }
    }

    private FZLearnTitleWrapper createTitle(FZLearnWrapper wrapper) {
        FZLearnTitleWrapper titleWrapper = new FZLearnTitleWrapper();
        titleWrapper.learnWrapper = wrapper;
        titleWrapper.title = wrapper.title;
        titleWrapper.icon = wrapper.icon;
        // The first title on the page gets no divider; every later title has hasSplit true.
        titleWrapper.hasSplit = !isFirstTitle();
        return titleWrapper;
    }

    /**
     * Scans the rows built so far. Because refresh clears mDatas before setData, the first title
     * of each load counts as first again.
     */
    private boolean isFirstTitle() {
        for (Object o : mDatas) {
            if (o instanceof FZLearnTitleWrapper) {
                return false;
            }
        }
        return true;
    }
}
