/*
 * Shows whether teenager mode is on for the logged-in user and lets them switch it or change its
 * password. onCreate draws the state from the cached user's isOpenGroupWhite flag. The control
 * button starts either the password entry screen or the set-code screen, both with request code 2,
 * and onActivityResult redraws the state from the returned "open" extra. When the screen was
 * opened from settings, the back key and the title's left button both finish it and start
 * FZSettingActivity.
 */
package com.fz.childmodule.mine.setting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.logger.FZLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TeenagerControlActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only as the log tag for the title button's click.
     */
    public final String tag = TeenagerControlActivity.class.getSimpleName();
    /**
     * Set from the result in onActivityResult, so it holds the latest state that a child screen
     * returned.
     */
    public boolean open = false;
    public boolean fromSetting = false;
    /**
     * Refreshed from the cached user on every tap of the control button.
     */
    public boolean hasWhitePassword = false;
    public ImageView markImage;
    public TextView controlText;
    public TextView hintText;
    public TextView changePwdText;

    /**
     * fromSetting is stored under "from" and read back in onCreate.
     */
    public static Intent createIntent(Context from, boolean fromSetting) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{from, new Byte(fromSetting ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 20135, new Class[]{Context.class, Boolean.TYPE}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(from, TeenagerControlActivity.class);
        intent.putExtra("from", fromSetting);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, patchRedirect, false, 20139, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            // Handles only request code 2, which the control button uses for both child screens. A
            // child that finished without setting a result delivers no data, so nothing changes.
            // The result code itself is not checked.
            if (requestCode == 2 && data != null) {
                // A missing "open" extra is treated as on.
                boolean isOpen = data.getBooleanExtra("open", true);
                this.open = isOpen;
                // These branches set the same four views as onCreate, so the on and off layouts
                // must be changed in both places together.
                if (isOpen) {
                    this.markImage.setBackgroundResource(R.drawable.dialog_security);
                    this.hintText.setText(R.string.module_mine_teenager_mode_open);
                    this.controlText.setText(R.string.module_mine_teenager_to_off);
                    this.controlText.setBackgroundResource(R.drawable.module_mine_bg_conner25dp_gradient_red);
                    this.changePwdText.setVisibility(View.VISIBLE);
                    return;
                }
                this.markImage.setBackgroundResource(R.drawable.teenager_closed);
                this.hintText.setText(R.string.module_mine_teenager_mode_off);
                this.controlText.setText(R.string.module_mine_teenager_to_open);
                this.controlText.setBackgroundResource(R.drawable.module_mine_bg_conner25dp_gradient_green);
                this.changePwdText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20137, new Class[0], Void.TYPE).isSupported) {
            // When opened from settings, this screen is finished and the settings screen is
            // started before returning.
            if (this.fromSetting) {
                finish();
                startActivity(FZSettingActivity.createIntent(this));
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20136, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.module_mine_activity_teenager_control);
            // Without an intent, the flag keeps its default of false.
            if (getIntent() != null) {
                this.fromSetting = getIntent().getBooleanExtra("from", false);
            }
            this.markImage = (ImageView) findViewById(R.id.iv_teenager_mark);
            this.controlText = (TextView) findViewById(R.id.tv_teenager_control);
            this.hintText = (TextView) findViewById(R.id.iv_teenager_hint);
            this.changePwdText = (TextView) findViewById(R.id.tv_change_pwd);
            // When the cached user has the mode on, the screen shows the security mark, the "turn
            // off" label on a red button and the change-password link. When it is off, it shows
            // the closed mark and "turn on" on green, and hides the link.
            if (MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite()) {
                this.markImage.setBackgroundResource(R.drawable.dialog_security);
                this.hintText.setText(R.string.module_mine_teenager_mode_open);
                this.controlText.setText(R.string.module_mine_teenager_to_off);
                this.changePwdText.setVisibility(View.VISIBLE);
                this.controlText.setBackgroundResource(R.drawable.module_mine_bg_conner25dp_gradient_red);
            } else {
                this.markImage.setBackgroundResource(R.drawable.teenager_closed);
                this.hintText.setText(R.string.module_mine_teenager_mode_off);
                this.controlText.setText(R.string.module_mine_teenager_to_open);
                this.changePwdText.setVisibility(View.GONE);
                this.controlText.setBackgroundResource(R.drawable.module_mine_bg_conner25dp_gradient_green);
            }
            this.changePwdText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20140, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Not started for a result, so a password change never passes through
                    // onActivityResult.
                    TeenagerControlActivity.this.startActivity(new Intent(TeenagerControlActivity.this, FZTeenagerPwdCheckActivity.class));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // mTvTitle and mImgTitleLeft come from the base activity.
            this.mTvTitle.setText(getResources().getText(R.string.module_mine_teenager_mode));
            this.mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20141, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Logs the from-settings flag at error level before deciding where to go.
                    FZLogger.error(TeenagerControlActivity.this.tag, TeenagerControlActivity.this.fromSetting + "");
                    if (TeenagerControlActivity.this.fromSetting) {
                        TeenagerControlActivity.this.finish();
                        TeenagerControlActivity teenagerControlActivity = TeenagerControlActivity.this;
                        teenagerControlActivity.startActivity(FZSettingActivity.createIntent(teenagerControlActivity));
                    } else {
                        TeenagerControlActivity.this.finish();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.controlText.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    ChangeQuickRedirect patchRedirect = changeQuickRedirect;
                    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20142, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The password flag counts only when isset_white_password equals 1. Both
                    // values are read at tap time rather than kept from onCreate.
                    TeenagerControlActivity.this.hasWhitePassword = 1 == MineProviderManager.getInstance().mLoginProvider.getUser().isset_white_password;
                    boolean openGroupWhite = MineProviderManager.getInstance().mLoginProvider.getUser().isOpenGroupWhite();
                    if (TeenagerControlActivity.this.hasWhitePassword) {
                        TeenagerControlActivity teenagerControlActivity = TeenagerControlActivity.this;
                        // Asks the entry screen for the opposite of the current state. For
                        // example, if the mode is on, openGroupWhite is true and the entry screen
                        // is told to switch it off.
                        teenagerControlActivity.startActivityForResult(FZTeenagerSettingActivity.createIntent(teenagerControlActivity, !openGroupWhite), 2);
                    } else {
                        // Users without a password go to the set-code screen instead, still under
                        // request code 2.
                        TeenagerControlActivity.this.startActivityForResult(new Intent(TeenagerControlActivity.this, FZTeenagerSetCodeActivity.class), 2);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // Only delegates to the base class. This screen holds no subscriptions of its own.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20138, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
        }
    }
}
