/*
 * Opens a screen of one school's shows. createIntent packs the school id, name and a time type
 * into extras, and onCreate reads them back to title the toolbar and attach an
 * FZSchoolShowsPresenter to the hosted fragment. The fragment comes from createFragment, which
 * defers to newFragment so a subclass can supply another FZSchoolShowsFragment.
 */
package refactor.business.school.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.school.contract.FZSchoolShowsContract;
import refactor.business.school.presenter.FZSchoolShowsPresenter;
import refactor.business.school.view.FZSchoolShowsFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZSchoolShowsActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    protected FZSchoolShowsFragment newFragment() {
        return new FZSchoolShowsFragment();
    }

    public static Intent createIntent(Context context, String schoolId, String schoolName, int time_type) {
        Intent intent = new Intent(context, FZSchoolShowsActivity.class);
        intent.putExtra("school_id", schoolId);
        intent.putExtra("school_name", schoolName);
        intent.putExtra("time_type", time_type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String schoolName = getIntent().getStringExtra("school_name");
        setToolbarTitle(schoolName == null ? "" : schoolName);
        // A missing extra falls back to 1, and a zero or negative value is also forced to 1, so
        // the presenter gets 1 or more; e.g. createIntent(ctx, id, name, 0) ends up as 1.
        int time_type = getIntent().getIntExtra("time_type", 1);
        if (time_type <= 0) {
            time_type = 1;
        }
        new FZSchoolShowsPresenter((FZSchoolShowsContract.SchoolShowsView) mFragment, getIntent().getStringExtra("school_id"), time_type);
    }
}
