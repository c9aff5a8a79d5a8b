/*
 * Hosts the filter category screen with a toggle button that switches the presenter between manage
 * mode and normal mode. isManaging tracks the current mode. The fragment can also enter manage
 * mode itself and report it through onManageStart. Pressing back after at least one completed
 * manage session sets RESULT_OK.
 */
package refactor.business.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;

import refactor.business.main.contract.FZFiltrateContract;
import refactor.business.main.model.MainModel;
import refactor.business.main.presenter.FZFiltratePresenter;
import refactor.business.main.view.FZFiltrateFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.analytics.EventTracker;

/**
 * Function:筛选分类
 */

public class FZFiltrateActivity extends FZBaseFragmentActivity implements FZFiltrateContract.FiltrateMainView {

    private FZFiltratePresenter presenter;
    private boolean isManaging;
    /**
     * Set when any manage session completes and never reset, so every later back press reports
     * RESULT_OK.
     */
    private boolean hasChanged;

    @Override
    protected Fragment onCreateFragment() {
        return createFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImgLeft.setImageResource(R.drawable.home_icon_cancel);
        mTvTitle.setText(R.string.filtrate);
        mTvRight.setText(R.string.manage);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Completing calls presenter.complete(false) and marks the list as changed, while
                // starting calls presenter.manage(). Both branches send the same tracking event,
                // and tracker exceptions are swallowed so the toggle still works.
                if (isManaging) {
                    mTvRight.setText(R.string.manage);
                    presenter.complete(false);
                    hasChanged = true;
                    isManaging = false;
                    try {
                        EventTracker.track("module_change", "module_change_click", "");
                    }catch (Exception e){}
                }else {
                    mTvRight.setText(R.string.complete);
                    presenter.manage();
                    isManaging = true;
                    try {
                        EventTracker.track("module_change", "module_change_click", "");
                    }catch (Exception e){}
                }
            }
        });
        // The presenter is created after the click listener is installed, and it receives this
        // activity as its main view. The listener reads presenter only when clicked.
        presenter = new FZFiltratePresenter((FZFiltrateContract.FiltrateView) mFragment, new MainModel(), this);
    }

    protected FZFiltrateFragment createFragment() {
        return new FZFiltrateFragment();
    }

    @Override
    public void onBackPressed() {
        if (hasChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    public void onManageStart() {
        isManaging = true;
        mTvRight.setText(R.string.complete);
    }
}
