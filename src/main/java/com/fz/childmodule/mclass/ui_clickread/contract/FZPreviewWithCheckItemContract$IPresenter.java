/*
 * Declares a per-item presenter that supplies one PageBean through getCurrentPage.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.childbase.FZIBasePresenter;

public interface FZPreviewWithCheckItemContract$IPresenter extends FZIBasePresenter{

    FZMaterialJsonData.BookBean.PageBean getCurrentPage();
}
