/*
 * View contract for teacher search, combining the base view, list-data view callbacks and a
 * search-loading indicator.
 */
package com.fz.childmodule.justalk.ui.contract;

import com.fz.lib.childbase.FZIBaseView;
import com.fz.lib.childbase.FZIListDataView;

public interface ISearchTeacherContract$View extends
        FZIBaseView<ISearchTeacherContract$Presenter>,
        FZIListDataView {

    void setSearchLoading(boolean loading);
}
