/*
 * Hosts the phone-binding fragment, reads two launch flags from the intent and hands them to a
 * presenter it wires to that fragment. The title bar shows a jump-out button, and back presses do
 * nothing.
 */
package refactor.business.login.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigation.AppNavigator;

import refactor.business.login.contract.FZBindPhoneContract;
import refactor.business.login.model.BindPhoneModel;
import refactor.business.login.presenter.FZBindPhonePresenter;
import refactor.business.login.view.FZBindPhoneFragment;
import refactor.common.base.FZBaseFragmentActivity;
import router.core.IntentRouter;

public class FZBindPhoneActivity extends FZBaseFragmentActivity {

    /**
     * Set by the intent binder from the "is_jump_to_main" extra, and stays false when that extra
     * is absent.
     */
    boolean jumpToMain;

    boolean isTask;

    @Override
    protected Fragment createFragment() {
        return newBindPhoneFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the presenter setters below, because it fills jumpToMain and isTask from
        // the intent.
        IntentRouter.inject(this);
        mTitleView.setText(R.string.bind_phone);
        mRightView.setVisibility(View.GONE);
        mJumpOutView.setText(R.string.jump_out);
        mJumpOutView.setVisibility(View.VISIBLE);
        mJumpOutView.setTextColor(ContextCompat.getColor(this, R.color.c6));
        mJumpOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The jump-out button opens the main screen only when jumpToMain was passed as
                // true, and the activity finishes either way.
                if (jumpToMain) {
                    AppNavigator.getInstance().toMainActivity(mContext);
                }
                finish();
            }
        });

        // The cast requires mView to implement View2, and the presenter's constructor registers
        // itself on that view.
        FZBindPhonePresenter presenter = new FZBindPhonePresenter(
                (FZBindPhoneContract.View2) mView,
                new BindPhoneModel());
        presenter.setJumpToMain(jumpToMain);
        presenter.setIsTask(isTask);
    }

    protected FZBindPhoneFragment newBindPhoneFragment() {
        return new FZBindPhoneFragment();
    }

    // Back is ignored; the screen is left through the jump-out button.
    @Override
    public void onBackPressed() {
    }
}
