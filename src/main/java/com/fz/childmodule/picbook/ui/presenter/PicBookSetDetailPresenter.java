/*
 * Loads the picture books of the set named by setId and splits them into rows of three for the
 * view. The constructor registers the presenter with the view through setPresenter. subscribe then
 * requests the list for the current user's uc_id and setId, and its subscriber either calls
 * view.showError or rebuilds itemGroups and calls view.refreshData. The view reads the rows back
 * through getBookGroups, so itemGroups is the state shared between the request callback and the
 * view.
 */
package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.ui.constract.PicBookSetDetailConstract;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class PicBookSetDetailPresenter extends FZBasePresenter implements PicBookSetDetailConstract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each inner list is one row of up to three items. getBookGroups returns this same list
     * object, so the view sees every rebuild made here.
     */
    public List<List<PicBookHomeItem>> itemGroups = new ArrayList<>();
    public PicBookSetDetailConstract.View view;
    public String setId, title;
    public PicBookSetDetailPresenter(PicBookSetDetailConstract.View view,String setId,String content,String title){
        this.view = view;
        view.setPresenter(this);
        this.setId = setId;
        this.title = title;
    }

    @Override
    public String getInsId() {
        return title;
    }

    @Override
    public List<List<PicBookHomeItem>> getBookGroups() {
        return itemGroups;
    }

    @Override
    public void subscribe() {
        // When the Robust redirect handles the call and reports isSupported, the method returns
        // before its own body runs; the same check guards the other methods in these presenters.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20993, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.subscribe();
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20994, new Class[0], Void.TYPE).isSupported) {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().listIllustrations(PicBookSDK.getInstance().getUc_id(), null, setId), new FZNetBaseSubscriber<FZResponse<ArrayList<PicBookHomeItem>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFail(String error) {
                    if (PatchProxy.proxy(new Object[]{error}, this , changeQuickRedirect, false, 20996, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    view.showError();
                }

                @Override
                public void onSuccess(FZResponse<ArrayList<PicBookHomeItem>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 20995, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    super.onSuccess(response);
                    // Clearing first means a repeated success replaces the rows instead of
                    // appending to them.
                    itemGroups.clear();
                    // split the items into rows of three
                    for (int i = 0; i < response.data.size(); i += 3) {
                        // Example: 7 items give subList ranges 0–3, 3–6 and 6–7, so rows of 3, 3
                        // and 1, with min keeping the last range within size. The rows are subList
                        // views backed by response.data. With no items no row is added, but
                        // refreshData still runs.
                        List<PicBookHomeItem> list = response.data.subList(i, Math.min(i + 3, response.data.size()));
                        itemGroups.add(list);
                    }
                    view.refreshData();
                }
            }));
        }
    }
}
