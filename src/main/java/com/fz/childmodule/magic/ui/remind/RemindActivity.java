/*
 * Hosts RemindFragment full screen with a transparent status bar and the toolbar hidden. On
 * creation, it stores a per-user finish flag from the "IsFinish" intent extra: only the exact
 * value "1" stores true, and a missing, empty or other value stores false. The flag is keyed by
 * the logged-in user's uid.
 */
package com.fz.childmodule.magic.ui.remind;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.magic.MagicProviderManager;
import com.fz.childmodule.magic.utils.MagicPreferenceHelper;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class RemindActivity extends FZBaseFragmentActivity {

    @Override
    protected Fragment createFragment() {
        return createRemindFragment();
    }

    /**
     * Builds a jump target that opens this activity from the given context.
     */
    public static OriginJump getOriginJump(Context context) {
        return new OriginJump(context, RemindActivity.class);
    }

    /**
     * Factory hook used by createFragment, so a subclass can supply a different fragment.
     */
    protected RemindFragment createRemindFragment() {
        return new RemindFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FZSystemBarUtils.setStatusBarAlpha(this, 1.0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        // The title text is set before hideToolbar, so it is only shown if the toolbar is made
        // visible again.
        mTvTitle.setText("魔法空间");
        hideToolbar();
        mImgTitleLeft.setVisibility(View.GONE);

        String isfinish = getIntent().getStringExtra("IsFinish");
        if (TextUtils.isEmpty(isfinish)) {
            MagicPreferenceHelper.getInstance(this).saveFinish(MagicProviderManager.getInstance().mILoginProvider.getUser().uid, false);
        } else {
            if (isfinish.equals("1")) {
                MagicPreferenceHelper.getInstance(this).saveFinish(MagicProviderManager.getInstance().mILoginProvider.getUser().uid, true);
            } else {
                MagicPreferenceHelper.getInstance(this).saveFinish(MagicProviderManager.getInstance().mILoginProvider.getUser().uid, false);
            }
        }
    }

}
