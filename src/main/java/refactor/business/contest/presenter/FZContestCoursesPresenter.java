/*
 * Backs a contest's course list in one of two modes held in mType. Mode 1, during creation,
 * rebuilds the list from the courses picked through the CourseSelector singleton and lets items be
 * removed. Mode 2, set by setContestId, shows the courses of an existing contest. mCourseVideos is
 * the one list the view reads, and each refresh or removal resets every item's selectable and
 * selected flags to false.
 */
package refactor.business.contest.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import refactor.CourseSelector;
import refactor.business.contest.contract.FZContestCoursesContract;
import refactor.business.contest.model.ContestDataModel;
import refactor.business.main.model.bean.FZICourseVideo;
import refactor.common.base.FZBasePresenter;

public class FZContestCoursesPresenter extends FZBasePresenter implements FZContestCoursesContract.IPresenter {

    protected FZContestCoursesContract.ICoursesView mIView;
    protected ContestDataModel mModel;

    protected List<FZICourseVideo> mCourseVideos = new ArrayList<>(); // 课程列表
    protected int mType; // 创建和展示
    protected String mContestId;

    public FZContestCoursesPresenter(FZContestCoursesContract.ICoursesView iView) {
        this.mIView = iView;
        this.mModel = new ContestDataModel();
        mIView.setPresenter(this);
    }


    @Override
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getType() {
        return mType;
    }

    @Override
    public String getContestId() {
        return mContestId;
    }

    @Override
    public void setContestId(String contestId) {
        this.mContestId = contestId;
        // 2: 展示比赛课程
        setType(2);
    }

    @Override
    public List<FZICourseVideo> getCourseVideos() {
        return mCourseVideos;
    }

    /**
     * Replaces the contents in place, so the list object returned by getCourseVideos stays the
     * same. A null argument is ignored and the current list is kept.
     */
    @Override
    public void setCourseVideos(List<FZICourseVideo> courses) {
        if (courses != null) {
            this.mCourseVideos.clear();
            this.mCourseVideos.addAll(courses);
            setSelectAble(false);
        }
    }

    /**
     * Only in create mode, the list is rebuilt from the selector's map on every resume, so picks
     * made on another screen appear here. The order follows HashMap value iteration, not pick
     * order. An empty result shows the empty view.
     */
    @Override
    public void onResume() {
        // 1: 创建时修改所选课程
        if (mType == 1) {
            ArrayList<FZICourseVideo> list = new ArrayList<>();
            HashMap<String, FZICourseVideo> videoHashMap = CourseSelector.getInstance().getSelectedMap();
            if (videoHashMap != null && videoHashMap.size() > 0) {
                for (FZICourseVideo video : videoHashMap.values()) {
                    list.add(video);
                }
            }
            setCourseVideos(list);
            if (mCourseVideos == null || mCourseVideos.size() <= 0) {
                mIView.showEmptyView();
            } else {
                mIView.setEmptyVisible(false);
            }
        }
    }

    @Override
    public void setSelectAble(boolean selectable) {
        for (FZICourseVideo video : mCourseVideos) {
            video.setIsCanSelect(selectable);
            video.setIsSelected(false);
        }
    }

    /**
     * Items marked selected are removed both from this list and from the CourseSelector, so the
     * next onResume does not bring them back. They are collected first so the list is not changed
     * while it is being iterated.
     */
    @Override
    public void remove() {
        List<FZICourseVideo> removeCourses = new ArrayList<>();
        for (FZICourseVideo video : mCourseVideos) {
            if (video.isSelected()) {
                removeCourses.add(video);
                CourseSelector.getInstance().removeCourse(video);
            }
        }
        mCourseVideos.removeAll(removeCourses);
        setSelectAble(false);
    }
}
