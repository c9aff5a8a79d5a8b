/*
 * Shows a membership purchase offer: a cover image above two text buttons filled from the ad
 * bean's title and subtitle, plus a close icon. onCreate sizes the window and the cover, loads the
 * picture and records an impression. onClick routes each view to tracking, the listener and
 * dismiss. Every outcome sends a member_center_purchase_ad_pop event through trackClick, tagged
 * vip or svip. The handled flag lets dismiss add a close event only when no button has already
 * sent one, as with a back press.
 */
package com.fz.childmodule.vip.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.CommonHelper;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.utils.TrackUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class DialogVipActivity extends Dialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public VipAdBean adBean;
    public ImageView coverImage;
    public ImageView closeButton;
    public TextView activityPriceView;
    public TextView originalPriceView;
    /**
     * Set by each button before it calls dismiss; once true it stays true, so later dismissals of
     * this instance send no close event.
     */
    public boolean handled = false;

    public interface VipActivityListener {
        void onButtonClick(VipAdBean adBean);

        void onTextClick();
    }

    public int vipType;
    public VipActivityListener listener;

    /**
     * The context goes only to super; sizing and image loading later use getContext().
     */
    public DialogVipActivity(@NonNull Context context, VipAdBean vipAdBean, int mVipType, VipActivityListener listener) {
        super(context, R.style.module_viparea_simpleAlertDialog);
        this.vipType = mVipType;
        this.adBean = vipAdBean;

        this.listener = listener;
    }

    public final void trackClick(String clickLocation) {
        if (PatchProxy.proxy(new Object[]{clickLocation}, this, changeQuickRedirect, false, 27083, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> properties = CommonHelper.hashMapOfOne("click_location", clickLocation);
        // vipType 0 gives vip; any other value gives svip.
        properties.put("page_status", vipType == 0 ? "vip" : "svip");
        VipProviderManager.getInstance().mTrackProvider.track("member_center_purchase_ad_pop", properties);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27081, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!handled) {
            trackClick("关闭");
        }
        super.dismiss();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27082, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Close tracks its own event and sets handled before calling dismiss, so one close event
        // is sent; without the flag, dismiss would send a second.
        if (closeButton == view) {
            trackClick("关闭");
            handled = true;
            dismiss();
        } else if (activityPriceView == view) {
            handled = true;
            trackClick("参加活动");
            TrackUtils.trackAdClick("会员中心套餐购买弹窗", adBean.getTitle(), adBean.id, 0);
            // listener and adBean are used without null checks, so both must be non-null for these
            // clicks.
            listener.onButtonClick(adBean);
            dismiss();
        } else if (originalPriceView == view) {
            handled = true;
            trackClick("不参加活动");
            listener.onTextClick();
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27080, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_viparea_dialog_vip_activity);
        Window window = this.getWindow();
        // The window is 78.7% of the screen width: 1080 gives (int)849.96 = 849, and the cover
        // height becomes 849*166/295 = 477, a 295:166 ratio.
        int width = (int) (FZUtils.getScreenWidth(getContext()) * 0.787);
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        coverImage = findViewById(R.id.img_cover);
        closeButton = findViewById(R.id.img_close);
        activityPriceView = findViewById(R.id.tv_activity_price);
        originalPriceView = findViewById(R.id.tv_original_price);
        closeButton.setOnClickListener(this);
        activityPriceView.setOnClickListener(this);
        originalPriceView.setOnClickListener(this);
        ViewGroup.LayoutParams layoutParams = coverImage.getLayoutParams();
        layoutParams.height = width * 166 / 295;
        coverImage.setLayoutParams(layoutParams);

        LoaderOptions options = new LoaderOptions();
        // The same drawable serves as placeholder and error image, so the top shows a background
        // even if the picture fails.
        options.placeholderRes = options.errorRes = R.drawable.module_viparea_bg_dialog_vip_activity_top;
        options.url = adBean.pic;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
        options.cornerRadius = FZUtils.dpToPx(getContext(), 10);
        options.cornerType = LoaderOptions.CornerType.TOP;
        ImageLoader.getInstance().load(coverImage, options);

        activityPriceView.setText(adBean.title);
        originalPriceView.setText(adBean.sub_title);
        // Tracked each time onCreate runs, before any click; adBean must already be non-null here.
        TrackUtils.trackAdImpression("会员中心套餐购买弹窗", adBean.getTitle(), adBean.id, 0);
    }
}
