/*
 * Builds and fills one page of an advert banner carousel. createView builds the page view, and
 * UpdateUI must run after it because it fills the adImage and clickView that createView creates.
 * UpdateUI loads the advert picture and wires the tap. A tap first records an analytics event and
 * then opens the advert's url in a web view through GlobalRouter.
 */
package com.fz.childmodule.mclass.vh;

import android.view.Gravity;
import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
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

public class FZSchoolStudentADVH implements Holder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView adImage;
    public View clickView;
    /**
     * Used only to convert the 6 dp corner radius to pixels in UpdateUI.
     */
    public Activity activity;

    public FZSchoolStudentADVH(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(Context context) {
        Class[] clsArr = new Class[]{Context.class};
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 16006, clsArr, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // A FrameLayout stacks the image under a transparent overlay of the same size; the overlay
        // is added last, so it sits on top and receives the taps.
        FrameLayout frameLayout = new FrameLayout(context);
        this.adImage = new ImageView(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.adImage.setLayoutParams(layoutParams);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so the overlay shows the standard pressed
        // feedback over the picture.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        this.clickView = new View(context);
        this.clickView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.clickView.setBackgroundResource(typedValue.resourceId);
        this.clickView.setClickable(true);
        frameLayout.addView(this.adImage);
        frameLayout.addView(this.clickView);
        return frameLayout;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        Class[] clsArr = new Class[]{Context.class, Integer.TYPE, Object.class};
        Object[] objArr = new Object[]{context, Integer.valueOf(position), data};
        if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 16009, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // The data must be an FZAdvertBean, or this cast fails.
        final FZAdvertBean advertBean = (FZAdvertBean) data;
        Class[] clsArr2 = new Class[]{Context.class, Integer.TYPE, FZAdvertBean.class};
        Object[] objArr2 = new Object[]{context, Integer.valueOf(position), advertBean};
        if (!PatchProxy.proxy(objArr2, this, changeQuickRedirect, false, 16007, clsArr2, Void.TYPE).isSupported) {
            ChildImageLoader.getInstance().loadRoundImage(context, this.adImage, advertBean.pic, FZUtils.dpToPx(this.activity, 6));
            // Each UpdateUI replaces the overlay's listener, so a reused page opens the advert it
            // last showed.
            this.clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16011, new Class[]{View.class}, Void.TYPE).isSupported) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // Tracking runs before navigation, and its own catch keeps a tracking error
                    // from stopping the web view from opening.
                    trackAdClick(advertBean, position);
                    GlobalRouter.getInstance().startWebViewActivity(advertBean.url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    private void trackAdClick(FZAdvertBean advertBean, int position) {
        if (PatchProxy.proxy(new Object[]{advertBean, Integer.valueOf(position)}, this, changeQuickRedirect, false, 16008, new Class[]{FZAdvertBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // The event carries a placement label, the advert title, the banner position and the
            // advert id, and it is sent as AD_click through the module's track provider.
            HashMap<String, Object> map = new HashMap<>();
            FZLogger.debug("class_teacher_click");
            map.put("Ad_site", "班级学生首页");
            map.put("Ad_name", advertBean.title);
            map.put("Ad_number", position);
            map.put("", advertBean.id);
            ClassProviderManager.getInstance().mTrackProvider.track("AD_click", map);
        } catch (Exception e) {
            // Tracking failures are ignored.
        }
    }
}
