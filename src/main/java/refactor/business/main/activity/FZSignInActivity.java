/*
 * Shows the sign-in fragment with the toolbar and title bar hidden and the status bar restyled,
 * then attaches a presenter backed by a new MainModel.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.main.contract.FZSignInContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZSignInPresenter;
import refactor.business.main.view.FZSignInFragment;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

public class FZSignInActivity extends FZBaseFragmentActivity {

    /**
     * The base activity hosts whatever this returns; a subclass can override the protected
     * createFragment to supply a different fragment.
     */
    @Override
    protected Fragment createContentFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideToolbar();
        StatusBarUtil.setStatusBarAlpha(this, 1.0F);
        StatusBarUtil.setStatusBarColor(this, 0, 0.0F);
        setTitleBarVisible(false);
        // The cast requires mFragment to implement FZSignInContract.SignInView. The presenter is
        // not kept in a field here.
        new FZSignInPresenter((FZSignInContract.SignInView) mFragment, new MainModel());
    }

    protected FZSignInFragment createFragment() {
        return new FZSignInFragment();
    }
}
