/*
 * Abstract base presenter for publishing work to classes of an institution. Calling subscribe
 * starts the class-list request, and FZPublishWorkPresenter$1 writes the result into classList.
 * The view toggles classes through setSelected. getSelectedIds, getSelectedClasses and
 * getSelectedNames all derive the current selection from the isSelected flags in classList.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_institution.contract.FZPublishWorkContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;

import java.util.ArrayList;
import java.util.List;

public abstract class FZPublishWorkPresenter extends FZBasePresenter implements FZPublishWorkContract.Presenter {
    public FZPublishWorkContract.View view;
    public final String insId;
    public List<FZClassBean> classList = new ArrayList<>();
    
    public ClassModel classModel;

    public boolean isSubmitting;

    public FZPublishWorkPresenter(FZPublishWorkContract.View view, String insId) {
        this.view = view;
        // Any view callback made inside setPresenter runs before classModel and insId are
        // assigned.
        view.setPresenter(this);
        classModel = new ClassModel();
        this.insId = insId;
    }

    @Override
    public String getDescription() {
        return insId;
    }

    // 班级列表
    @Override
    public List<FZClassBean> getClasses() {
        return classList;
    }

    @Override
    public void subscribe() {
        // The base subscribe runs first, then the class request starts; each call to subscribe
        // issues a new request.
        super.subscribe();
        loadClasses();
    }

    private void loadClasses() {
        // The request is tracked in mSubscriptions with the presenter's other requests, and its
        // results go to FZPublishWorkPresenter$1.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(classModel.queryClasses(1, insId, 0, 100),
                new FZPublishWorkPresenter$1(this)));
    }

    /**
     * 设置选中的班级
     * @param pos
     */
    @Override
    public void setSelected(int pos, boolean isChecked) {
        // pos must be a valid index into classList; showEmptyView is the same view call the
        // subscriber makes after loading.
        classList.get(pos).isSelected = isChecked;
        view.showEmptyView();
    }

    // 获取选中的班级ID
    public String getSelectedIds() {
        // Returns an empty string, not null, when nothing is selected. Example: selected ids 7 and
        // 9 give "7,9".
        StringBuilder sb = new StringBuilder();
        for (FZClassBean bean : getSelectedClasses()) {
            sb.append(bean.id + ",");
        }
        String ids = sb.toString();
        return ids.isEmpty() ? "" : sb.substring(0, ids.length() -1);
    }

    public List<FZClassBean> getSelectedClasses() {
        // A new list is built on each call, in classList order. Changing the list leaves classList
        // alone, but the beans are shared, so changing isSelected on them does not.
        ArrayList<FZClassBean> selected = new ArrayList<>();
        for (FZClassBean bean : classList) {
            if (bean.isSelected) {
                selected.add(bean);
            }
        }
        return selected;
    }

    public String getSelectedNames() {
        StringBuilder sb = new StringBuilder();
        for (FZClassBean bean : getSelectedClasses()) {
            // Each name is passed to CommonHelper.appendToOtherBuilder together with sb, and the
            // last character of the result is then dropped.
            CommonHelper.appendToOtherBuilder(new StringBuilder(), bean.name, "", sb);
        }
        String names = sb.toString();
        return names.isEmpty() ? "" : sb.substring(0, names.length() -1);
    }


    @Override
    public ArrayList<OpenTaskPubItem> getOpenTasks() {
        return null;
    }

    @Override
    public void mergeTasks(ArrayList<OpenTaskPubItem> list1, ArrayList<OpenTaskPubItem> list2){

    }



    @Override
    public void setPicBooks(ArrayList<PicBookHomeItem> picBooks) {

    }

    @Override
    public void setWorkName(String openTasks2TaskName) {

    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return null;
    }

    @Override
    public String getWorkTitle() {
        return null;
    }

}
