package com.fz.childmodule.picbook.ui.constract;

import com.fz.lib.childbase.FZIBaseView;

/**
 * 绘本主题列表view接口
 */
public interface PicThemeContract$View extends FZIBaseView<PicThemeContract$Presenter> {

}
