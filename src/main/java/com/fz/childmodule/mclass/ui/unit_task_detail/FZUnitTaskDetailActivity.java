package com.fz.childmodule.mclass.ui.unit_task_detail;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

/**
 * Hosts the detail of one task plan (see FZUnitTaskDetailFragment); the plan's title is the
 * screen title.
 */
public class FZUnitTaskDetailActivity extends FZBaseFragmentActivity {
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_ID = "key_id";
    public static final String KEY_JUMP_FROM = "key_jump_from";

    public static OriginJump buildJump(Context context, String title, String planId, String jumpFrom) {
        return new OriginJump(context, FZUnitTaskDetailActivity.class)
                .putExtra(KEY_TITLE, title)
                .putExtra(KEY_ID, planId)
                .putExtra(KEY_JUMP_FROM, jumpFrom);
    }

    @Override
    public Fragment createFragment() {
        FZUnitTaskDetailFragment fragment = FZUnitTaskDetailFragment.newInstance();
        new FZUnitTaskDetailPresenter(fragment, getIntent().getStringExtra(KEY_ID));
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(getIntent().getStringExtra(KEY_TITLE));
    }
}
