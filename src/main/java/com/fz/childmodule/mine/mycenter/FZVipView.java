/*
 * GIF image view that opens the VIP screen when tapped. The screen's intent comes from the VIP
 * provider held by MineProviderManager, which is given the "会员标签" label and a mode chosen from the
 * current user's VIP status. Each click is then reported to Sensors Data auto-tracking. The one-
 * and two-argument constructors chain to the three-argument one, which installs the click
 * listener.
 */
package com.fz.childmodule.mine.mycenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.mine.MineProviderManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import pl.droidsonroids.gif.GifImageView;

/**
 * VIP View
 */

public class FZVipView extends GifImageView {

    public FZVipView(Context context) {
        this(context, null);
    }

    public FZVipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FZVipView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when the PatchProxy dispatch handles the click, the click is still reported
                // to tracking before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18988, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                User user = CommonHelper.currentMineUser();
                // Mode works out to 0 only for a general VIP who is not SVIP; SVIP users and
                // non-VIP users both get 1.
                if (user.isSVip()) {
                    context.startActivity(MineProviderManager.getInstance().getmVipProvider().createVipIntentWithMode(context, "会员标签", 1));
                } else {
                    context.startActivity(MineProviderManager.getInstance().getmVipProvider().createVipIntentWithMode(context, "会员标签", user.isGeneralVip() ? 0 : 1));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
