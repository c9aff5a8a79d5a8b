/*
 * Loads the user's collation list and answers a row's delete action with a detail request.
 * loadData sends type, stage and subjectId to the model, fills the inherited dataList on success
 * and picks the empty, list or error state for the view. deleteCollation requests the material
 * detail for one collation and hands the result to FZMaterialDetailSubscriber with the row index.
 * That subscriber writes materialDetail back here and asks the view to redraw that row. Each
 * network subscription is added to mSubscriptions, which the base class holds.
 */
package com.fz.childmodule.mclass.ui.collation_list;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZCollationListPresenter extends FZListDataPresenter<FZCollationListContract.View, ClassModel, FZMyCollation> implements FZCollationListContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Written by FZMaterialDetailSubscriber when a detail request succeeds; it stays null until
     * then and holds only the most recent response.
     */
    public FZMaterialDetail materialDetail;
    public String stage;
    public int type;
    public String subjectId;

    /**
     * Only type, stage and subjectId are kept, and all three are sent unchanged to getMyCollations
     * on every load.
     */
    public FZCollationListPresenter(FZCollationListContract.View view, ClassModel classModel, int type, String stage, String renjiao, String subjectId) {
        super(view, classModel);
        this.type = type;
        this.stage = stage;
        this.subjectId = subjectId;
    }

    @Override
    public void loadData() {
        // When PatchProxy reports a registered redirect that supports this call, the redirect
        // handles it and the normal load is skipped; every method here opens with the same check.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10802, new Class[0], void.class).isSupported) {
            return;
        }
        // Adding the subscription to mSubscriptions lets the base presenter own the request
        // alongside its other subscriptions.
        mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMyCollations(type, stage, subjectId), new FZNetBaseSubscriber<FZResponse<List<FZMyCollation>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10810, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                super.onFail(msg);
                view.showError();
            }

            @Override
            public void onSuccess(FZResponse<List<FZMyCollation>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10809, new Class[]{FZResponse.class}, void.class).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // Cleared on any successful response, including an empty one, so later loads are
                // not treated as the first.
                isFirstLoad = false;
                // On the first page the old rows are dropped, so a refresh replaces the list
                // instead of appending to it.
                if (isFirstPage()) {
                    dataList.clear();
                }
                // A null or empty page shows the empty state only when nothing was loaded before;
                // otherwise the rows already shown stay visible.
                if (null == response.data || response.data.isEmpty()) {
                    if (dataList.isEmpty()) {
                        view.showEmpty();
                    } else {
                        view.showList(false);
                    }
                    return;
                }
                for (FZMyCollation myCollation : response.data) {
                    if (myCollation.isRenJiao()) {
                        break;
                    }
                }
                // The new rows are appended after any earlier pages that are still in dataList.
                dataList.addAll(response.data);
                refreshDowloadState();
                view.showList(false);
            }
        }));
    }

    private void refreshDowloadState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10805, new Class[0], void.class).isSupported) {
            return;
        }
        for (FZMyCollation myCollation : dataList) {
            myCollation.isRenJiao();
        }
    }

    @Override
    public void onCollationToggled(FZMyCollation item, boolean renjiao) {

    }

    @Override
    public void deleteCollation(final FZMyCollation collation,final int i) {
        if (PatchProxy.proxy(new Object[]{collation, new Integer(i)}, this, changeQuickRedirect, false, 10803, new Class[]{FZMyCollation.class, int.class}, void.class).isSupported) {
            return;
        }
        String fileDir = IFileConstants.APP_COLLATION_DIR;
        String fileName = collation.id;
        if (!PatchProxy.proxy(new Object[]{collation, new Integer(i)}, this, changeQuickRedirect, false, 10804, new Class[]{FZMyCollation.class, int.class}, void.class).isSupported) {
            // The request uses the collation id, and the reply goes to FZMaterialDetailSubscriber
            // with index i so that the matching row can be redrawn.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(model.getMaterialDetail(collation.id), new FZMaterialDetailSubscriber(this, i)));
        }
    }
}
