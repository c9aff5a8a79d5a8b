package refactor.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A titled activity that shows one fragment, made by {@link #createFragment()}.
 */
public abstract class FZBaseFragmentActivity<T extends Fragment> extends FZBaseActivity {

    protected T mFragment;
    protected T fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        mFragment = createFragment();
        fragment = mFragment;
        if (mFragment != null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), mFragment).commitNow();
        }
    }

    protected abstract T createFragment();
}
