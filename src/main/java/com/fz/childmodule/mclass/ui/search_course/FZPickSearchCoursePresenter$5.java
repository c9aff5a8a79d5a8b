/*
 * Receives the hot-search response that the presenter's loadHot subscribes to. On success it
 * appends the returned words to the presenter's hotWords and asks the view to show them. On
 * failure it only defers to the base subscriber.
 */
package com.fz.childmodule.mclass.ui.search_course;

import com.fz.childmodule.mclass.data.bean.FZHotSearch;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZPickSearchCoursePresenter$5 extends FZNetBaseSubscriber<FZResponse<FZHotSearch>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZPickSearchCoursePresenter presenter;

    public FZPickSearchCoursePresenter$5(FZPickSearchCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        // When PatchProxy reports the call as supported, the redirected handler has already run
        // and this body is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 12659, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(msg);
    }

    @Override
    public void onSuccess(FZResponse<FZHotSearch> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 12658, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        // Words are appended to the existing list, not replaced.
        this.presenter.hotWords.addAll(response.data.list);
        this.presenter.view.showHotWords();
    }
}
