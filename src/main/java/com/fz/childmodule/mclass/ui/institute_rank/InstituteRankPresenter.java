/*
 * Keeps the class filter list for an institute ranking screen and tracks which entry is selected.
 * The list starts with an "all" entry marked selected. loadClasses replaces the contents with a
 * fresh "all" entry followed by the classes returned by the server, which puts the selection back
 * on that entry. selectItem marks one position and getSelectedClass returns the first selected
 * bean, so positions passed in index into the list from getClassList.
 */
package com.fz.childmodule.mclass.ui.institute_rank;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class InstituteRankPresenter extends FZBasePresenter implements InstituteRankContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String instituteId;
    public final boolean isTeacher;
    public InstituteRankContract.IView view;
    public List<FZClassBean> classList = new ArrayList<>();
    public ClassModel classModel;

    public InstituteRankPresenter(InstituteRankContract.IView view, String id, boolean isTeacher) {
        this.view = view;
        this.view.setPresenter(this);
        this.classModel = new ClassModel();
        this.instituteId = id;
        this.isTeacher = isTeacher;

        // 全部筛选项
        FZClassBean classBean = new FZClassBean();
        classBean.name = "全部";
        classBean.isSelected = true;
        classList.add(classBean);
    }

    @Override
    public void selectItem(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11479, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A position in range leaves exactly one entry selected. An out-of-range position
        // deselects every entry, after which getSelectedClass returns null.
        for (int i = 0; i < classList.size(); i++) {
            classList.get(i).isSelected = (i == position);
        }
    }

    @Override
    public List<FZClassBean> getClassList() {
        // Returns the live list rather than a copy, so a view holding it sees what loadClasses
        // writes into it.
        return classList;
    }

    @Override
    public void loadClasses() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.appendAndLog(CommonHelper.newBuilderOf("loadClazzs, mInstituteId== "), instituteId, TAG);
        // Passes 1 for teachers and 2 otherwise, followed by the institute id and the fixed
        // arguments 0 and 100.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.queryClasses(isTeacher? 1: 2, instituteId, 0, 100), new
                FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 11481, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing and re-adding the "all" entry drops any earlier selection, so
                        // after each successful load the filter is back on "all".
                        classList.clear();
                        // 全部筛选项
                        FZClassBean classBean = new FZClassBean();
                        classBean.name = "全部";
                        classBean.isSelected = true;
                        classList.add(classBean);

                        classList.addAll(response.data);
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                }));
    }

    @Override
    public FZClassBean getSelectedClass() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11478, new Class[0], FZClassBean.class);
        if (proxyResult.isSupported) {
            return (FZClassBean) proxyResult.result;
        }
        // Returns the first selected bean found, or null when none is selected.
        for (FZClassBean bean : classList) {
            if (bean.isSelected) {
                return bean;
            }
        }
        return null;
    }
}
