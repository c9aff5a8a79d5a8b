/*
 * Supplies the shared part of publish-work presenters: it loads the teacher's classes, keeps them
 * in a list whose entries carry their own selected flag, and turns the selected ones into a name
 * string or a comma-joined id string. subscribe starts the query, and the FZPublishWorkPresenter$1
 * subscriber fills classes and asks the view to refresh. The list-item methods return null, empty
 * text or do nothing here, while getSelectedItems, isAllSelected and submitTask are left to
 * subclasses.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public abstract class FZPublishWorkPresenter extends FZBasePresenter implements FZPublishWorkContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClassModel classModel;
    public List<FZClassBean> classes = new ArrayList();
    public boolean hasChanged;
    public final String type;
    public FZPublishWorkContract.View view;

    /**
     * Registers itself with the view on construction, so the view holds this presenter before
     * subscribe is called.
     */
    public FZPublishWorkPresenter(FZPublishWorkContract.View view, String type) {
        this.view = view;
        view.setPresenter(this);
        this.classModel = new ClassModel();
        this.type = type;
    }

    @Override
    public void setItemSelected(int position, boolean selected) {
        if (!PatchProxy.proxy(new Object[]{new Integer(position), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10159, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            // position must be a valid index into classes, or get throws; the flag lives on the
            // bean itself, so getSelectedClasses sees the change at once.
            this.classes.get(position).isSelected = selected;
            this.view.refreshList();
        }
    }

    @Override
    public List<FZClassBean> getClasses() {
        return this.classes;
    }

    @Override
    public void subscribe() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10157, new Class[0], Void.TYPE).isSupported) {
            // The base subscribe runs first, then the class query is started.
            super.subscribe();
            queryClasses();
        }
    }

    private void queryClasses() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10160, new Class[0], Void.TYPE).isSupported) {
            // The subscription goes into mSubscriptions together with any others the presenter
            // holds; its reply is handled by FZPublishWorkPresenter$1.
            this.mSubscriptions.add(FZNetBaseSubscription.subscribe(this.classModel.queryClasses(1, "", 0, 100), new FZPublishWorkPresenter$1(this)));
        }
    }

    /**
     * Builds a new list on each call, keeping the order of classes and holding only the beans
     * whose isSelected is true.
     */
    public List<FZClassBean> getSelectedClasses() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10158, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList<FZClassBean> selected = new ArrayList<>();
        for (FZClassBean bean : this.classes) {
            if (bean.isSelected) {
                selected.add(bean);
            }
        }
        return selected;
    }

    /**
     * Returns an empty string when no class is selected.
     */
    public String getSelectedNames() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10162, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (FZClassBean bean : getSelectedClasses()) {
            sb.append(bean.name).append("");
        }
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * Joins the ids of the selected classes in list order; for ids 3 and 7 the builder holds
     * "3,7," and the result is "3,7".
     */
    public String getSelectedIds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10161, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder sb = new StringBuilder();
        for (FZClassBean bean : getSelectedClasses()) {
            sb.append(bean.id + ",");
        }
        // drop the trailing separator; with no class selected there is none
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    /**
     * Returns null by default; a subclass with a subtitle overrides it.
     */
    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getHint() {
        return "";
    }

    /**
     * No-op here; subclasses that show list items override it along with getListData and
     * getPendingItems.
     */
    @Override
    public void updateListData(ArrayList<OpenTaskPubItem> items, ArrayList<OpenTaskPubItem> selectedItems) {
    }

    @Override
    public ArrayList<OpenTaskPubItem> getListData() {
        return null;
    }

    @Override
    public void setKeyword(String keyword) {
    }

    @Override
    public void showPicBookList(ArrayList<PicBookHomeItem> picBooks) {
    }

    @Override
    public ArrayList<OpenTaskPubItem> getPendingItems() {
        return null;
    }
}
