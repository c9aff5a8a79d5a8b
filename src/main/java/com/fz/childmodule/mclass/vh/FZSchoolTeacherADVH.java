/*
 * A slide in an image carousel that shows one advert and opens its link when tapped. createView
 * builds a frame with a picture and a clickable overlay on top, and UpdateUI later fills the
 * picture and sets the overlay's click handler, so createView must run first. A tap sends two
 * tracking events through the class module's track provider, then opens the advert URL in a web
 * view. Each method first asks PatchProxy whether changeQuickRedirect handles it, and if so
 * returns without running its body.
 */
package com.fz.childmodule.mclass.vh;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.FZAdvertBean;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

/**
 * Description：广告holder
 */
public class FZSchoolTeacherADVH implements Holder {
    /**
     * Static redirect checked at the top of every method. When it reports a method as supported,
     * that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * imageView and clickView are only assigned in createView. updateUI dereferences both, so
     * binding before creation throws.
     */
    public ImageView imageView;
    /**
     * Used only to convert the 6dp corner radius to pixels.
     */
    public Activity activity;
    public View clickView;

    public FZSchoolTeacherADVH(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16012, new Class[]{Context.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        FrameLayout frameLayout = new FrameLayout(context);
        imageView = new ImageView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);

        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, resourceId holds the theme's selectableItemBackground drawable.
        // It becomes the overlay's background so a press shows feedback above the picture.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        clickView = new View(context);
        clickView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        clickView.setBackgroundResource(typedValue.resourceId);
        // The overlay consumes touches even before a listener is attached, so taps never fall
        // through to the image.
        clickView.setClickable(true);

        // The add order puts clickView above imageView, so the overlay both draws the pressed
        // state and receives the taps.
        frameLayout.addView(imageView);
        frameLayout.addView(clickView);
        return frameLayout;
    }

    @Override
    public void UpdateUI(Context context, final int position, final Object data) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), data}, this, changeQuickRedirect, false, 16015, new Class[]{Context.class, Integer.TYPE, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // A non-FZAdvertBean item throws ClassCastException here, while a null passes through to
        // the null check below.
        final FZAdvertBean bean = (FZAdvertBean) data;
        updateUI(context, position, bean);
    }

    private void updateUI(Context context, final int position, final FZAdvertBean bean) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(position), bean}, this, changeQuickRedirect, false, 16013, new Class[]{Context.class, Integer.TYPE, FZAdvertBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean leaves the previous picture and click handler in place.
        if (bean == null) {
            return;
        }
        // The corner radius scales with density, e.g. 6dp becomes 18px at density 3.
        ChildImageLoader.getInstance().loadRoundImage(context, imageView, bean.pic, FZUtils.dpToPx(activity, 6));
        // The listener is replaced on every bind and captures this bind's bean and position.
        clickView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Even when redirected, the click is still reported to the analytics auto-tracker
                // before returning.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16017, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Tracking runs before navigation, and it cannot throw past its own catch.
                onADClickKsd(bean, position);
                GlobalRouter.getInstance().startWebViewActivity(bean.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * 神策打点 点击广告
     */
    private void onADClickKsd(final FZAdvertBean bean, final int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 16014, new Class[]{FZAdvertBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the events is caught and dropped, so the click
        // still goes on to open the page.
        try {
            HashMap<String, Object> map = new HashMap<>();
            FZLogger.debug("class_teacher_click");
            map.put("page_status", "已认证有班级");
            map.put("click_location", "banner");
            map.put("class_homework_state", "");
            ClassProviderManager.getInstance().mTrackProvider.track("class_teacher_click", map);


            // A second event, AD_click, carries the advert's title, id and the carousel position
            // exactly as UpdateUI received it.
            HashMap<String, Object> adMap = new HashMap<>();
            FZLogger.debug("class_teacher_click");
            adMap.put("Ad_site", "班级老师首页");
            adMap.put("Ad_name", bean.title);
            adMap.put("Ad_number", position);
            adMap.put("Ad_id", bean.id);
            ClassProviderManager.getInstance().mTrackProvider.track("AD_click", adMap);
        } catch (Exception e) {
        }
    }

}
