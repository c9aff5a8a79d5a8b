/*
 * Hosts the live-course ranking screen. onCreate sets the status bar to full alpha and then a
 * zero-alpha color, and hides the toolbar entirely. It then wires the hosted rank fragment to a
 * presenter backed by a new LiveCourseModel.
 */
package refactor.business.liveCourse.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.liveCourse.contract.FZLCRankContract;
import refactor.business.liveCourse.model.LiveCourseModel;
import refactor.business.liveCourse.presenter.FZLCRankPresenter;
import refactor.business.liveCourse.view.FZLCRankFragment;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

public class FZLCRankActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        StatusBarUtil.setAlpha(this, 1.0F);
        StatusBarUtil.setColorAlpha(this, 0, 0.0F);
        // The toolbar is set up before it is hidden, so the base class still has one to manage.
        setToolbarShown(false);
        // The cast requires the fragment from createFragment to implement
        // FZLCRankContract.RankView.
        new FZLCRankPresenter((FZLCRankContract.RankView) fragment, new LiveCourseModel());
    }

    protected FZLCRankFragment createFragment() {
        return new FZLCRankFragment();
    }

}
