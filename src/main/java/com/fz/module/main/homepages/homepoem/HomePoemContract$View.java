/*
 * Paired with HomePoemContract$Presenter, this view can toggle a loading state and has a second
 * empty-state method, showEmpty2.
 */
package com.fz.module.main.homepages.homepoem;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

/**
 * desc :      古诗词view
 */
public interface HomePoemContract$View extends FZIBaseView<HomePoemContract$Presenter>, FZIListDataView {
    void setLoading(boolean loading);

    void showEmpty2();
}
