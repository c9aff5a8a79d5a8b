/*
 * First step of the chain in SelectWordPresenter.subscribe: it turns the presenter's query into an
 * error-word request. For an empty query it instead returns one newly built response, so the chain
 * moves on to the publish filters without a network call.
 */
package com.fz.childmodule.mclass.ui.select_word;

import com.fz.childmodule.mclass.data.bean.ErrorWord;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class SelectWordPresenter$3 implements Function {

    public final SelectWordPresenter presenter;

    public SelectWordPresenter$3(SelectWordPresenter presenter) {
        this.presenter = presenter;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object apply(Object query) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 12790, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return call((String) query);
        }
    }

    public Observable<FZResponse<ErrorWord>> call(String query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{query}, this, changeQuickRedirect, false, 12789, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            // A null query never arrives here as null, because the presenter's constructor
            // replaces it with an empty string.
            if (FZUtils.isEmptyString(query)) return Observable.just(new FZResponse<ErrorWord>());
            return presenter.model.getErrorWords(query);
        }
    }
}
