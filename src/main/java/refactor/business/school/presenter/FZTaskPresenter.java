/*
 * Loads the school task list in pages. It serves one group's full task list after setGroupId, or
 * the home list, where the first page is preceded by an advert request. Only the first task of
 * each calendar day is marked to show a date header, tracked across pages in mLastTime, which
 * refresh clears. The presenter registers on the default EventBus at construction and unregisters
 * in unsubscribe. While registered, class created, joined and changed events and task change
 * events trigger subscribe, and RefreshEvent2 triggers refresh. mIsLoading stops overlapping
 * loads, and an empty result becomes a no-task state in mNoType that picks the hint the view
 * shows.
 */
package refactor.business.school.presenter;

import com.prilavex.child.peiyin.model.entity.User;
import com.prilavex.child.peiyin.model.proxy.UserProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import refactor.business.advert.model.AdInfo;
import refactor.business.advert.model.FZBaseAd;
import refactor.business.event.ClassChangedEvent;
import refactor.business.event.ClassCreatedEvent;
import refactor.business.event.ClassJoinedEvent;
import refactor.business.event.RefreshEvent2;
import refactor.business.event.TaskEvent;
import refactor.business.school.contract.FZSchoolHomeContract;
import refactor.business.school.contract.FZTaskContract;
import refactor.business.school.model.SchoolModel;
import refactor.business.school.model.bean.FZTask;
import refactor.common.base.FZListDataPresenter;
import refactor.common.utils.DateUtil;
import refactor.service.net.FZResponse;
import refactor.service.net.RequestHelper;
import refactor.service.net.ResponseCallback;
import rx.Observable;
import rx.functions.Func1;

