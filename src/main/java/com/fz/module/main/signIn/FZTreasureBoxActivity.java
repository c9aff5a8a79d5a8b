/*
 * Hosts an FZTreasureBoxFragment under a fixed title and wires it to a new FZTreasureBoxPresenter
 * with a fresh HomeModel and the intent's "count" extra.
 */
package com.fz.module.main.signIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.module.main.net.HomeModel;

public class FZTreasureBoxActivity extends FZBaseFragmentActivity {
    /**
     * The intent carries no extras, so the presenter receives count 0 unless the caller adds a
     * "count" int.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, FZTreasureBoxActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return new FZTreasureBoxFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTvTitle.setText("我的勋章");

        new FZTreasureBoxPresenter((FZTreasureBoxContract.View) mFragment, new HomeModel(), getIntent().getIntExtra("count", 0));
    }
}
