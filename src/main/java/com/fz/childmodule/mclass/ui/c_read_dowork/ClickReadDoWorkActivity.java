/*
 * Hosts the do-work fragment inside the base fragment activity and sets the screen title. The base
 * class asks createFragment for its content, and that call goes through an overridable factory.
 */
package com.fz.childmodule.mclass.ui.c_read_dowork;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * 选点跟读 做作业
 */
public class ClickReadDoWorkActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return createDoWorkFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("跟读练习");
    }

    /**
     * Subclasses can override this to supply another fragment; the default one comes with its
     * presenter already attached.
     */
    protected ClickReadDoWorkFragment createDoWorkFragment() {
        return ClickReadDoWorkFragment.newInstance();
    }
}
