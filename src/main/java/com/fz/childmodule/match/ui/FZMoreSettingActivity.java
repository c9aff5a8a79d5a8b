/*
 * Hosts the more-settings fragment. createJump puts four values under fixed keys, ARouter
 * injection reads them back into the annotated fields on startup, and createFragment passes those
 * fields into the fragment's arguments. The key strings in createJump must match the @Autowired
 * names, or the fields keep their defaults.
 */
package com.fz.childmodule.match.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

public class FZMoreSettingActivity extends FZBaseFragmentActivity {
    @Autowired(name = "KEY_ALL_SELECT")
    public boolean isAllClassSelect;

    @Autowired(name = "KEY_BANNER_SELECT")
    public int mIsAutoAddBanner;

    @Autowired(name = "KEY_JOIN_SELECT")
    public int mIsAllowJoinInstitution;

    @Autowired(name = "KEY_SIGN")
    public String mSign;

    /**
     * isSelect decides whether the fragment shows the banner switch at all; a null or empty sign
     * leaves the fragment's certificate row without its "set" label.
     */
    public static OriginJump createJump(Context context, boolean isSelect, int autoAddBanner, int allowJoinInstitution, String sign) {
        return new OriginJump(context, FZMoreSettingActivity.class)
                .putExtra("KEY_ALL_SELECT", isSelect)
                .putExtra("KEY_BANNER_SELECT", autoAddBanner)
                .putExtra("KEY_JOIN_SELECT", allowJoinInstitution)
                .putExtra("KEY_SIGN", sign);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before createFragment reads the fields; initData injects again,
        // which re-reads the same extras.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("更多设置");
    }

    @Override
    public void initData() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public Fragment createFragment() {
        return FZMoreSettingFragment.newInstance(isAllClassSelect, mIsAutoAddBanner, mIsAllowJoinInstitution, mSign);
    }
}
