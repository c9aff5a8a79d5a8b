/*
 * Hosts the live-course purchase screen. The base activity gets its fragment through
 * onCreateFragment, which delegates to createFragment. onCreate then builds a fully transparent,
 * translucent toolbar and creates the purchase presenter. Back presses go to the purchase fragment
 * first.
 */
package refactor.business.liveCourse.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.liveCourse.presenter.FZLCBuyPresenter;
import refactor.business.liveCourse.view.FZLCBuyFragment;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

public class FZLCBuyActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        StatusBarUtil.setColorAlpha(toolbar, 0, 0.0F);
        StatusBarUtil.setTranslucent(toolbar);
        new FZLCBuyPresenter(new FZLCBuyFragment());
    }

    @Override
    public void onBackPressed() {
        FZLCBuyFragment fragment = (FZLCBuyFragment) this.fragment;
        // The activity closes only when handleBackPressed returns true, so returning false lets
        // the fragment consume the press.
        if (fragment.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * onCreateFragment delegates here, and onBackPressed casts the hosted fragment back to
     * FZLCBuyFragment, so an override must still return that type.
     */
    protected FZLCBuyFragment createFragment() {
        return new FZLCBuyFragment();
    }

}
