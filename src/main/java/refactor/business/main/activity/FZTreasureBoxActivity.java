/*
 * Shows the treasure box screen under its title. The remedy card count comes from the launching
 * Intent through IntentRouter.inject and is handed to the presenter together with a new MainModel.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.main.contract.FZTreasureBoxContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZTreasureBoxPresenter;
import refactor.business.main.view.FZTreasureBoxFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZTreasureBoxActivity extends FZBaseFragmentActivity {
    /**
     * Filled by the router binder from the remedy_card_count extra; it stays 0 when that extra is
     * missing.
     */
    int remedyCardCount;

    @Override
    protected Fragment createContentFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before the presenter is built so that the presenter receives the injected count.
        IntentRouter.inject(this);
        mTvTitle.setText(R.string.treasurebox_title);
        new FZTreasureBoxPresenter((FZTreasureBoxContract.TreasureBoxView) mFragment, new MainModel(), remedyCardCount);
    }

    protected FZTreasureBoxFragment createFragment() {
        return new FZTreasureBoxFragment();
    }
}
