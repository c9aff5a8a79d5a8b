/*
 * Hosts the reminder settings screen as a single RemindFragment inside the base fragment activity.
 * createJump builds the OriginJump that opens this activity. onCreate styles the status bar and
 * hides the base toolbar, then saves to preferences, under the current user's uid, whether the
 * IsFinish extra was "1". createFragment supplies the fragment shown. Each method first asks
 * PatchProxy whether a hot patch held in changeQuickRedirect replaces it; if the result reports
 * isSupported, the patched result is returned and the original body is skipped.
 */
package com.fz.childdubbing.weex.magicSchoolUI.remind;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childdubbing.PreferenceHelper;
import com.fz.childdubbing.ProviderManager;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RemindActivity extends FZBaseFragmentActivity {
    /**
     * Patch redirect consulted by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static OriginJump createJump(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1074, new Class[]{Context.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, RemindActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1076, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Alpha 1.0 with color 0 (fully transparent as an ARGB int) lets content draw under the
        // status bar, and RemindFragment moves its own title down by the status bar height to
        // match.
        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, 0);
        mTvTitle.setText("魔法空间");
        hideToolbar();
        mImgTitleLeft.setVisibility(View.GONE);
        // Only the exact string "1" marks the reminder as finished; null, empty or any other value
        // stores false for the current uid, so "0" and "true" both store false.
        String IsFinish = getIntent().getStringExtra("IsFinish");
        if (TextUtils.isEmpty(IsFinish)) {
            PreferenceHelper.getInstance().setRemindFinish(ProviderManager.getInstance().getUser().uid, false);
        } else if (IsFinish.equals("1")) {
            PreferenceHelper.getInstance().setRemindFinish(ProviderManager.getInstance().getUser().uid, true);
        } else {
            PreferenceHelper.getInstance().setRemindFinish(ProviderManager.getInstance().getUser().uid, false);
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1077, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createRemindFragment();
    }

    public RemindFragment createRemindFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1075, new Class[0], RemindFragment.class);
        if (result.isSupported) {
            return (RemindFragment) result.result;
        }
        return new RemindFragment();
    }

    public RemindActivity() {
    }
}
