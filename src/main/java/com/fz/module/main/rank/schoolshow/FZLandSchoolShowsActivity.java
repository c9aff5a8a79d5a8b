package com.fz.module.main.rank.schoolshow;

import android.content.Context;
import android.content.Intent;

/**
 * The school's dubbing works for pads (the landscape ranking opens it); the same list.
 */
public class FZLandSchoolShowsActivity extends FZSchoolShowsActivity {

    public static Intent createIntent(Context context, String schoolId, String schoolName, int timeType) {
        return fillIntent(new Intent(context, FZLandSchoolShowsActivity.class), schoolId, schoolName, timeType);
    }
}
