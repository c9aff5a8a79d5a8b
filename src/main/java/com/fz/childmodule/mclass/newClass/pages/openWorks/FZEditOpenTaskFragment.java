package com.fz.childmodule.mclass.newClass.pages.openWorks;

import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;

import java.util.ArrayList;

public class FZEditOpenTaskFragment extends AbsEditOpenTaskFragment{

    /**
     * The presenter is built with the fragment and is expected to attach itself to it, because the
     * returned instance is not kept anywhere else.
     */
    public static FZEditOpenTaskFragment newInstance(String keyText, ArrayList<OpenTaskPubItem> list) {
        FZEditOpenTaskFragment fragment = new FZEditOpenTaskFragment();
        new FZEditOpenTaskPresenter(fragment, keyText, list);
        return fragment;
    }
}
