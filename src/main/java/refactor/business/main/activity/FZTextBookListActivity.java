/*
 * Shows the textbook list for a grade and publisher taken from the launching Intent.
 * IntentRouter.inject fills grade, publishId and publishName. These values are then copied into
 * the static TextBookConfig and passed to the list presenter along with a new MainModel.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import router.core.IntentRouter;
import refactor.business.main.contract.FZTextBookListContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZTextBookListPresenter;
import refactor.business.main.view.FZTextBookListFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.textbook.TextBookConfig;

public class FZTextBookListActivity extends FZBaseFragmentActivity {
    /**
     * Package-private so the router binder can assign them; they stay 0 or null when the Intent
     * lacks the matching extra.
     */
    int grade;
    String publishId;
    String publishName;

    @Override
    protected Fragment createContentFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the fields are read below; otherwise the config and the presenter would
        // receive default values.
        IntentRouter.inject(this);
        mTvTitle.setText(R.string.choose_textbook);
        TextBookConfig.grade = grade;
        TextBookConfig.publishName = publishName;
        new FZTextBookListPresenter((FZTextBookListContract.TextBookListView) mFragment, new MainModel(), grade, publishId, publishName);
    }

    protected FZTextBookListFragment createFragment() {
        return new FZTextBookListFragment();
    }
}
