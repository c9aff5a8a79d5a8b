/*
 * Hosts the strategy screen. createFragment supplies the FZStrategyFragment that onCreate reads
 * back from the inherited fragment field. onCreate then attaches a description fragment and a
 * content fragment to it and wires a presenter to each of the three views, all keyed by the album
 * id from the launching intent. The main presenter is kept in a field so a result from a child
 * screen can make it load again.
 */
package refactor.business.strategy.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.List;

import refactor.business.strategy.contract.FZStrategyContentContract;
import refactor.business.strategy.contract.FZStrategyContract;
import refactor.business.strategy.presenter.FZStrategyContentPresenter;
import refactor.business.strategy.presenter.FZStrategyDescPresenter;
import refactor.business.strategy.presenter.FZStrategyPresenter;
import refactor.business.strategy.view.FZStrategyContentFragment;
import refactor.business.strategy.view.FZStrategyDescFragment;
import refactor.business.strategy.view.FZStrategyFragment;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

public class FZStrategyActivity extends FZBaseFragmentActivity {

    /**
     * Builds the launch intent. The album id goes under "key_album_id", the key onCreate reads, so
     * the two must change together.
     */
    public static Intent createIntent(Context context, String albumId) {
        Intent intent = new Intent(context, FZStrategyActivity.class);
        intent.putExtra("key_album_id", albumId);
        return intent;
    }

    /**
     * Presenter of the main strategy view, kept so onActivityResult can call subscribe again. It
     * stays null until onCreate has run.
     */
    private FZStrategyPresenter presenter;

    @Override
    protected Fragment createFragment() {
        return createStrategyFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarAlpha(this, 1.0f);
        StatusBarUtil.setStatusBarColor(this, 0, 0.0f);
        setShowTitle(false);
        initStatusBar();

        // This is null when the intent lacks the extra, and it is passed as-is to all three
        // presenters.
        String albumId = this.getIntent().getStringExtra("key_album_id");
        ((FZStrategyFragment) fragment).setChildFragmentManager(getSupportFragmentManager());
        FZStrategyDescFragment descFragment = null;
        FZStrategyContentFragment contentFragment = null;
        // Reuse fragments restored by the fragment manager
        if (getSupportFragmentManager().getFragments() != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            // If the manager holds more than one fragment of a type, the last one in the list is
            // used.
            for (Fragment f : fragments) {
                if (f instanceof FZStrategyDescFragment) {
                    descFragment = (FZStrategyDescFragment) f;
                } else if (f instanceof FZStrategyContentFragment) {
                    contentFragment = (FZStrategyContentFragment) f;
                }
            }
        }
        // A fragment is created only when none of its type was found above, so a recreated
        // activity does not stack duplicates.
        if (descFragment == null) {
            descFragment = new FZStrategyDescFragment();
        }
        if (contentFragment == null) {
            contentFragment = new FZStrategyContentFragment();
        }

        ((FZStrategyFragment) fragment).addDescFragment(descFragment);
        ((FZStrategyFragment) fragment).addContentFragment(contentFragment);

        presenter = new FZStrategyPresenter((FZStrategyContract.StrategyView) fragment, albumId);

        // The description and content presenters are built here but not stored by this activity.
        new FZStrategyDescPresenter(descFragment, albumId);
        new FZStrategyContentPresenter(this, (FZStrategyContentContract.StrategyContentView) contentFragment, albumId);
    }

    /**
     * This is the factory hook behind createFragment. An override must still return an
     * FZStrategyFragment, because onCreate casts to it.
     */
    protected FZStrategyFragment createStrategyFragment() {
        return new FZStrategyFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the strategy when a child screen returns this result code
        if (resultCode == 1609280946 && presenter != null) {
            presenter.subscribe();
        }
    }
}
