/*
 * Loads a class's activities page by page, plus the class-home modules and the teacher auth
 * status, through ClassModel's network calls, and pushes each result to the IView. loadTasks
 * requests startIndex and pageSize with loadMode. On a non-empty page it either groups tasks by
 * day and appends them (mode 1, filterTasks) or splits them into ongoing and past (mode 2,
 * classifyTasks), then advances startIndex. Paging state lives in startIndex, mTasks, lastDateKey
 * and firstHistoryPending, so resetList must run before reloading from the top. loadClassHome
 * caches its reply in classHomeData, which getGroupClasses reads later.
 */
package com.fz.childmodule.mclass.ui.newclass.home.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.FZClassHomeData;
import com.fz.childmodule.mclass.data.bean.FZTask;
import com.fz.childmodule.mclass.data.bean.FZTeacherAuthStatus;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.fz.lib.utils.FZTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FZSchoolClassPresenter extends FZBasePresenter implements FZSchoolClassConstract.IPresenter {
    /**
     * Robust patch redirect: when a patch handles a method, each PatchProxy check below returns
     * early and skips the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZSchoolClassConstract.IView mView;
    public ClassModel classModel;
    /**
     * 1 selects date-grouped appending and 2 the ongoing/past split; the value is also sent to the
     * server as a request parameter.
     */
    public int loadMode = 1;
    public int startIndex = 0;//分页请求服务器的开始位置。
    public int pageSize = 20;//分页请求服务器的每页条数。
    /**
     * The accumulated list handed to the view; getTasks returns this same instance, not a copy.
     */
    public List<FZTask> mTasks = new ArrayList<>();
    /**
     * Both lists are rebuilt for each page by classifyTasks, so they only hold the latest page's
     * split.
     */
    public List<FZTask> upcomingTasks=new ArrayList<>();//未结束的活动列表
    public List<FZTask> pastTasks=new ArrayList<>();//历史活动列表
    public List<FZClassHomeData> classHomeData;//班级首页数据
    /**
     * Reset only when the first page loads, so the 历史活动 tag lands on the first past task across
     * all pages.
     */
    public boolean firstHistoryPending = true;

    public FZSchoolClassPresenter(FZSchoolClassConstract.IView mView, int loadMode) {
        this.mView = mView;
        this.loadMode = loadMode;
        classModel = new ClassModel();
    }


    /**
     * 初始页面位置
     */
    @Override
    public void initStartIndex() {
        startIndex = 0;
    }

    @Override
    public void resetList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both steps are needed: without the index reset the next load would keep paging, and
        // filterTasks and classifyTasks reset their own state only when startIndex is 0.
        initStartIndex();
        mTasks.clear();
    }

    @Override
    public void loadTasks(final int class_id) {

        if (PatchProxy.proxy(new Object[]{Integer.valueOf(class_id)}, this, changeQuickRedirect, false, 11757, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mView.setRefreshing(false);
        // The loading animation appears only for the first page; later pages keep the current list
        // on screen.
        if (startIndex == 0) {
            mView.showLoading();
        }

        // -1 stands for all classes and is sent as an empty class id.
        String classId = class_id == -1 ? "" : String.valueOf(class_id);
        //获取当前班级的活动
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.api.getTeacherStudyPlenList(String.valueOf(startIndex), String.valueOf(pageSize), String.valueOf(loadMode), classId), new FZNetBaseSubscriber<FZResponse<List<FZTask>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<List<FZTask>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 11766, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(listFZResponse);
                // Drops the reply if the view has since switched to another class, so a late
                // response can't fill the wrong list.
                if (mView.getCurrentClass() == null || mView.getCurrentClass().id == class_id) {
                    // 获取列表
                    if (listFZResponse.status == 1) {
                        // 如果列表为空，隐藏列表
                        if (listFZResponse.data != null && listFZResponse.data.size() > 0) {
                            // 分页加载
                            if (loadMode == 1) {
                                // Marks day boundaries before appending, using the lastDateKey
                                // carried over from earlier pages.
                                filterTasks(listFZResponse.data);
                                mTasks.addAll(listFZResponse.data);
                            } else if (loadMode == 2) {
                                // classifyTasks adds the page into mTasks itself, so there is no
                                // addAll on this branch.
                                classifyTasks(listFZResponse.data);
                            }
                            // Copies stu_num into num wherever num is still 0, over every
                            // accumulated task, not only this page.
                            for (FZTask task : mTasks) {
                                if (!FZUtils.isEmptyString(task.stu_num) && task.num == 0)
                                    task.num = Integer.parseInt(task.stu_num);
                            }
                            mView.showTasks(mTasks);
                            mView.showList(true);
                            // Only a non-empty page advances the offset: with pageSize 20 it goes
                            // 0, then 20, then 40. Any other loadMode still advances it even
                            // though nothing was appended.
                            startIndex += pageSize;
                        } else {
                            // An empty page hides the list but leaves startIndex as it was, so the
                            // next load asks for the same offset.
                            mView.showList(false);
                        }
                    }
                    // Runs whatever the status was, so a reply with a non-1 status still shows
                    // content when earlier pages exist.
                    if (mTasks.size() == 0) {
                        mView.showEmpty();
                    } else {
                        mView.showContent();
                    }
                }
            }

            @Override
            public void onFail(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11767, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(data);
            }
        }));
    }

    /**
     * 按是否已结束对活动进行分组，未结束的在前，并为第一个历史活动和列表第一个活动设置标签
     */
    private void classifyTasks(List<FZTask> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11759, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Seconds, the unit getEndTime is compared against below.
        long currentTime = System.currentTimeMillis() / 1000;
        upcomingTasks.clear();
        pastTasks.clear();
        // On the first page, earlier results are dropped and the history tag can be placed again.
        if (startIndex==0) {
            firstHistoryPending=true;
            mTasks.clear();
        }
        // Example page [ended, ongoing]: the ongoing task goes to upcomingTasks and the ended one
        // to pastTasks, tagged 历史活动 if no earlier page had a past task; mTasks then receives the
        // ongoing task first.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getEndTime() < currentTime) {
                if (firstHistoryPending){
                    firstHistoryPending=false;
                    data.get(i).mTagText="历史活动";
                }
                pastTasks.add(data.get(i));
            } else {
                upcomingTasks.add(data.get(i));
            }
        }
        if (upcomingTasks != null && upcomingTasks.size() > 0) {
            mTasks.addAll(upcomingTasks);
        }
        if (pastTasks != null && pastTasks.size() > 0) {
            mTasks.addAll(pastTasks);
        }

        // The head of mTasks gets 进行中 only when it has no tag yet, so a list that starts with a
        // past task keeps 历史活动.
        if (mTasks!=null && mTasks.size()>0){
            if (FZUtils.isEmptyString(mTasks.get(0).mTagText))
                mTasks.get(0).mTagText="进行中";
        }
    }

    /**
     * Day key for filterTasks: two tasks on the same calendar day in the default time zone map to
     * the same yyyyMMdd string.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * Day key of the last task seen; it is kept across pages so a day that spans two pages doesn't
     * show its time twice.
     */
    public String lastDateKey;

    /**
     * 同一天的活动只在第一条显示时间，并标记每天的第一条和最后一条
     */
    private void filterTasks(List<FZTask> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11760, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        if (startIndex == 0) {
            lastDateKey = null;
        }
        for (int i = 0; i < data.size(); i++) {
            FZTask t = data.get(i);
            Date date = new Date(FZTimeUtils.toMillis(t.getTime()));
            String formatTime = dateFormat.format(date);
            // Example days A, A, B: the first task shows its time and is marked first, the second
            // hides its time, and the third starts B and marks the second as final. Only tasks
            // within the same page get marked final.
            if (lastDateKey != null && lastDateKey.equals(formatTime)) {
                t.isShowTime = false;
            } else {
                lastDateKey = formatTime;
                t.isShowTime = true;
                t.isFirstItem = true;
                if (i != 0) {
                    data.get(i - 1).isFinalItem = true;
                }
            }
        }
    }

    @Override
    public void loadClassHome(String type,String grade_id) {
        if (PatchProxy.proxy(new Object[]{type,grade_id}, this, changeQuickRedirect, false, 11761, new Class[]{String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }

        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.api.requestIndexItem(type, grade_id), new FZNetBaseSubscriber<FZResponse<List<FZClassHomeData>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<List<FZClassHomeData>> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 11768, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(listFZResponse);
                // The reply is shown first, then cached for getGroupClasses; null data is passed
                // on and cached as it is.
                mView.showClassHome(listFZResponse.data);
                classHomeData = listFZResponse.data;
            }

            @Override
            public void onFail(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11769, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(data);
            }
        }));
    }
    @Override
    public ArrayList<FZClassBean> getGroupClasses() {
        ArrayList<FZClassBean> array = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11755, new Class[0], ArrayList.class);
        if (result.isSupported)
            return (ArrayList) result.result;

        // Returns a new list copied from the first module named "group", or null when
        // classHomeData isn't loaded or has no such module.
        if (this.classHomeData != null) {
            for (int i = 0; i < this.classHomeData.size(); i++) {
                if ("group".equals(this.classHomeData.get(i).module)) {
                    List<FZClassBean> group=this.classHomeData.get(i).group;
                    array = new ArrayList<>();
                    array.addAll(this.classHomeData.get(i).group);
                    return array;
                }
            }
        }
        return array;
    }

    @Override
    public List<FZTask> getTasks() {
        return mTasks;
    }

    @Override
    public void loadTeacherAuth() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11756, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.getTeacherAuthStatus(), new FZNetBaseSubscriber<FZResponse<FZTeacherAuthStatus>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<FZTeacherAuthStatus> listFZResponse) {
                if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 11764, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(listFZResponse);
                // Only status 1 reaches the view; other statuses and failures change nothing here.
                if (listFZResponse.status == 1) {
                    mView.showTeacherAuth(listFZResponse.data);
                }
            }

            @Override
            public void onFail(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 11765, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onFail(data);
            }
        }));
    }
}
