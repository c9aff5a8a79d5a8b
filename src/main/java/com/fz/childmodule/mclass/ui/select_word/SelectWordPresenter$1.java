/*
 * Third step of the word-loading chain built in SelectWordPresenter.subscribe: it records every
 * publish filter on the presenter, picks the first filter's textbook, and returns the request for
 * that textbook's words. With no filters it returns one empty response with status 1, so the
 * subscriber still gets a value without another request. Both methods first ask PatchProxy whether
 * a replacement handles the call, and return its result if so.
 */
package com.fz.childmodule.mclass.ui.select_word;

import com.fz.childmodule.mclass.data.bean.PublishFilter;
import com.fz.childmodule.mclass.data.bean.PublishShow;
import com.fz.childmodule.mclass.data.bean.TextbookWord;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class SelectWordPresenter$1 implements Function {

    /**
     * The presenter's fields are written before the returned word request is subscribed, so
     * SelectWordPresenter$4 already sees publishShow when the words arrive.
     */
    public final SelectWordPresenter presenter;

    public SelectWordPresenter$1(SelectWordPresenter presenter) {
        this.presenter = presenter;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object apply(Object listFZResponse) throws Exception {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 12786, new Class[]{Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            return call((FZResponse<List<PublishFilter>>) listFZResponse);
        }
    }

    public Observable<FZResponse<List<TextbookWord>>> call(FZResponse<List<PublishFilter>> listFZResponse) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 12785, new Class[]{FZResponse.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        } else {
            if (FZUtils.isNotEmptyList(listFZResponse.data)) {
                presenter.filters.addAll(listFZResponse.data);
                // For filters [A, B] where A has search volumes [3, 4], publishId becomes A's id,
                // grade becomes 3 and volume becomes 1.
                PublishFilter filter = listFZResponse.data.get(0);
                presenter.publishId = filter.getId();
                // Without search volumes, grade keeps its current value, which is 0 on a new
                // presenter.
                if (FZUtils.isNotEmptyList(filter.getSearchVolume())) {
                    presenter.grade = filter.getSearchVolume().get(0);
                }
                presenter.volume = 1;
                presenter.publishShow = new PublishShow(presenter.publishId, filter.getNatureTitle(), presenter.grade, presenter.volume);
                return presenter.model.getTextbookWords(presenter.publishId, presenter.grade, presenter.volume);
            } else {
                FZResponse<List<TextbookWord>> fzResponse = new FZResponse<>();
                fzResponse.status = 1;
                return Observable.just(fzResponse);
            }
        }
    }
}
