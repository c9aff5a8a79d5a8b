/*
 * Shows a birthday detail fragment for a user id taken from the launch intent, and lets the
 * fragment block the back press.
 */
package refactor.business.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.main.contract.FZBirthDayDetailContract;
import refactor.business.main.presenter.FZBirthDayPresenter;
import refactor.business.main.view.FZBirthDayDetailFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZBirthDayDetailActivity extends FZBaseFragmentActivity {
    String userId;

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    /**
     * Passes intent building to the router's intent creator service. The binder later reads the id
     * back from the "uid" extra.
     */
    public static Intent newIntent(Context context, String uid) {
        return IntentRouter.getService(FZIntentCreator.class).birthDayDeatilActivity(context, uid);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills userId before the presenter is constructed with it.
        IntentRouter.bind(this);
        mTvTitle.setText("");
        new FZBirthDayPresenter((FZBirthDayDetailContract.BirthDayDetailView) mFragment, userId);
    }

    protected FZBirthDayDetailFragment createFragment() {
        return new FZBirthDayDetailFragment();
    }

    @Override
    public void onBackPressed() {
        // Back is handled only when the fragment's canGoBack returns true. Otherwise the press is
        // consumed and the activity stays open.
        if (((FZBirthDayDetailFragment) mFragment).canGoBack()) {
            super.onBackPressed();
        }
    }
}
