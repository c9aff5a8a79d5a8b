/*
 * Hosts a WordBookFragment under the shared title bar and turns the title's right button into an
 * edit-mode toggle, switching its label between edit and cancel. mFragment and the title views are
 * used only after super.onCreate has run. A WordBookPresenter is then built over the fragment and
 * a new MineModel. The fragment calls resetRightText when a confirmed delete ends edit mode.
 */
package com.fz.childmodule.mine.wordbook;

import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WordBookActivity extends FZBaseFragmentActivity{
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public WordBookFragment createFragment() {
        // If a Robust patch handles this call, its result is returned and the original body is
        // skipped; otherwise a new fragment is created on each call.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20620, new Class[0], WordBookFragment.class);
        if (result.isSupported) {
            return (WordBookFragment) result.result;
        } else {
            return new WordBookFragment();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20621, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Title setup is its own patchable block. If a patch takes it over, only the title changes
        // are skipped and the presenter below is still created.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20622, new Class[0], Void.TYPE).isSupported) {
            mTvTitle.setText(getString(R.string.module_mine_intl_new_word));
            mTvTitleRight.setText(getString(R.string.module_mine_app_edit));
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setTextColor(getResources().getColor(R.color.c4));
            mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @SensorsDataInstrumented
                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20625, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // The click is still tracked when a patch handles it.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The fragment's editMode field decides the direction. True turns edit mode
                    // off and restores the edit label; false turns it on and shows cancel.
                    // setEditMode updates the flag itself.
                    if (((WordBookFragment) mFragment).editMode) {
                        ((WordBookFragment) mFragment).setEditMode(false);
                        mTvTitleRight.setText(R.string.module_mine_app_edit);
                    } else {
                        ((WordBookFragment) mFragment).setEditMode(true);
                        mTvTitleRight.setText(R.string.module_mine_cancel_btn_text);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // The presenter gets the fragment as its view and a fresh MineModel; the activity keeps no
        // reference to it.
        new WordBookPresenter((WordBookContract.View) mFragment, new MineModel());
    }

    /**
     * Puts the "edit" label back on the title's right button once edit mode has ended.
     */
    public void resetRightText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment's delete confirmation ends edit mode without going through the title
        // button, so the label is restored here.
        mTvTitleRight.setText(R.string.module_mine_app_edit);
    }
}
