/*
 * Screen for changing the password. createFragment delegates to the overridable newFragment(),
 * which returns FZChangePwdFragement, and onCreate sets a fixed title after super.onCreate.
 */
package refactor.business.setting.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import refactor.business.setting.view.FZChangePwdFragement;
import refactor.common.base.FZBaseFragmentActivity;

public class FZChangePwdActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText("修改密码");
    }

    protected FZChangePwdFragement newFragment(){
        return new FZChangePwdFragement();
    }
}
