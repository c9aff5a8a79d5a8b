/*
 * Fetches the grades for gradeCode and keeps at most the first three in items, which the view
 * reads through getGradeList. loadGrades builds a fresh ClassModel on each call. It clears items
 * on every successful response and asks the view to refresh only when data arrived.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialItem;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui_clickread.contract.FZSelectGradeContract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class FZSelectGradePresenter extends FZBasePresenter implements FZSelectGradeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZSelectGradeContract.View view;

    /**
     * Returned directly by getGradeList, so the view sees each change made here.
     */
    public List<FZMaterialItem> items = new ArrayList<>();
    public String gradeCode;

    public FZSelectGradePresenter(FZSelectGradeContract.View view, String gradeCode) {
        this.view = view;
        view.setPresenter(this);
        this.gradeCode = gradeCode;
    }

    @Override
    public void loadGrades() {
        // The body runs only when the proxy does not report the call as handled.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13858, new Class[0],
                void.class).isSupported) {
            ClassModel model = new ClassModel();
            FZNetBaseSubscription.subscribe(model.getGrades(gradeCode), new FZNetBaseSubscriber
                    <FZResponse<List<FZMaterialItem>>>() {
                @Override
                public void onFail(String message) {
                    if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false,
                            13860, new Class[]{String.class}, void.class).isSupported) {
                        // A failure leaves items and the view unchanged.
                        super.onFail(message);
                    }
                }

                @Override
                public void onSuccess(FZResponse<List<FZMaterialItem>> result) {
                    if (!PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false,
                            13859, new Class[]{FZResponse.class}, void.class).isSupported) {
                            super.onSuccess(result);
                        // Cleared before the emptiness check, so an empty response leaves items
                        // empty without a view refresh.
                        items.clear();
                        if (!Utils.isListEmpty(result.data)) {
                                // Caps the list at three: five grades keep the first three, two
                                // grades keep both.
                                if (result.data.size() > 3) {
                                    items.addAll(result.data.subList(0, 3));
                                } else {
                                    items.addAll(result.data);
                                }
                            view.refreshGrades();
                            }
                    }
                }
            });
        }
    }

    @Override
    public List<FZMaterialItem> getGradeList() {
        return items;
    }
}
