/*
 * Hosts SelectSchoolFragment under the base toolbar, titled for school selection, with the toolbar
 * divider hidden.
 */
package com.fz.childmodule.mclass.ui.teacher_auth;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;

public class SelectSchoolActivity2 extends FZBaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mTvTitle.setText("选择学校");
        this.mToolbarDivider.setVisibility(View.GONE);
    }

    @Override
    public Fragment createFragment() {
        // The fragment gets an empty but non-null argument bundle.
        Bundle bundle = new Bundle();
        Fragment fragment = new SelectSchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
