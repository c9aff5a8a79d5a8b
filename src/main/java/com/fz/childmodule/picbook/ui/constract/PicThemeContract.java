package com.fz.childmodule.picbook.ui.constract;

import com.fz.childmodule.picbook.data.bean.PicBookThemeItem;
import com.fz.lib.childbase.FZListDataContract;
import com.fz.lib.childbase.FZIBaseView;

/**
 * Contract PicThemeContract: its pieces (files) PicThemeContract$Presenter, PicThemeContract$View folded in as nested types; those files stay out of the build.
 */
public interface PicThemeContract {
    /**
     * 绘本主题列表presenter接口
     */
    interface Presenter extends FZListDataContract.Presenter<PicBookThemeItem> {
        /**
         * Category of the theme list, passed on when a book detail page is opened.
         */
        String getCategoryId();
    }

    /**
     * 绘本主题列表view接口
     */
    interface View extends FZIBaseView<PicThemeContract.Presenter> {

    }
}