public class FZTaskPresenter
    extends FZListDataPresenter<FZTaskContract.TaskView, SchoolModel, FZTask> implements FZTaskContract.Presenter {
    private FZResponse<List<FZTask>> mTaskResponse;

    private boolean mIsShowNoTask;
    /**
     * 0 before a result is known, 1 when the home list came back empty, 2 when the server answered
     * with status 2; refreshIfNoTask, the identity hint and the home refresh control read it.
     */
    private int mNoType;

    /**
     * Taken from the logged-in user. 1 selects the school_tch advert type and 2 the school_std
     * type; any other value leaves mAdType null. refreshIfNoTask acts only for 2.
     */
    private int mIdentity;
    private User mUser;
    private String mGroupId;
    /**
     * Set only by setGroupId; when true the advert step and identity hints are skipped, and an
     * empty list shows the plain empty view.
     */
    private boolean mIsAllTask;
    private boolean mIsToDetail;
    private String mTaskId;
    private FZSchoolHomeContract.SchoolHomeView mSchoolHomeView;
    /**
     * Guards loadData against a second request while one is running; both callbacks clear it.
     */
    private boolean mIsLoading;

    private AdInfo mAdvert;
    private String mAdType;

    /**
     * Day-level pattern, so two tasks compare equal when they fall on the same date in the default
     * time zone.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Date string of the last task given a header. It is kept between pages, so a page starting on
     * the same day the previous page ended shows no repeated header.
     */
    private String mLastTime;

    public FZTaskPresenter(FZTaskContract.TaskView taskView, SchoolModel model) {
        this(taskView, model, false);
    }

    public FZTaskPresenter(FZTaskContract.TaskView taskView, SchoolModel model, boolean isShowNoTask) {
        super(taskView, model);
        EventBus.getDefault().register(this);

        mIsShowNoTask = isShowNoTask;
        mNoType = 0;
        mUser = UserProxy.getInstance().getUser();
        mIdentity = mUser.school_identity;
        if (mIdentity == 1) {
            mAdType = "school_tch";
        } else if (mIdentity == 2) {
            mAdType = "school_std";
        }
    }

    public void setSchoolHomeView(FZSchoolHomeContract.SchoolHomeView schoolHomeView) {
        mSchoolHomeView = schoolHomeView;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
        mIsAllTask = true;
    }

    public void setToDetail(boolean isToDetail) {
        mIsToDetail = isToDetail;
    }

    public void setTaskId(String taskId) {
        mTaskId = taskId;
    }

    @Override
    public int getIdentity() {
        return mIdentity;
    }

    @Override
    public boolean isShowNoTaskClass() {
        return mIsShowNoTask;
    }

    @Override
    public void refreshIfNoTask() {
        // Reloads only for a student whose home list is in empty state 1, not in the server status
        // 2 state.
        if (mNoType == 1 && mIdentity == 2) {
            super.subscribe();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refresh() {
        // Cleared before reloading so the first task of the new list always gets a date header.
        mLastTime = null;
        super.refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCreateClass(ClassCreatedEvent classCreatedEvent) {
        if (classCreatedEvent != null) {
            if (classCreatedEvent.classInfo != null) {
                subscribe();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinClass(ClassJoinedEvent classJoinedEvent) {
        if (classJoinedEvent != null) {
            if (classJoinedEvent.classInfo != null) {
                subscribe();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventQuitClass(ClassChangedEvent classChangedEvent) {
        if (classChangedEvent != null) {
            if (classChangedEvent.isChanged) {
                subscribe();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTask(TaskEvent taskEvent) {
        if (taskEvent != null) {
            if (taskEvent.isChanged) {
                subscribe();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEvent2 refreshEvent) {
        refresh();
    }

    private void toDetail(List<FZTask> taskList) {
        // A null or empty task id skips the search.
        if (mTaskId == null || mTaskId.isEmpty()) {
            return;
        }

        for (FZTask task : taskList) {
            if (mTaskId.equals(task.getTaskId())) {
                // On the first task whose id matches, the view gets that id and its group and is
                // finished; later tasks are not checked.
                mView.showNoTaskHint(mTaskId, task.getGroupId());
                mView.finish();
                break;
            }
        }
    }

    private void adjustList(List<FZTask> taskList) {
        for (FZTask task : taskList) {
            Date date = new Date(DateUtil.toMillis(task.getTime()));

            String formatTime = mFormatter.format(date);
            // Tasks on days A, A, B get isShowTime true, false, true; a header starts a new day
            // and updates mLastTime.
            if (mLastTime == null || !mLastTime.equals(formatTime)) {
                mLastTime = formatTime;
                task.isShowTime = true;
            } else {
                task.isShowTime = false;
            }
        }
    }

    @Override
    protected void loadData() {
        // A call while a request is running is dropped, not queued.
        if (mIsLoading) {
            return;
        }

        // Nothing is requested until the view reports the advert as shown; mIsLoading stays false
        // so a later call can still load.
        if (!mView.isAdvertShown()) {
            return;
        }

        mIsLoading = true;
        Observable<FZResponse<List<FZTask>>> obs;
        if (mIsAllTask) {
            obs = mModel.loadTasks(mStart, mRows, mIdentity, mGroupId);
        } else {
            // Only the first home page fetches the advert and resets mNoType; later pages load
            // tasks directly.
            if (mStart == 0) {
                mNoType = 0;

                // 先取广告，再加载任务列表
                obs = mModel.loadAds(mAdType).flatMap(new Func1<FZResponse<List<FZBaseAd>>,
                        Observable<FZResponse<List<FZTask>>>>() {

                    @Override
                    public Observable<FZResponse<List<FZTask>>> call(FZResponse<List<FZBaseAd>> response) {
                        if (response != null && response.data != null && !response.data.isEmpty()) {
                            // Only the first advert is kept; a null or empty answer leaves the
                            // previous mAdvert, and the task request runs either way.
                            mAdvert = response.data.get(0);
                        }

                        return mModel.loadTasks(mStart, mRows, mIdentity, mGroupId);
                    }
                });
            } else {
                obs = mModel.loadTasks(mStart, mRows, mIdentity, mGroupId);
            }
        }

        mSubscriptions.add(RequestHelper.request(obs,
                new ResponseCallback<FZResponse<List<FZTask>>>() {
                    @Override
                    public void onSuccess(FZResponse<List<FZTask>> response) {
                        super.onSuccess(response);

                        mIsLoading = false;

                        boolean isNoData = false;
                        if (response != null) {
                            // Recorded before the empty check so the hint below shows type 2
                            // instead of 1.
                            if (response.status == 2) {
                                mNoType = 2;
                            }

                            List<FZTask> taskList = response.data;
                            // The list is cleared only once the response arrives, so old rows stay
                            // visible while a refresh is loading.
                            if (isRefresh()) {
                                mDataList.clear();
                            }

                            if (taskList == null || taskList.isEmpty()) {
                                if (mDataList.isEmpty()) {
                                    isNoData = true;
                                    // With no rows at all, a detail-opening flow finishes the
                                    // screen, a group list shows the empty view, and the home list
                                    // shows an identity hint.
                                    if (mIsToDetail) {
                                        mView.finish();
                                    } else if (mIsAllTask) {
                                        mView.showEmpty();
                                    } else {
                                        // Type 1 is used only when no status 2 was seen; the
                                        // school home refresh control is turned on for type 1 and
                                        // off for type 2.
                                        if (mNoType == 0) {
                                            mNoType = 1;
                                        }
                                        mView.showIdentityHint(mNoType);
                                        if (mSchoolHomeView != null) {
                                            if (mNoType == 2) {
                                                mSchoolHomeView.showRefresh(false);
                                            } else {
                                                mSchoolHomeView.showRefresh(true);
                                            }
                                        }
                                    }
                                } else {
                                    // An empty later page means the end of the list, so load more
                                    // is turned off.
                                    mView.showLoadMore(false);
                                }
                            } else {
                                // Date headers are set before the detail search and before the
                                // rows are appended.
                                adjustList(taskList);
                                toDetail(taskList);
                                mDataList.addAll(taskList);
                                // A full page keeps load more on: with mRows 20, a page of 20
                                // keeps it on and a page of 12 turns it off.
                                mView.showLoadMore(taskList.size() >= mRows);
                            }
                            // Runs for every non-null response, passing whether the list ended up
                            // empty; mAdvert is null if no advert was ever loaded.
                            mView.showAdvert(mAdvert, isNoData);
                        } else {
                            // A null response shows the error view; mIsLoading was already cleared
                            // above.
                            mView.showError();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        super.onFailure(msg);
                        mView.showError();
                        // Cleared so the next loadData call can retry.
                        mIsLoading = false;
                    }
                }));
    }
}
