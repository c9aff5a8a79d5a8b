/*
 * Shows the account-management screen, with the bound phone number and a password row. onCreate
 * takes the phone from the launching intent into boundPhone and hides the password row and tip for
 * some user types. It then calls initView, which labels the password action and wires both rows to
 * onClick. Tapping the phone row opens a bind or change screen for a result. onActivityResult
 * masks the returned phone, shows it, stores the masked text in boundPhone and saves it as the
 * user's mobile. maskPhone formats the phone in both the first display and the returned result.
 */
package com.fz.childmodule.mine.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.setting.activity.FZChangeBindPhoneActivity;
import com.fz.lib.childbase.FZBaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 账号管理
 */
public class AccountManagerActivity extends FZBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as the raw "phone" extra and later holds the masked string. Empty or null means no
     * phone is bound, and onClick then opens the bind screen instead of the change screen.
     */
    public String boundPhone;
    @BindView(2131427375)
    public LinearLayout accountPhone;
    @BindView(2131427374)
    public LinearLayout passwordLayout;
    @BindView(2131428154)
    public TextView passwordTip;
    @BindView(2131428533)
    public TextView changePwd;
    @BindView(2131428160)
    public TextView phone;

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // When an installed patch supports this method, the patch handles the call and the body
        // below is skipped; the same pattern guards the other methods here.
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 16597, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // The returned intent may be null, and neither requestCode nor resultCode is checked, so
        // any result that carries a non-empty "phone" extra updates the screen.
        if (intent != null) {
            String phoneNumber = intent.getStringExtra("phone");
            if (!TextUtils.isEmpty(phoneNumber)) {
                SpannableStringBuilder maskPhone = maskPhone(phoneNumber);
                this.phone.setText(maskPhone);
                // The masked text is stored, so "13812345678" becomes "138xxxx5678" in boundPhone.
                // This is also the value saved on the user and passed on to the change-phone
                // screen.
                this.boundPhone = maskPhone.toString();
                User user = MineProviderManager.getInstance().getUser();
                user.mobile = this.boundPhone;
                // The user object, now holding the masked mobile, is written back through the
                // login provider.
                MineProviderManager.getInstance().mLoginProvider.saveUser(user);
            }
        }
    }

    @Override // com.fz.lib.childbase.FZBaseActivity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 16593, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.module_mine_activity_setting_account_manager);
        ButterKnife.bind(this);
        // This may be null, and maskPhone then shows the bind prompt instead.
        this.boundPhone = getIntent().getStringExtra("phone");
        User user = MineProviderManager.getInstance().getUser();
        // The password row and tip stay only when the user type string contains "1". initView
        // compares with equals("1"), so a type such as "1,2" keeps the row but always shows
        // "修改密码".
        if (!user.type.contains("1")) {
            this.passwordLayout.setVisibility(View.GONE);
            this.passwordTip.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.mTvTitle.setText("账号管理");
        // "设置密码" appears only when the type is exactly "1" and is_pwd_seted is 0. Every other case
        // shows "修改密码".
        if (MineProviderManager.getInstance().getUser().type.equals("1") && MineProviderManager.getInstance().getUser().is_pwd_seted == 0) {
            this.changePwd.setText("设置密码");
        } else {
            this.changePwd.setText("修改密码");
        }
        this.accountPhone.setOnClickListener(this);
        this.passwordLayout.setOnClickListener(this);
        this.phone.setText(maskPhone(this.boundPhone));
    }

    /**
     * A non-empty, all-digit string of at least 7 characters keeps characters 0–2, swaps 3–6 for
     * "xxxx" and keeps the rest. For example, "1234567" becomes "123xxxx". Any other non-empty
     * string is returned unchanged, so an already masked value is not masked again. Null or empty
     * input returns the styled "去绑定" prompt.
     */
    public final SpannableStringBuilder maskPhone(String phone) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{phone}, this, changeQuickRedirect, false, 16595, new Class[]{String.class}, SpannableStringBuilder.class);
        if (proxy.isSupported) {
            return (SpannableStringBuilder) proxy.result;
        }
        if (!TextUtils.isEmpty(phone)) {
            if (TextUtils.isDigitsOnly(phone) && phone.length() >= 7) {
                phone = String.format("%sxxxx%s", phone.substring(0, 3), phone.substring(7, phone.length()));
            }
            return new SpannableStringBuilder(phone);
        }
        SpannableStringBuilder prompt = SpannableStringBuilder.valueOf("去绑定");
        // The span covers characters 0 to 3, which is the whole three-character prompt.
        prompt.setSpan(new ForegroundColorSpan(-7747024), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The true flag makes the size 12 in dip rather than pixels.
        prompt.setSpan(new AbsoluteSizeSpan(12, true), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return prompt;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16596, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        int id = view.getId();
        if (id == R.id.account_phone) {
            // With no bound phone, the login provider's bind screen opens. Otherwise
            // FZChangeBindPhoneActivity opens with the current value. Both use request code 0, and
            // their results come back to onActivityResult.
            if (TextUtils.isEmpty(this.boundPhone)) {
                startActivityForResult(MineProviderManager.getInstance().mLoginProvider.getBindPhoneActivity(this.mActivity, false, false), 0);
            } else {
                startActivityForResult(new Intent(this, FZChangeBindPhoneActivity.class).putExtra("phone", this.boundPhone), 0);
            }
        } else if (id == R.id.account_password) {
            // The password screen is started without a result, so nothing on this screen refreshes
            // when it returns.
            startActivity(MineProviderManager.getInstance().mLoginProvider.getResetPwdActivity(this.mActivity));
        }
        // The click is reported to analytics on every path, including the patched early return
        // above.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
