/*
 * Shows a member-center pop-up ad as an AlertDialog whose image is sized to the ad picture's
 * aspect ratio. onCreate wires the close and image clicks, starts a Glide bitmap load of
 * adBean.pic and tracks an impression. When the bitmap arrives, its width and height go through
 * the static resizeDialog into the private one, which sizes the image view, loads the picture into
 * it and records the showing. shouldShow and saveAdShown share the lazily opened sharedPreferences
 * field and key it per user id, so a caller can check shouldShow before show() to limit the ad to
 * one appearance per calendar day.
 */
package com.fz.childmodule.vip.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.util.CommonHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.VipProviderManager;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.utils.TrackUtils;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 会员中心弹窗
 */

public class CenterAdPopDialog extends AlertDialog {

    /**
     * Robust hot-patch redirect: when a patch supports a method, PatchProxy runs the patch and the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept for Glide.with in onCreate; the sizing and preferences code use getContext() instead.
     */
    public Context context;

    public VipAdBean adBean;
    public ImageView adImage;

    /**
     * Null until getAdPreferences first runs; shouldShow and saveAdShown open it on demand and
     * then reuse it.
     */
    public SharedPreferences sharedPreferences;

    /**
     * Taken once in the constructor, so the daily limit is keyed by the uid of the user who was
     * current when the dialog was built.
     */
    public User user;

    public interface OnAdClickListener {
        void onClick(VipAdBean adBean);
    }

    /**
     * Image clicks call it and then dismiss; when it is null, an image click does nothing but
     * tracking.
     */
    public OnAdClickListener adClickListener;

    public CenterAdPopDialog(@NonNull Context context, VipAdBean vipAdBean, OnAdClickListener clickListener) {
        super(context, R.style.module_viparea_PopAdDialog);
        user = VipProviderManager.getInstance().getUser();
        this.context = context;
        this.adBean = vipAdBean;
        this.adClickListener = clickListener;
    }


