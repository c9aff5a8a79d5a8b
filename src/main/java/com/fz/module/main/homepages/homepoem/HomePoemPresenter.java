package com.fz.module.main.homepages.homepoem;

import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.HomePoemWrapper;
import com.fz.module.main.net.HomeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * desc :      古诗词 presenter of the home page's poem tab: loads the three filter groups (grade,
 * topic, popularity: the natures) and the poem courses of the chosen filters, page by page.
 */
public class HomePoemPresenter extends FZBasePresenter implements HomePoemContract.Presenter {
    public static final int PAGE_SIZE = 10;

    public HomePoemContract.View mView;
    public List<HomePoemWrapper.Nature> mNatures = new ArrayList<>();
    public List<FZICourseVideo> mCourseVideos = new ArrayList<>();
    /** Chosen nature ids, "gradeId,topicId,peopleId"; empty for all. */
    public String mNatureIds = "";
    public int mStart;
    public boolean mHasMore = true;

    public HomePoemPresenter(HomePoemContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /** First load: the natures and the first page of courses. */
    @Override
    public void subscribe() {
        super.subscribe();
        mView.showLoading();
        mStart = 0;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                HomeModel.getApi().getPoetryCourses(mNatureIds, "0", String.valueOf(PAGE_SIZE)),
                new FZNetBaseSubscriber<FZResponse<HomePoemWrapper>>() {
                    @Override
                    public void onSuccess(FZResponse<HomePoemWrapper> response) {
                        super.onSuccess(response);
                        HomePoemWrapper wrapper = response.data;
                        if (wrapper == null || wrapper.natureList == null || wrapper.natureList.isEmpty()) {
                            mView.showEmpty();
                            return;
                        }
                        mNatures.clear();
                        mNatures.addAll(wrapper.natureList);
                        setCourses(wrapper, true);
                        mView.setLoading(true);
                        mView.showList(mHasMore);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        mView.showError();
                    }
                }));
    }

    @Override
    public void loadPoems() {
        loadCourses(true);
    }

    @Override
    public void loadPoems(String natureIds) {
        mNatureIds = natureIds == null ? "" : natureIds;
        loadCourses(true);
    }

    @Override
    public void loadMore() {
        if (!mHasMore) {
            mView.showList(false);
            return;
        }
        loadCourses(false);
    }

    private void loadCourses(final boolean firstPage) {
        final int start = firstPage ? 0 : mStart;
        mSubscriptions.add(FZNetBaseSubscription.subscribe(
                HomeModel.getApi().getPoetryCourses(mNatureIds, String.valueOf(start), String.valueOf(PAGE_SIZE)),
                new FZNetBaseSubscriber<FZResponse<HomePoemWrapper>>() {
                    @Override
                    public void onSuccess(FZResponse<HomePoemWrapper> response) {
                        super.onSuccess(response);
                        if (firstPage) {
                            mStart = 0;
                        }
                        setCourses(response.data, firstPage);
                        mView.notifyVideosChanged();
                        mView.showList(mHasMore);
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        mView.showList(mHasMore);
                    }
                }));
    }

    private void setCourses(HomePoemWrapper wrapper, boolean firstPage) {
        if (firstPage) {
            mCourseVideos.clear();
        }
        int count = 0;
        if (wrapper != null && wrapper.poetryCourseList != null) {
            mCourseVideos.addAll(wrapper.poetryCourseList);
            count = wrapper.poetryCourseList.size();
        }
        mStart += count;
        mHasMore = count >= PAGE_SIZE;
    }

    @Override
    public List<HomePoemWrapper.Nature> getNatures() {
        return mNatures;
    }

    /** Children of the grade group (first nature). */
    @Override
    public List<HomePoemWrapper.Child> getAllChildPoems() {
        return childrenOf(0);
    }

    /** Children of the topic group (second nature). */
    @Override
    public List<HomePoemWrapper.Child> getChildPoems() {
        return childrenOf(1);
    }

    /** Children of the popularity group (third nature). */
    @Override
    public List<HomePoemWrapper.Child> getChildPoemsByTab() {
        return childrenOf(2);
    }

    private List<HomePoemWrapper.Child> childrenOf(int index) {
        if (index < mNatures.size() && mNatures.get(index).child != null) {
            return mNatures.get(index).child;
        }
        return new ArrayList<>();
    }

    /**
     * Marks the child with this id selected within its group (the others of the group
     * unselected).
     */
    @Override
    public void selectTag(String tag) {
        for (HomePoemWrapper.Nature nature : mNatures) {
            if (nature.child == null) {
                continue;
            }
            boolean inGroup = false;
            for (HomePoemWrapper.Child child : nature.child) {
                if (child.id != null && child.id.equals(tag)) {
                    inGroup = true;
                }
            }
            if (inGroup) {
                for (HomePoemWrapper.Child child : nature.child) {
                    child.isSelected = child.id != null && child.id.equals(tag);
                }
            }
        }
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return mCourseVideos;
    }
}
