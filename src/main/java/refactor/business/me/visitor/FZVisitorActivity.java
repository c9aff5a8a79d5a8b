/*
 * Hosts the visitor list fragment and takes the target uid from the launching intent. The title
 * bar's right button becomes a follow-all action that starts disabled. The presenter is wired to
 * both the fragment and this activity, so it can drive the list and enable the button once
 * visitors have loaded.
 */
package refactor.business.me.visitor;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.business.me.MeModel;
import refactor.common.base.FZBaseFragmentActivity;
import router.core.IntentRouter;

public class FZVisitorActivity extends FZBaseFragmentActivity implements FZVisitorContract.FollowAllView {
    String        uid;
    private FZVisitorPresenter presenter;

    @Override
    protected Fragment createFragment() {
        return this.newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills uid from the intent extras; this must run before the presenter is built, because
        // the presenter takes uid.
        IntentRouter.inject(this);

        mTvTitle.setText(R.string.my_visitor);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(R.string.follow_all);
        // Stays disabled until the presenter calls setFollowAllEnabled after a non-empty load.
        mTvRight.setEnabled(false);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.followAll();
            }
        });

        // The cast relies on createFragment returning a fragment that implements VisitorView, as
        // FZVisitorFragment does.
        presenter = new FZVisitorPresenter((FZVisitorContract.VisitorView) mFragment, new MeModel(), uid);
        presenter.setFollowAllView(this);
    }

    /**
     * A protected factory that subclasses can override; whatever it returns must still implement
     * VisitorView for the cast in onCreate.
     */
    protected FZVisitorFragment newFragment() {
        return new FZVisitorFragment();
    }

    @Override
    public void setFollowAllEnabled(boolean isEnabled) {
        mTvRight.setEnabled(isEnabled);
    }
}
