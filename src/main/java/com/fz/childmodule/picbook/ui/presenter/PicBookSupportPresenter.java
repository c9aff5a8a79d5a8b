/*
 * Supplies the rank request for the PicBookHotPresenter it extends; the constructor hands every
 * argument to the parent, and getRankRequest is the only override.
 */
package com.fz.childmodule.picbook.ui.presenter;

import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.childmodule.picbook.net.NetManager;
import com.fz.childmodule.picbook.net.NetModel;
import com.fz.childmodule.picbook.ui.constract.PicBookHotConstract;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;

import java.util.List;

public class PicBookSupportPresenter extends PicBookHotPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PicBookSupportPresenter(PicBookHotConstract.View view, NetModel netModel, String content) {
        super(view, netModel, content);
    }

    @Override
    public Observable<FZResponse<List<RankItem>>> getRankRequest() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20997, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // Builds the support-rank request from the inherited type, pageOffset and pageSize, so
        // their values at call time decide which page is fetched. When the redirect reports
        // isSupported, its patched Observable is returned instead.
        return NetManager.getInstance().getApi().getSupportRank(this.type, this.pageOffset, this.pageSize);
    }
}
