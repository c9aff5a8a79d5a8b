/*
 * Presenter contract for the theme list: the generic list presenter plus the category id that the
 * fragment passes on when opening a book.
 */
package com.fz.childmodule.picbook.ui.constract;

import com.fz.childmodule.picbook.data.bean.PicBookThemeItem;
import com.fz.lib.childbase.FZListDataContract$Presenter;

/**
 * 绘本主题列表presenter接口
 */
public interface PicThemeContract$Presenter extends FZListDataContract$Presenter<PicBookThemeItem> {
    String getCategoryId();
}
