/*
 * Lists what the publish-work presenter can ask of its screen: a context, progress and empty or
 * error states, list refresh, and the result of a successful release.
 */
package com.fz.childmodule.mclass.newClass.pages.openWorks;

import android.content.Context;

import com.fz.childmodule.mclass.data.bean.FZReleaseTaskSucBean;
import com.fz.lib.childbase.FZIBaseView;

public interface FZPublishWorkContract$View extends FZIBaseView<FZPublishWorkContract$Presenter> {
    Context getContext();

    void hideProgress2();

    void onReleaseSuccess(FZReleaseTaskSucBean bean, String text);

    void refreshList();

    void showEmptyView(String text);

    void showError(String message);

    void showProgress3();
}
