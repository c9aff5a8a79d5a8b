/*
 * Settings screen. createFragment delegates to the overridable newFragment(), which returns
 * FZSettingFragement. onCreate sets the title from the setting string resource once super.onCreate
 * has run.
 */
package refactor.business.setting.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.galvetor.fltv.R;

import refactor.business.setting.view.FZSettingFragement;
import refactor.common.base.FZBaseFragmentActivity;

public class FZSettingActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView.setText(R.string.setting);
    }

    protected FZSettingFragement newFragment(){
        return new FZSettingFragement();
    }
}
