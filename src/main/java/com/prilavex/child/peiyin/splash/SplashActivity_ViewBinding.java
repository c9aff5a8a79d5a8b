/*
 * Binds a SplashActivity to its layout by looking up views in the given root. The ad image, skip
 * button and institution ad image go into the activity's fields. Clicks on the skip button, the
 * institution ad image and the ad container all go to the activity's single onClick. Views with
 * listeners are kept here so unbind can detach them; calling unbind a second time throws.
 */
package com.prilavex.child.peiyin.splash;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.prilavex.child.peiyin.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SplashActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SplashActivity target;
    public View splashPassView;
    public View mImInsAdView;
    public View clickView;

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;
        target.splash_ad_img = Utils.findRequiredViewAsType(source, R.id.splash_ad_img, "field 'splash_ad_img'", ImageView.class);
        // Looked up as a plain View first so one reference serves both the field cast and the
        // listener; findRequiredView throws with the quoted description if the id is absent.
        View view = Utils.findRequiredView(source, R.id.splash_pass, "field 'splash_pass' and method 'onClick'");
        target.splash_pass = Utils.castView(view, R.id.splash_pass, "field 'splash_pass'", Button.class);
        this.splashPassView = view;

        // The debouncing listener ignores a click that follows another before the main thread's
        // next pass, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // The hot-patch guard lets an installed patch handle the click instead; only when
                // no patch claims it does the activity's onClick run.
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34819, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });

        view = Utils.findRequiredView(source, R.id.m_im_ins_ad, "field 'mImInsAd' and method 'onClick'");
        target.mImInsAd = Utils.castView(view, R.id.m_im_ins_ad, "field 'mImInsAd'", ImageView.class);
        this.mImInsAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34820, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });


        // mAdLayout gets no activity field, only a listener, so onClick must tell the three
        // clickable views apart by id.
        view = Utils.findRequiredView(source, R.id.mAdLayout, "method 'onClick'");
        this.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 34821, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onClick(v);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34818, new Class[0], Void.TYPE).isSupported) {
            SplashActivity target = this.target;
            // A repeated unbind finds target already null and fails loudly.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.splash_ad_img = null;
                target.splash_pass = null;
                target.mImInsAd = null;
                // Listeners are removed before the view references are dropped, since afterwards
                // nothing here can reach those views.
                this.splashPassView.setOnClickListener(null);
                this.splashPassView = null;
                this.mImInsAdView.setOnClickListener(null);
                this.mImInsAdView = null;
                this.clickView.setOnClickListener(null);
                this.clickView = null;
            }
        }
    }
}
