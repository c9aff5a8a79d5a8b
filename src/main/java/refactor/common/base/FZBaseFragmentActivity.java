package refactor.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

/**
 * A titled activity that shows one fragment, made by {@link #createFragment()}.
 */
public abstract class FZBaseFragmentActivity<T extends Fragment> extends FZBaseActivity {

    protected T mFragment;
    protected T fragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        setContentView(container);
        mFragment = (T) getSupportFragmentManager().findFragmentById(container.getId());
        if (mFragment == null) {
            mFragment = createFragment();
            if (mFragment != null) {
                getSupportFragmentManager().beginTransaction().add(container.getId(), mFragment).commitNow();
            }
        }
        fragment = mFragment;
    }

    protected abstract T createFragment();
}
