/*
 * Screen for changing the bound phone number. createFragment returns newFragment(), which a
 * subclass may override to supply another fragment. onCreate sets a fixed Chinese title after
 * super.onCreate has run.
 */
package refactor.business.setting.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.setting.view.FZChangeBindPhoneFragment;
import refactor.common.base.FZBaseFragmentActivity;

public class FZChangeBindPhoneActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("更换手机号");
    }

    protected FZChangeBindPhoneFragment newFragment() {
        return new FZChangeBindPhoneFragment();
    }
}