    /**
     * Entry point for the Glide callback; it passes the bitmap's pixel size on to the private
     * resizeDialog.
     */
    public static void resizeDialog(CenterAdPopDialog dialog, int width, int height) {
        if (PatchProxy.proxy(new Object[]{dialog, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 27073, new Class[]{CenterAdPopDialog.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dialog.resizeDialog(width, height);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.dismiss();

    }

    private void resizeDialog(int w, int h) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, 27068, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {

            // Width becomes 90% of the screen width and height keeps the bitmap's ratio, capped at
            // 80% of the screen height. On a 1080x1920 screen a 600x800 bitmap gives 972 wide and
            // 800*972/600 = 1296 high, under the 1536 cap; a 600x1200 bitmap gives 1944, which is
            // cut to 1536.
            int width = FZUtils.getScreenWidth(getContext());
            double r = width * 0.9;
            width = (int) r;
            // Multiplying before dividing keeps integer precision; a w of zero throws here and the
            // catch ends the method, so no showing is saved.
            int height = h * width / w;
            int availableHeight = FZUtils.getScreenHeight(getContext());
            r = availableHeight * 0.8;
            availableHeight = (int) r;
            if (height > availableHeight) {
                height = availableHeight;
            }

            // The cast assumes the image's parent is a LinearLayout; any other parent throws and
            // is swallowed by the catch.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) adImage.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            adImage.setLayoutParams(layoutParams);

            // The picture is loaded again through ImageLoader, this time into the sized view,
            // center-cropped with only the top corners rounded by 10dp.
            LoaderOptions options = new LoaderOptions();
            options.url = adBean.pic;
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
            options.cornerRadius = FZUtils.dpToPx(getContext(), 10);
            options.cornerType = LoaderOptions.CornerType.TOP;
            ImageLoader.getInstance().load(adImage, options);
            // The showing is recorded only after the view is sized and the load has started, so a
            // failed bitmap fetch leaves the day's showing unused.
            saveAdShown();
        } catch (Exception e) {
            // layout or image loading failures are ignored
        }
    }

    /**
     * The pop-up ad shows at most once a day for each user: not when saveAdShown recorded a showing
     * earlier the same day.
     */
    public boolean shouldShow() {
        // The uid is the suffix of both preference keys, so each account has its own limit.
        String key = user.getStringUid();
        if (null == sharedPreferences) {
            getAdPreferences(getContext());
        }
        // A count of 0 means nothing was ever saved for this uid, so the ad shows without a date
        // check.
        if (sharedPreferences.getInt("center_pop_ad_count" + key, 0) == 0) {
            return true;
        }
        long last = sharedPreferences.getLong(CommonHelper.concatTwoStrings("center_pop_ad_count_time", key), 0L);
        java.util.Calendar lastDay = java.util.Calendar.getInstance();
        lastDay.setTimeInMillis(last);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Showing is suppressed only when both the year and the day of year match. Last shown on
        // Dec 31 and checked on Jan 1 differ in year, so the ad shows again. Days follow the
        // device's default time zone.
        return lastDay.get(java.util.Calendar.YEAR) != today.get(java.util.Calendar.YEAR)
                || lastDay.get(java.util.Calendar.DAY_OF_YEAR) != today.get(java.util.Calendar.DAY_OF_YEAR);
    }

    /**
     * 记录展示广告时间和次数
     */
    public final void saveAdShown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String key = user.getStringUid();
        if (null == sharedPreferences) {
            getAdPreferences(getContext());
        }
        // The count is always written as 1; it only marks that a showing exists, and the timestamp
        // does the daily gating.
        int count = 1;
        sharedPreferences.edit().putInt("center_pop_ad_count" + key, count).apply();
        // Each apply updates the in-memory preferences at once and writes to disk asynchronously,
        // so a following shouldShow already sees both values.
        sharedPreferences.edit().putLong(CommonHelper.concatTwoStrings("center_pop_ad_count_time", key), System.currentTimeMillis()).apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 27067, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must provide img_ad and img_close; both are looked up right after.
        setContentView(R.layout.module_viparea_dialog_pop);

        adImage = findViewById(R.id.img_ad);


        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27074, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        adImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27075, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (adClickListener != null) {
                    adClickListener.onClick(adBean);
                    // Dismiss comes after the callback, so the listener runs while the dialog is
                    // still showing.
                    CenterAdPopDialog.this.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // Without an ad bean nothing loads, so the image is never sized and no showing is
        // recorded.
        if (!(adBean == null)) {

            Glide.with(context).load(adBean.pic).asBitmap().into(new SimpleTarget() {

                @Override
                public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                    if (PatchProxy.proxy(new Object[]{resource, glideAnimation}, this, changeQuickRedirect, false, 27077, new Class[]{Object.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Bitmap bitmap = (Bitmap) resource;
                    // The typed Bitmap step has its own patch hook; the resize runs only when no
                    // patch claims it.
                    if (!PatchProxy.proxy(new Object[]{bitmap, glideAnimation}, this, changeQuickRedirect, false, 27076, new Class[]{Bitmap.class, GlideAnimation.class}, Void.TYPE).isSupported) {
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        CenterAdPopDialog.resizeDialog(CenterAdPopDialog.this, width, height);
                    }
                }


            });
            VipAdBean adBean = this.adBean;
            // The impression is tracked as soon as the load starts, before the bitmap arrives and
            // whether or not the load succeeds.
            TrackUtils.trackAdImpression("会员中心弹窗", adBean.title, adBean.id, 0);

        }


    }


    /**
     * Returns the patch's result when one applies; otherwise it opens the private preferences
     * file, caches it in the field and returns it. Callers in this class ignore the return value
     * and read the field.
     */
    public SharedPreferences getAdPreferences(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 27069, new Class[]{Context.class}, SharedPreferences.class);
        if (result.isSupported) {
            return (SharedPreferences) result.result;
        }
        sharedPreferences = context.getSharedPreferences("center_pop_ad_shared_preferences", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

}
