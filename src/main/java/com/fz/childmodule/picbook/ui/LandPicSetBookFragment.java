/*
 * Set-books page variant whose factory attaches a PicSetBookPresenter built from the given
 * category id.
 */
package com.fz.childmodule.picbook.ui;

import com.fz.childmodule.picbook.ui.presenter.PicSetBookPresenter;

public class LandPicSetBookFragment extends PicSetBookFragment {

    public static LandPicSetBookFragment newInstance(final String categoryId) {
        LandPicSetBookFragment fragment = new LandPicSetBookFragment();
        // The presenter receives null as its second argument and the category id as its third.
        fragment.setPresenter(new PicSetBookPresenter(fragment, null, categoryId));
        return fragment;
    }
}
