/*
 * Second step of the chain in SelectWordPresenter.subscribe: it adds the error words from the
 * lookup response to the presenter's errors list. It then returns the publish-filter request that
 * SelectWordPresenter$1 consumes, whether or not any error words came back.
 */
package com.fz.childmodule.mclass.ui.select_word;

import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class SelectWordPresenter$2 implements Function {

    public final SelectWordPresenter presenter;

    public SelectWordPresenter$2(SelectWordPresenter presenter) {
        this.presenter = presenter;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object apply(Object listFZResponse) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 12788, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return call((FZResponse<ErrorWord>) listFZResponse);
        }
    }

    public Observable<FZResponse<List<PublishFilter>>> call(FZResponse<ErrorWord> listFZResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 12787, new Class[]{FZResponse.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // Both data and its error list are checked because the blank-query response from
            // SelectWordPresenter$3 holds no lookup result, and addAll throws on a null
            // collection.
            if (listFZResponse.data != null && listFZResponse.data.getError() != null) {
                presenter.errors.addAll(listFZResponse.data.getError());
            }
            return presenter.model.getPublishFilters();
        }
    }
}
