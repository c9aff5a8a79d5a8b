package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.presenter.FZEditOpenTaskPresenter;

import java.util.ArrayList;

public class FZEditOpenTaskFragment extends AbsEditOpenTaskFragment {

    public static FZEditOpenTaskFragment newInstance(String text, ArrayList<OpenTaskPubItem> list) {
        // The presenter is created and left unreferenced here; its constructor is what links it to
        // the fragment.
        FZEditOpenTaskFragment fragment = new FZEditOpenTaskFragment();
        new FZEditOpenTaskPresenter(fragment, text, list);
        return fragment;
    }
}
