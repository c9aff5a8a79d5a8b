package com.fz.childmodule.vip.ui.vipcenter.identity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.utils.FZUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Membership identity details, opened from the VIP centre while the user holds SVIP and a VIP
 * that runs longer: SVIP lasts until its end time, after which the VIP runs until its own.
 */
public class IdentityDetailsActivity extends FZBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = FZUtils.dpToPx(this, 15);
        layout.setPadding(padding, padding, padding, padding);
        setContentView(layout);
        mTvTitle.setText("会员身份详情");

        User user = VipProviderManager.getInstance().mLoginProvider.getUser();
        if (user.isSVip()) {
            layout.addView(newLine("SVIP会员", "有效期至 " + formatEndTime(user.svip_endtime)));
        }
        if (user.isGeneralVip()) {
            layout.addView(newLine("VIP会员", user.isSVip()
                    ? "SVIP到期后生效，有效期至 " + formatEndTime(user.vip_endtime)
                    : "有效期至 " + formatEndTime(user.vip_endtime)));
        }
    }

    public TextView newLine(String title, String content) {
        TextView text = new TextView(this);
        text.setTextSize(15);
        text.setText(title + "：" + content);
        int padding = FZUtils.dpToPx(this, 10);
        text.setPadding(0, padding, 0, padding);
        return text;
    }

    /**
     * End times come as seconds since the epoch.
     */
    public static String formatEndTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
        } catch (NumberFormatException e) {
            return seconds;
        }
    }
}
