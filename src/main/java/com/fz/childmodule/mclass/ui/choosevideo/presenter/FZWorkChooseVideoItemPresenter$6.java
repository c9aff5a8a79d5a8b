/*
 * Loads the filter categories that loadVideos needs before any list request, then re-enters
 * loadVideos as a first load. Each category's key and checked value become a query parameter, and
 * each category gets its index as position. A failed or empty reply shows the error page, and no
 * list is requested.
 */
package com.fz.childmodule.mclass.ui.choosevideo.presenter;

import com.fz.childmodule.mclass.data.bean.FZCourseFilterCategoryBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZWorkChooseVideoItemPresenter$6 extends FZNetBaseSubscriber<FZResponse<List<FZCourseFilterCategoryBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZWorkChooseVideoItemPresenter presenter;

    public FZWorkChooseVideoItemPresenter$6(FZWorkChooseVideoItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10473, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        presenter.view.showError();
    }

    @Override
    public void onSuccess(FZResponse<List<FZCourseFilterCategoryBean>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10474, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (response.data != null && response.data.size() > 0) {
            presenter.filterCategories = response.data;
            // When a level was given, the first category keyed level is removed; stopping right
            // after is needed because continuing a for-each loop over an ArrayList that was just
            // changed throws ConcurrentModificationException.
            if (presenter.level != null) {
                for (FZCourseFilterCategoryBean category : presenter.filterCategories) {
                    if (category.key.equals("level")) {
                        presenter.filterCategories.remove(category);
                        break;
                    }
                }
            }
            int i = 0;
            for (FZCourseFilterCategoryBean bean : presenter.filterCategories) {
                bean.position = i;
                i++;
                // putParam skips an empty key or value, so such categories add no query condition.
                presenter.putParam(bean.key, bean.checked);
            }

            // filterCategories is now set, so this call passes the category check and dispatches
            // by courseType.
            presenter.loadVideos(false, true, false);
            return;
        }
        presenter.view.showError();
    }
}
