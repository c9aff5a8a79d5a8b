/*
 * Loads one user's institute classes and keeps them in classes, which the list view reads through
 * getClassList. The constructor registers itself with the view, so creating the presenter is
 * enough to wire both sides. Each loadClassList sends one request. A non-empty reply replaces the
 * list and shows content. An empty reply clears the list and asks for the empty toast. A failure
 * passes the message to showErrorToast.
 */
package com.fz.childmodule.mclass.ui.institute_class;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class InsStudentClassListPresenter extends FZBasePresenter
        implements InstituteClassListContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public InstituteClassListContract.View view;
    /**
     * getClassList returns this same object, which is cleared and refilled in place, so a view
     * holding the reference sees each reload.
     */
    public List<FZClassBean> classes = new ArrayList<>();
    public String userId;

    public InsStudentClassListPresenter(InstituteClassListContract.View view,String userId) {
        this.view = view;
        view.setPresenter(this);
        this.userId = userId;
    }

    @Override
    public void loadClassList() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,11312,new Class[0], Void.TYPE).isSupported){
            return;
        }
        // Every argument except userId is fixed, with page 0 and startIndex from getStartIndex, so
        // repeated calls reload the same request rather than paging.
        int classStatusType = 0;
        int startIndex = getStartIndex();
        int page = 0;

        FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api
                        .requestClassList(2, userId, page, 100, classStatusType, startIndex),
                new FZNetBaseSubscriber<FZResponse<List<FZClassBean>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSuccess(FZResponse<List<FZClassBean>> response) {
                        if(PatchProxy.proxy(new Object[]{response},this,changeQuickRedirect,false,11313,new Class[]{FZResponse.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // Utils.isListEmpty picks the branch; the old contents are replaced only
                        // when the reply has data.
                        if (!Utils.isListEmpty(response.data)) {
                            classes.clear();
                            classes.addAll(response.data);
                            view.showListContent();
                        } else {
                            // Cleared here too, so a reload that returns nothing does not leave
                            // the previous classes in getClassList.
                            classes.clear();
                            view.showEmptyToast(null);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        if(PatchProxy.proxy(new Object[]{e},this,changeQuickRedirect,false,11314,new Class[]{String.class}, Void.TYPE).isSupported){
                            return;
                        }
                        // On failure the list keeps its previous contents.
                        view.showErrorToast(e);
                    }
                });
    }

    @Override
    public List<FZClassBean> getClassList() {
        return classes;
    }

    /**
     * Public and not final, so a subclass can change the start index sent with each request.
     */
    public int getStartIndex() {
        return 0;
    }
}
