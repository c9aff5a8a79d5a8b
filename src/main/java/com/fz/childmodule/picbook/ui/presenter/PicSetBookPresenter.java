/*
 * Presents a paged list of picture-book series through the FZListDataPresenter base. loadData
 * requests one page of series using the inherited pageOffset and pageSize. On success the page
 * goes to the base handleData and the view is told to check for an empty list; on failure the base
 * onError handles it. The content string passed in is kept as bookId and, in this class, is read
 * only by getInsId.
 */
package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.data.bean.PicBookSetItem;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.net.NetModel;
import com.fz.childmodule.picbook.ui.constract.PicSetBookConstract;
import com.fz.lib.childbase.FZListDataPresenter;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class PicSetBookPresenter extends FZListDataPresenter<PicSetBookConstract.View, NetModel, PicBookSetItem> implements PicSetBookConstract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String bookId;

    public PicSetBookPresenter(PicSetBookConstract.View view, NetModel netModel, String content) {
        super(view, netModel);
        // The content argument becomes bookId; it is not sent with the series request.
        this.bookId = content;
    }

    @Override
    public String getInsId() {
        return this.bookId;
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mSubscriptions.add(FZNetBaseSubscription.subscribe(NetManager.getInstance().getApi().listSeries(this.pageOffset, this.pageSize), new FZNetBaseSubscriber<FZResponse<List<PicBookSetItem>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(FZResponse<List<PicBookSetItem>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 21000, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onSuccess(response);
                // handleData receives the page before notifyEmptyList is called, so the view is
                // notified only after the base has processed this page.
                PicSetBookPresenter.this.handleData(response.data);
                PicSetBookPresenter.this.view.notifyEmptyList();
            }

            // Failures are passed to the parent's onFail and to onError, which shows the error
            // state on a first load and steps back the page offset.
            @Override
            public void onFail(String error) {
                super.onFail(error);
                PicSetBookPresenter.this.onError(error);
            }

        }));
    }
}
