/*
 * Handles the reply to the class-list query that the publish-exercise presenter starts. On failure
 * it only hides the progress indicator. A non-empty result replaces the presenter's shared
 * classList in place and asks the view to finish the page. An empty result shows an error and
 * leaves the existing list as it was.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.FZClassBean;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPublishExerciseTaskPresenter$3 extends FZNetBaseSubscriber<FZResponse<List<FZClassBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPublishExerciseTaskPresenter presenter;

    public FZPublishExerciseTaskPresenter$3(FZPublishExerciseTaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String t) {
        if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 15019, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.presenter.view.hideProgress();
        }
    }

    @Override
    public void onSuccess(FZResponse<List<FZClassBean>> t) {
        if (!PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 15020, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            if (Utils.isListEmpty(t.data)) {
                this.presenter.view.showError("");
                return;
            }
            // Clearing and refilling, rather than assigning a new list, keeps current the instance
            // that getSelectedClasses hands out.
            this.presenter.classList.clear();
            this.presenter.classList.addAll(t.data);
            this.presenter.view.finishPage();
        }
    }
}
