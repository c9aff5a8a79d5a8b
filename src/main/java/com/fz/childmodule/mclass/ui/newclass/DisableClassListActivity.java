/*
 * Hosts DisableClassListFragment in a base fragment activity titled 我的班级. The class id comes from
 * the launching intent that start builds.
 */
package com.fz.childmodule.mclass.ui.newclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;

public class DisableClassListActivity extends FZBaseFragmentActivity {
    @Override
    public Fragment createFragment() {
        // getExtras is certain to be non-null only when the activity is launched through start,
        // which always puts the classId extra.
        return DisableClassListFragment.newInstance(getIntent().getExtras().getString("classId"));
    }

    public static void start(Context context,String classId) {
        Intent intent = new Intent(context, DisableClassListActivity.class);
        intent.putExtra("classId", classId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("我的班级");
    }
}
