/*
 * Shows the user's auto-renewal plan and lets them cancel it. newInstance stores the renewal info
 * in the arguments, and onCreateView restores it and loads the logged-in user before initView
 * fills in the avatar, name, membership end date and plan rows. Tapping the cancel button opens a
 * confirmation dialog. Confirming sends the cancel request, success opens a second dialog, and
 * dismissing that dialog broadcasts the cancellation and closes the screen. The static helpers
 * take the fragment as an argument so that the separate listener classes can reach its activity
 * and state.
 */
package com.fz.childmodule.vip.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.WeChatMoonInfo;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZMouthPackageFragment extends FZBaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Renewal plan read from the arguments; it may be null, and then the plan rows keep their
     * inflated content.
     */
    public WeChatMoonInfo moonInfo;
    /**
     * Logged-in user captured when the view is created; initView reads its name, avatar and end
     * time, so a user must be logged in.
     */
    public User user;


    public static FZMouthPackageFragment newInstance(WeChatMoonInfo weChatMoonInfo) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{weChatMoonInfo}, null, changeQuickRedirect, true, 26121, new Class[]{WeChatMoonInfo.class}, FZMouthPackageFragment.class);
        if (result.isSupported) {
            return (FZMouthPackageFragment) result.result;
        }
        Bundle bundle = new Bundle();
        FZMouthPackageFragment fragment = new FZMouthPackageFragment();
        // The key "vipinfo" must match the key onCreateView reads.
        bundle.putSerializable("vipinfo", weChatMoonInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 26122, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.module_viparea_fz_fragment_mouth_package, container, false);
        // Both fields are set before initView, which reads them.
        moonInfo = (WeChatMoonInfo) getArguments().getSerializable("vipinfo");
        user = VipProviderManager.getInstance().mLoginProvider.getUser();
        initView(view);
        return view;
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 26123, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageView mImageAvatar = view.findViewById(R.id.mImageAvatar);
        TextView mTvUserName = view.findViewById(R.id.mTvUserName);
        TextView mTvTips = view.findViewById(R.id.mTvTips);

        TextView mTvOpen = (TextView) view.findViewById(R.id.mTvOpen);
        mTvOpen.setText("取消自动续费");
        mTvOpen.setOnClickListener(new FZMouthPackageFragment$1(this));

        TextView mTvPackage = view.findViewById(R.id.mTvPackage);
        TextView mTvMoney = view.findViewById(R.id.mTvMoney);
        TextView mTvTime = view.findViewById(R.id.mTvTime);
        TextView mTvRenewFail = view.findViewById(R.id.mTvRenewFail);

        mTvUserName.setText(user.nickname);
        MyImageLoader.getInstance().loadAvatar(mActivity, mImageAvatar, user.avatar);
        // The membership end time is formatted as year/month/day and inserted into the due-date
        // string resource.
        mTvTips.setText(mActivity.getString(R.string.module_viparea_due_to_x, FZUtils.formatDateWithPattern(user.getSVipEndTime(), "yyyy/MM/dd")));
        if (moonInfo != null) {
            mTvPackage.setText(moonInfo.desc);
            String months = "";
            CommonHelper.setTextBuilderTwoStrings(new StringBuilder(months), moonInfo.amount, "", mTvMoney);
            // next_time is scaled by 1000, so it is stored in seconds and the formatter gets
            // milliseconds; 86,400 becomes 86,400,000.
            mTvTime.setText(FZUtils.formatDateWithPattern(moonInfo.next_time * 1000, "yyyy/MM/dd"));
            // Only a status of exactly the string "3" shows the renewal-failure line; any other
            // value, null included, hides it.
            if ("3".equals(moonInfo.status)) {
                mTvRenewFail.setVisibility(View.VISIBLE);
            } else {
                mTvRenewFail.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Gives the dismiss listener access to the fragment's activity, which it uses to send its
     * broadcast.
     */
    public static Activity getHostActivity(FZMouthPackageFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * 显示取消自动续费dialog
     */
    public static void showCancelRenewDialog(FZMouthPackageFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 26126, new Class[]{FZMouthPackageFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // A second check, on the fragment instance with no arguments, also lets a patch take over
        // before the dialog is built.
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 26124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MagicSimpleDialog dialog = new MagicSimpleDialog(fragment.mActivity);
        dialog.setTitleText("取消自动续费");
        // The message is set to 12sp, grey and left-aligned before its text is assigned.
        dialog.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        dialog.messageView.setTextColor(Color.parseColor("#666666"));
        dialog.messageView.setGravity(Gravity.LEFT);
        dialog.setMessageText("自动续费承诺：\n会员到期才扣费，不重复扣费\n自动续费可随时取消");
        // Confirm runs the cancel request through FZMouthPackageFragment$2; cancel has no effect.
        dialog.onDialogClickListener = new FZMouthPackageFragment$2(fragment);
        dialog.show();
    }


    /**
     * 展示自动续费已取消dialog
     */
    public static void showRenewCancelledDialog(FZMouthPackageFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 26127, new Class[]{FZMouthPackageFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], fragment, changeQuickRedirect, false, 26125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MagicSimpleDialog dialog = new MagicSimpleDialog(fragment.mActivity);
        dialog.setTitleText("您已成功取消自动续费功能");
        // The close and cancel buttons are hidden, leaving confirm as the only visible button.
        // Confirm is widened to 200dp, which is 600 pixels at a density of 3.0.
        dialog.closeButton.setVisibility(View.GONE);
        dialog.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        dialog.messageView.setTextColor(Color.parseColor("#666666"));
        dialog.cancelButton.setVisibility(View.GONE);
        dialog.messageView.setGravity(Gravity.LEFT);
        ViewGroup.LayoutParams layoutParams = dialog.confirmButton.getLayoutParams();
        layoutParams.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, fragment.getResources().getDisplayMetrics());
        dialog.confirmButton.setLayoutParams(layoutParams);
        dialog.setMessageText("从现在起，您的账号不再自动续费，会员到期后，您可以手动购买会员或者重新开启自动续费");
        // Its click handlers are empty; the dismiss listener added after show closes the screen.
        dialog.onDialogClickListener = new FZMouthPackageFragment$3(fragment);
        dialog.show();
        // Whenever this dialog is dismissed, FZMouthPackageFragment$4 broadcasts the cancellation
        // and finishes the screen.
        dialog.setOnDismissListener(new FZMouthPackageFragment$4(fragment));
    }
}
