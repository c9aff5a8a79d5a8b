/*
 * Connects a sign-in fragment to the views in its layout and sends six of those views' clicks to
 * the fragment. The constructor looks up each view by resource id, assigns thirteen of them to
 * fields on the fragment and puts a click listener on six of them. Every listener calls the
 * fragment's single onViewClicked method. unbind reverses this: it clears those fields and removes
 * the listeners, and it may be called only once per binding. Every entry point first asks
 * PatchProxy whether a hot patch handles the call, and returns early if one does.
 */
package com.fz.module.main.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.ui.shadow.ShadowLayout;
import com.fz.lib.ui.view.SlipButton;
import com.fz.module.main.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZSignInFragment_ViewBinding implements Unbinder {
    /**
     * Never assigned in this class, so it stays null until something outside sets it. PatchProxy
     * reads it to decide whether a patch exists for these methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind. unbind treats null here as the sign that bindings
     * were already cleared.
     */
    public FZSignInFragment target;
    /**
     * These six views are kept so unbind can remove their listeners later. tv_my_box and
     * tv_introduce are referenced only here and have no field on the fragment.
     */
    public View viewArrowLeft;
    public View viewArrowRight;
    public View viewSignIn;
    public View viewBack;
    public View viewMyBox;
    public View viewIntroduce;

    @UiThread
    public FZSignInFragment_ViewBinding(final FZSignInFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from source or the view has the wrong
        // type. The quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mTvYearMonth'", TextView.class);
        // The view is found first and cast afterwards because the same view also gets a listener.
        // The description string therefore names both the field and the click method.
        viewArrowLeft = Utils.findRequiredView(source, R.id.img_arrow_left, "field 'mImgArrowLeft' and method 'onViewClicked'");
        target.mImgArrowLeft = Utils.castView(viewArrowLeft, R.id.img_arrow_left, "field 'mImgArrowLeft'", ImageView.class);
        // ButterKnife's debouncing listener drops a click that comes right after another one,
        // before the main thread re-enables clicks. The final target parameter is captured here,
        // so the listener keeps the fragment reachable until unbind detaches it.
        viewArrowLeft.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // Each handler passes its own constant, so a patch can take over one view's click
                // and leave the others alone. When the patch reports that it handled the call, the
                // fragment is not called.
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34050,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All six listeners call this same method, so the fragment must tell views apart,
                // for example by clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        viewArrowRight = Utils.findRequiredView(source, R.id.img_arrow_right, "field 'mImgArrowRight' and method 'onViewClicked'");
        target.mImgArrowRight = Utils.castView(viewArrowRight, R.id.img_arrow_right, "field 'mImgArrowRight'", ImageView.class);
        viewArrowRight.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34051,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        // Same required lookup as above. A layout without tv_continue_count fails right here, not
        // later when the field is used.
        target.mTvContinueCount = Utils.findRequiredViewAsType(source, R.id.tv_continue_count, "field 'mTvContinueCount'", TextView.class);
        target.mTvAggregateCount = Utils.findRequiredViewAsType(source, R.id.tv_aggregate_count, "field 'mTvAggregateCount'", TextView.class);
        viewSignIn = Utils.findRequiredView(source, R.id.tv_sign_in, "field 'mTvSignIn' and method 'onViewClicked'");
        target.mTvSignIn = Utils.castView(viewSignIn, R.id.tv_sign_in, "field 'mTvSignIn'", TextView.class);
        viewSignIn.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34052,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.mLayoutShadow = Utils.findRequiredViewAsType(source, R.id.layout_shadow, "field 'mLayoutShadow'", ShadowLayout.class);
        target.mSignRemindOnOff = Utils.findRequiredViewAsType(source, R.id.signRemindOnOff, "field 'mSignRemindOnOff'", SlipButton.class);
        viewBack = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(viewBack, R.id.img_back, "field 'mImgBack'", ImageView.class);
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34053,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        target.mImgBoxPoint = Utils.findRequiredViewAsType(source, R.id.img_box_point, "field 'mImgBoxPoint'", ImageView.class);
        // The divider is kept as a plain View, so no cast check is done on it.
        target.mDivider = Utils.findRequiredView(source, R.id.mDivider, "field 'mDivider'");
        target.mImgBanner = Utils.findRequiredViewAsType(source, R.id.mImgBanner, "field 'mImgBanner'", RoundImageView.class);
        // This view is wired only for clicks. Its error text names just the method because the
        // fragment has no field for it.
        viewMyBox = Utils.findRequiredView(source, R.id.tv_my_box, "method 'onViewClicked'");
        viewMyBox.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34054,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
        // Like tv_my_box, this view gets a click route but no field.
        viewIntroduce = Utils.findRequiredView(source, R.id.tv_introduce, "method 'onViewClicked'");
        viewIntroduce.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                if (PatchProxy.proxy(new Object[]{clickedView}, this, changeQuickRedirect, false, 34055,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // Robust hot-patch hook: a loaded patch may replace this method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A local copy lets this.target be cleared first while the fragment's fields are still
        // reachable through it.
        FZSignInFragment target = this.target;
        // A second unbind call ends here, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the fields means the fragment no longer holds views from a layout that is being
        // torn down.
        target.mViewPager = null;
        target.mTvYearMonth = null;
        target.mImgArrowLeft = null;
        target.mImgArrowRight = null;
        target.mTvContinueCount = null;
        target.mTvAggregateCount = null;
        target.mTvSignIn = null;
        target.mLayoutShadow = null;
        target.mSignRemindOnOff = null;
        target.mImgBack = null;
        target.mImgBoxPoint = null;
        target.mDivider = null;
        target.mImgBanner = null;
        // Removing the listener drops the listener's captured fragment reference. Only after that
        // is the view reference itself released.
        viewArrowLeft.setOnClickListener(null);
        viewArrowLeft = null;
        viewArrowRight.setOnClickListener(null);
        viewArrowRight = null;
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewMyBox.setOnClickListener(null);
        viewMyBox = null;
        viewIntroduce.setOnClickListener(null);
        viewIntroduce = null;
    }
}
