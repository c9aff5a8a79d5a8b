/*
 * Binds the header of an animation-star section by putting the wrapper's title into titleView,
 * which comes from GenenalVH.
 */
package com.fz.childmodule.square.ui.squareHome.hot.vh;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.fz.childmodule.square.service.ISquareServiceProvider;
import com.fz.childmodule.square.ui.squareHome.hot.bean.wrapper.WrapperAniStarAlbumBean;

public class AniStarAlbumVH extends GenenalVH<Object> {

    @Autowired(name = "/square/router/ISquareServiceProvider")
    public ISquareServiceProvider mISquareServiceProvider;

    @Override
    public void updateView(Object data, int position) {
        WrapperAniStarAlbumBean bean = (WrapperAniStarAlbumBean) data;
        // A null or empty title keeps whatever text the view already shows; a null bean throws at
        // bean.title.
        if (!TextUtils.isEmpty(bean.title)) {
            titleView.setText(bean.title);
        }

    }
}
