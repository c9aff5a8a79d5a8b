/*
 * Hosts the live-course home screen. It can be opened for a specific lesson through the
 * "lesson_id" extra. onCreate makes the toolbar transparent and translucent, then builds the home
 * presenter around the hosted fragment with the requested lesson id. Each resume is reported to
 * Analytics, and back presses are offered to the fragment first.
 */
package refactor.business.liveCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.liveCourse.contract.FZLCHomeContract;
import refactor.business.liveCourse.presenter.FZLCHomePresenter;
import refactor.business.liveCourse.view.FZLCHomeFragment;
import refactor.common.Analytics;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

public class FZLCHomeActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    /**
     * Intents built here carry no "lesson_id" extra, so onCreate passes the default of 0 to the
     * presenter.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, FZLCHomeActivity.class);
        return intent;
    }

    /**
     * The id is stored under the same "lesson_id" key that onCreate reads back with getIntExtra.
     */
    public static Intent newLessonIntent(Context context, int lessonId) {
        Intent intent = new Intent(context, FZLCHomeActivity.class);
        intent.putExtra("lesson_id", lessonId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        StatusBarUtil.setColorAlpha(toolbar, 0, 0.0F);
        StatusBarUtil.setTranslucent(toolbar);
        // The hosted fragment is cast to FZLCHomeContract.HomeView, so whatever createFragment
        // returns must implement that view or this line throws ClassCastException.
        new FZLCHomePresenter((FZLCHomeContract.HomeView) fragment, getIntent().getIntExtra("lesson_id", 0));
    }

    /**
     * An override must still return an FZLCHomeFragment, because onBackPressed casts to it.
     */
    protected FZLCHomeFragment createFragment() {
        return new FZLCHomeFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageResume(this);
    }

    @Override
    public void onBackPressed() {
        FZLCHomeFragment fragment = (FZLCHomeFragment) this.fragment;
        // The activity closes only when handleBack returns true; otherwise the fragment has
        // consumed the press.
        if (fragment.handleBack())
            super.onBackPressed();
    }

}
