/*
 * First chained step after the material detail request. It stores the detail on the presenter and
 * copies the status and message into a fresh response kept on the presenter. It then switches the
 * stream to loading the book JSON from the detail's json_url. The later mapping step returns that
 * stored response to the subscriber.
 */
package com.fz.childmodule.mclass.ui_clickread.presenter;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.util.ClickBookUtils2;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class FZUnitListPresenter$4 implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZUnitListPresenter presenter;

    public FZUnitListPresenter$4(FZUnitListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object o) throws Exception {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 13873, new Class[]{Object.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        FZResponse fZMaterialDetailFZResponse = (FZResponse) o;
        PatchProxyResult typedResult = PatchProxy.proxy(new Object[]{fZMaterialDetailFZResponse}, this, changeQuickRedirect, false, 13872, new Class[]{FZResponse.class}, ObservableSource.class);
        if (typedResult.isSupported) {
            return (ObservableSource) typedResult.result;
        }
        this.presenter.materialDetail = (FZMaterialDetail) fZMaterialDetailFZResponse.data;
        // A new response is built so the JSON mapping step can return the detail's status and msg
        // once the book has been processed.
        this.presenter.response = new FZResponse();
        this.presenter.response.status = fZMaterialDetailFZResponse.status;
        this.presenter.response.msg = fZMaterialDetailFZResponse.msg;
        // The JSON source is keyed by bookId and the detail's json_url; each item it emits goes to
        // the JSON mapping step.
        return ClickBookUtils2.getInstance().loadJsonData(this.presenter.bookId, this.presenter.materialDetail.json_url);
    }
}
