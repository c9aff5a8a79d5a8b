/*
 * Declares a presenter for a single click-read page item that supplies its book id and one
 * PageBean.
 */
package com.fz.childmodule.mclass.ui_clickread.contract;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.lib.childbase.FZIBasePresenter;

public interface FZClickReadPageItemContract$IPresenter extends FZIBasePresenter{

    String getBookId();

    FZMaterialJsonData.BookBean.PageBean getPage();
}
