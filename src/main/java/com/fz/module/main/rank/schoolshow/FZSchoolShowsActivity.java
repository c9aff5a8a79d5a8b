package com.fz.module.main.rank.schoolshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.FZListDataContract;

/**
 * The dubbing works of a school of the school ranking: the school's name as title, the period
 * (time_type, 1 when not given) of the ranking it was opened from.
 */
public class FZSchoolShowsActivity extends FZBaseFragmentActivity {
    public static final String KEY_SCHOOL_ID = "school_id";
    public static final String KEY_SCHOOL_NAME = "school_name";
    public static final String KEY_TIME_TYPE = "time_type";

    public static Intent createIntent(Context context, String schoolId, String schoolName, int timeType) {
        return fillIntent(new Intent(context, FZSchoolShowsActivity.class), schoolId, schoolName, timeType);
    }

    static Intent fillIntent(Intent intent, String schoolId, String schoolName, int timeType) {
        intent.putExtra(KEY_SCHOOL_ID, schoolId);
        intent.putExtra(KEY_SCHOOL_NAME, schoolName);
        intent.putExtra(KEY_TIME_TYPE, timeType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String schoolName = getIntent().getStringExtra(KEY_SCHOOL_NAME);
        mTvTitle.setText(schoolName == null ? "" : schoolName);
        int timeType = getIntent().getIntExtra(KEY_TIME_TYPE, 1);
        new FZSchoolShowsPresenter((FZListDataContract.View) mFragment, getIntent().getStringExtra(KEY_SCHOOL_ID),
                timeType <= 0 ? 1 : timeType);
    }

    @Override
    public Fragment createFragment() {
        return new FZSchoolShowsFragment();
    }
}
