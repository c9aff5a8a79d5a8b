/*
 * Loads the course category tree for AssortmentFragment and hands it back through the view
 * contract. subscribe starts one network request through SquareNetManager. On success with status
 * 1 and non-null data, it saves the first entry's title and that entry's first child title through
 * SquareSPUtil, then calls showAssortList. Any other status, null data or a failure leaves the
 * view untouched, and unsubscribe releases nothing here.
 */
package com.fz.childmodule.square.ui.squareHome.assortment;

import android.app.Activity;

import com.fz.childmodule.square.net.SquareNetManager;
import com.fz.childmodule.square.ui.squareHome.assortment.bean.AssortBean;
import com.fz.childmodule.square.utils.SquareSPUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class AssortmentPresenter implements AssortmentContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AssortmentContract.View view;
    /**
     * Used only as the context for the SquareSPUtil writes.
     */
    public Activity activity;

    public AssortmentPresenter(AssortmentContract.View view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void subscribe() {
        // If a patch handles this call, the patched code runs instead and this body returns early;
        // the other methods use the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call to subscribe sends a new request.
        loadData();
    }

    @Override
    public void unsubscribe() {

    }

    private void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21740, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(SquareNetManager.getInstance().api.getCourseNatures(), new FZNetBaseSubscriber<FZResponse<List<AssortBean>>>() {
            @Override
            public void onSuccess(FZResponse<List<AssortBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21741, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 reaches the view. With any other status, the view keeps whatever
                // it already showed.
                if (response.status == 1) {
                    if (response.data != null) {
                        // The selected first- and second-level titles are saved before the view is
                        // updated; an empty data list or empty first lists skips saving them.
                        if (!response.data.isEmpty()) {
                            // Only the first entry is read, matching the default selection that
                            // showAssortList makes.
                            SquareSPUtil.put(activity, "video_filter_first", response.data.get(0).nature_title);
                            if (response.data.get(0).lists != null && !response.data.get(0).lists.isEmpty()) {
                                SquareSPUtil.put(activity, "video_filter_second", response.data.get(0).lists.get(0).nature_title);
                            }
                        }
                        view.showAssortList(response.data);
                    }
                }
            }

            // A failure message is dropped, so the panes stay as they were and nothing is saved.
            @Override
            public void onFail(String msg) {

            }
        });
    }
}
