/*
 * Holds the class list handed in by ClassRankFragment and tracks selection through each bean's
 * isSelected flag. selectClass sets the flag on the entry at the given index and clears the rest,
 * and getSelectedClass returns the first flagged entry or null. The constructor registers itself
 * with the view; the institute id and teacher flag are accepted but not kept.
 */
package com.fz.childmodule.mclass.ui.newclass.rank;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ClassRankPresenter extends FZBasePresenter implements ClassRankContract.IPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor replaces this empty list with its argument, which is used directly rather
     * than copied.
     */
    public List<FZClassBean> classList = new ArrayList<>();
    public ClassRankContract.IView view;

    public ClassRankPresenter(ClassRankContract.IView view, String instituteId, boolean isTeacher, ArrayList<FZClassBean> classList) {
        this.view = view;
        view.setPresenter(this);
        new ClassModel();
        this.classList = classList;
    }

    @Override
    public void selectClass(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 11797, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        // Example: with three classes and pos 1, the flags become false, true, false; a pos
        // outside 0 to size minus 1 clears every flag.
        for (int i = 0; i < this.classList.size(); i++) {
            this.classList.get(i).isSelected = i == pos;
        }
    }

    @Override
    public List<FZClassBean> getClassList() {
        return this.classList;
    }

    @Override
    public FZClassBean getSelectedClass() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11796, new Class[0], FZClassBean.class);
        if (result.isSupported) {
            return (FZClassBean) result.result;
        }
        // Returns the first flagged entry, and null when nothing has been selected yet.
        for (FZClassBean classBean : this.classList) {
            if (classBean.isSelected) {
                return classBean;
            }
        }
        return null;
    }
}
