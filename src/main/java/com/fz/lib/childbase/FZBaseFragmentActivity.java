package com.fz.lib.childbase;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fz.lib.base.mvp.IBasePresenter;

/**
 * Screen that shows one fragment under the title bar. onCreate runs {@link #initData()} first,
 * then puts the fragment from {@link #createFragment()} in through {@link #addFragment()}; after super.onCreate subclasses find it
 * in mFragment and the title bar views ready.
 *
 * @param <F> fragment type
 */
public class FZBaseFragmentActivity<F extends Fragment> extends FZBaseActivity<IBasePresenter> {
    public F mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ensureShell(); // title bar views exist before initData, which may set them up
        initData();
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_content);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(container);
        addFragment();
    }

    /**
     * Hook for reading the intent before the fragment is created.
     */
    protected void initData() {
    }

    /**
     * Puts the fragment in; after a re-creation the fragment manager has restored it already.
     */
    protected void addFragment() {
        mFragment = (F) getSupportFragmentManager().findFragmentById(R.id.layout_content);
        if (mFragment == null) {
            mFragment = createFragment();
            if (mFragment != null) {
                addFragmentToActivity(getSupportFragmentManager(), mFragment, R.id.layout_content);
            }
        }
    }

    public void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int containerId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(containerId, fragment);
        transaction.commit();
    }

    /**
     * The fragment this screen shows.
     */
    protected F createFragment() {
        return null;
    }
}
