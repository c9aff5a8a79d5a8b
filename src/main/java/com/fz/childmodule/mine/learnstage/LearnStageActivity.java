/*
 * Hosts the grade selection screen. createIntent stores the isSocial flag under the "bool" extra,
 * and createFragment reads it back, defaulting to false. onCreate sets up the title bar with a
 * save action and binds a LearnStagePresenter to the fragment.
 */
package com.fz.childmodule.mine.learnstage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class LearnStageActivity extends FZBaseFragmentActivity {
    public static Intent createIntent(Context context, boolean isSocial) {
        Intent intent = new Intent(context, LearnStageActivity.class);
        intent.putExtra("bool", isSocial);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.module_mine_class_grade);

        mTvTitleRight.setText("保存");
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c4));
        // Save forwards to selectGrade; the cast assumes mFragment is the LearnStageFragment
        // returned by createFragment.
        mTvTitleRight.setOnClickListener(v -> {
            ((LearnStageFragment) mFragment).selectGrade();
        });
        // This must run after super.onCreate so that mFragment exists. The presenter is not stored
        // here, and the cast requires the fragment to implement LearnStageContract.View.
        new LearnStagePresenter((LearnStageContract.View) mFragment, new MineModel());
    }

    @Override
    public Fragment createFragment() {
        // The first argument is always true for this activity.
        return LearnStageFragment.newInstance(true, getIntent().getBooleanExtra("bool", false));
    }

    @Override
    public void initData() {
        super.initData();
    }
}
