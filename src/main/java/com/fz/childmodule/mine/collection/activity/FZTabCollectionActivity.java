/*
 * Hosts FZCollectionFragment under the title 收藏 with a 管理 button that switches edit mode first in
 * the fragment and then in the activity, whose editMode flag picks the button label. Back presses
 * go to the fragment first.
 */
package com.fz.childmodule.mine.collection.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.collection.view.FZCollectionFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class FZTabCollectionActivity extends FZBaseFragmentActivity {

    public boolean editMode; //是否处于编辑模式


    public static Intent getStartIntent(Context context) {
        return new Intent(context, FZTabCollectionActivity.class);
    }

    @Override
    public Fragment createFragment() {
        return new FZCollectionFragment();
    }

    /**
     * Left empty without calling super, so no instance state is written to outState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onBackPressed() {
        if (mFragment != null) {
            boolean result = ((FZCollectionFragment) mFragment).onBackPressed();
            // A false result from the fragment means it handled the press, so the activity stays
            // open.
            if (!result) {
                return;
            }
        }

        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("收藏");
        mTvTitleRight.setText("管理");
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FZCollectionFragment) getActivityFragment(FZTabCollectionActivity.this)).toggleEditMode(editMode);
                // The fragment was given the old editMode value just above, and flipping the flag
                // only now keeps that order.
                toggleEditMode();
            }
        });
    }

    /**
     * Static accessor the click listener uses to reach the hosted fragment.
     */
    public static Fragment getActivityFragment(FZTabCollectionActivity tabCollectionActivity) {
        return tabCollectionActivity.mFragment;
    }

    public void setTitleRightHidden(boolean hidden) {
        // GONE also frees the button's layout space.
        mTvTitleRight.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    void toggleEditMode() {
        editMode = !editMode;
        mTvTitleRight.setText(editMode ? R.string.module_mine_app_finish : R.string.module_mine_manage);
    }

}
