/*
 * Shows a confirmation dialog for exchanging an avatar frame, whose title, description and button
 * texts depend on a state string given to the constructor. onCreate inflates the layout, binds the
 * views, shows the logged-in user's avatar with the frame picture, and fills in text for one of
 * three known states. Any other state leaves the layout's own texts in place. Taps on the confirm
 * or cancel view are passed, together with the same state string, to the optional Callback, so one
 * callback can tell which step the tap came from. onClick itself never calls dismiss.
 */
package com.fz.childmodule.vip.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipAvatarFrameEntity;
import com.fz.lib.ui.widget.AvatarView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 描述：兑换提示
 */

public class CashDialog extends AlertDialog implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AvatarView avatarView;
    public TextView titleView;
    public TextView descriptionView;
    public TextView confirmView;
    public TextView cancelView;
    /**
     * Expected to be state_cash, state_success or state_wear; a null or any other value matches no
     * branch in onCreate.
     */
    public String state = "";

    /**
     * Its picture and description are read in onCreate without a null check, so it must be set by
     * then.
     */
    public VipAvatarFrameEntity avatarFrame;

    /**
     * May be null; taps are then only reported to analytics.
     */
    public Callback callback;

    public CashDialog(@NonNull Context context, String state, VipAvatarFrameEntity avatarFrame, Callback callback) {
        super(context);
        this.state = state;
        this.avatarFrame = avatarFrame;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27123, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // getWindow can return null, hence the check; a transparent window background lets the
        // layout draw its own shape.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.module_viparea_dialog_cash);
        avatarView = findViewById(R.id.image);
        titleView = findViewById(R.id.big_title);
        descriptionView = findViewById(R.id.description);
        confirmView = findViewById(R.id.sure);
        cancelView = findViewById(R.id.cancel);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        User user = VipProviderManager.getInstance().mLoginProvider.getUser();//读取用户信息
        avatarView.setAvatarUrls(user.avatar, avatarFrame.getPic());

        // Calling equals on the literal keeps a null state from throwing.
        if ("state_cash".equals(state)) {
            titleView.setText("商品兑换确认");
            descriptionView.setText(avatarFrame.getDescription());
            confirmView.setText("确定兑换");
        } else if ("state_success".equals(state)) {
            titleView.setText("兑换成功");
            descriptionView.setText(avatarFrame.getDescription());
            confirmView.setText("立即使用");
            cancelView.setText("查看背包");
        } else if ("state_wear".equals(state)) {
            titleView.setText("加入成功");
            descriptionView.setText("头像框已放入背包，会员期间可以自由穿戴。");
            confirmView.setText("穿戴");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Even when a patch handles the click, the tap is still reported to analytics before
        // returning, matching the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27124, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Compares view references, so only the two bound views reach the callback; any other view
        // is only tracked.
        if (v == confirmView) {
            if (callback != null) {
                callback.onSureClick(state);
            }
        } else if (v == cancelView) {
            if (callback != null) {
                callback.onCancelClick(state);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Both methods receive the dialog's state string, so one implementation can route cash,
     * success and wear taps differently.
     */
    public interface Callback {
        void onSureClick(String state);

        void onCancelClick(String state);
    }

}
