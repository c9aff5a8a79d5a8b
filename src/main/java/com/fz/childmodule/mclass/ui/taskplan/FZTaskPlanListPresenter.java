/*
 * Fetches task plan lists through ClassModel.getTaskPlanList and gives the data of each successful
 * response to the list base class through handleData. loadData sends the class id given at
 * construction with two empty strings. loadPlansFiltered passes its three arguments through
 * unchanged. Each request's subscription is added to mSubscriptions. In onSuccess, the base
 * subscriber runs before the data is handled.
 */
package com.fz.childmodule.mclass.ui.taskplan;

import com.fz.childmodule.mclass.data.bean.FZTaskPlanListDetail;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZTaskPlanListPresenter extends FZListDataPresenter<FZTaskPlanListContract.IView, ClassModel, FZTaskPlanListDetail> implements FZTaskPlanListContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as "", but the constructor overwrites it with whatever is passed, null included.
     */
    public String classId = "";

    public FZTaskPlanListPresenter(FZTaskPlanListContract.IView view, String classId,String jumpFrom) {
        // Each presenter builds its own ClassModel rather than sharing one.
        super(view, new ClassModel());
        this.classId = classId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13005, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unfiltered request: classId fills the first query slot and the other two are empty
        // strings.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(((ClassModel) this.model).getTaskPlanList(classId,"",""), new FZNetBaseSubscriber<FZResponse<List<FZTaskPlanListDetail>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<List<FZTaskPlanListDetail>> fzTaskPlanListDetailFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzTaskPlanListDetailFZResponse}, this, changeQuickRedirect, false, 13009, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzTaskPlanListDetailFZResponse);
                // The response's data list is handed on as received; what an empty or null list
                // does is left to handleData.
                handleData(fzTaskPlanListDetailFZResponse.data);
            }
        }));
    }

    @Override
    public void loadPlansFiltered(String content, String startTime, String endTime) {
        if (PatchProxy.proxy(new Object[]{content,startTime,endTime}, this, changeQuickRedirect, false, 13006, new Class[]{String.class,String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // When called from FZTaskPlanListFragment.reloadData, the three values are the category
        // id, the filter id and "".
        mSubscriptions.add(FZNetBaseSubscription.subscribe(((ClassModel) this.model).getTaskPlanList(content,startTime,endTime), new FZNetBaseSubscriber<FZResponse<List<FZTaskPlanListDetail>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onSuccess(FZResponse<List<FZTaskPlanListDetail>> fzTaskPlanListDetailFZResponse) {
                if (PatchProxy.proxy(new Object[]{fzTaskPlanListDetailFZResponse}, this, changeQuickRedirect, false, 13010, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(fzTaskPlanListDetailFZResponse);
                handleData(fzTaskPlanListDetailFZResponse.data);
            }
        }));
    }
}
