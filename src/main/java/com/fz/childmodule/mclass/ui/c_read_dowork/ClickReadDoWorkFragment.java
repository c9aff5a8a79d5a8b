/*
 * Provides a factory that builds the do-work fragment with its presenter attached; the fragment
 * declares no behaviour of its own.
 */
package com.fz.childmodule.mclass.ui.c_read_dowork;

import com.fz.lib.childbase.FZBaseFragment;

/**
 * 选点跟读 做作业
 */
public class ClickReadDoWorkFragment extends FZBaseFragment<ClickReadDoWorkContract.Presenter> implements ClickReadDoWorkContract.View {


    public static ClickReadDoWorkFragment newInstance() {
        // The presenter's constructor already sets itself on the fragment, so the setPresenter
        // call below passes the same object a second time.
        ClickReadDoWorkFragment fragment = new ClickReadDoWorkFragment();
        ClickReadDoWorkContract.Presenter sPresenter = new ClickReadDoWorkPresenter(fragment);
        fragment.setPresenter(sPresenter);
        return fragment;
    }
}
