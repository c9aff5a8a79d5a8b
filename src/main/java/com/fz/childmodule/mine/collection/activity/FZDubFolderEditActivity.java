/*
 * Edit screen for a dubbing list's name. It hosts FZDubFolderEditFragment and adds a right title
 * button that reads the typed name from the fragment. A non-empty name is handed to the presenter
 * to save. onCreate builds the presenter from the id and old name that createIntent put into the
 * intent.
 */
package com.fz.childmodule.mine.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mine.collection.contract.FZDubFolderEditContract;
import com.fz.childmodule.mine.collection.presenter.FZDubFolderEditPresenter;
import com.fz.childmodule.mine.collection.view.FZDubFolderEditFragment;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.compat.FZToast;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 *  function: 配音单编辑页
 */
public class FZDubFolderEditActivity extends FZBaseFragmentActivity {
    public FZDubFolderEditPresenter presenter;

    /**
     * Returns the fragment the base activity keeps from createFragment. The click listener below
     * uses it to reach the fragment.
     */
    public static Fragment getFragment(FZDubFolderEditActivity activity) {
        return activity.mFragment;
    }

    @Override
    public Fragment createFragment() {
        return FZDubFolderEditFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTvTile("");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("");
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The cast holds only while createFragment returns FZDubFolderEditFragment.
                FZDubFolderEditFragment fragment = (FZDubFolderEditFragment) getFragment(FZDubFolderEditActivity.this);
                String name = fragment.getDubName();
                // A null or empty name shows a toast and stops without saving. The click is still
                // reported to analytics on both paths.
                if (TextUtils.isEmpty(name)) {
                    FZToast.showShortToast(mActivity, "配音单名称不能为空");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // presenter is assigned at the end of onCreate, so it is set by the time a click
                // arrives.
                presenter.saveDub(name);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Uses the same empty-string key that createIntent passes to CommonHelper.newIntent along
        // with xId.
        String xId = getIntent().getStringExtra("");
        String oldName = getIntent().getStringExtra("name");
        // mFragment must implement FZDubFolderEditContract.View, or this cast throws during
        // onCreate.
        presenter = new FZDubFolderEditPresenter((FZDubFolderEditContract.View) mFragment, xId, oldName, new MineModel());
    }

    /**
     * Builds the launch intent with xId under the empty-string key and the current name under
     * "name", matching the reads in onCreate.
     */
    public static Intent createIntent(Context context, String xId, String oldName) {
        Intent intent = CommonHelper.newIntent(context, FZDubFolderEditActivity.class, "", xId);
        intent.putExtra("name", oldName);
        return intent;
    }
}
