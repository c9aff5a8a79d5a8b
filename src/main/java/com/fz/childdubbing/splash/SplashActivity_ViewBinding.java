/*
 * Binds the splash views into the activity's fields, failing if a required view is missing. It
 * routes skip-button clicks through a debouncing listener to onClick. unbind clears the fields and
 * the listener, and throws if called twice.
 */
package com.fz.childdubbing.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prilavex.child.peiyin.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View splashPassView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Looks views up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        target.splash_ad_img = Utils.findRequiredViewAsType(source, R.id.splash_ad_img, "field 'splash_ad_img'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.splash_pass, "field 'splash_pass' and method 'onClick'");
        target.splash_pass = Utils.castView(view, R.id.splash_pass, "field 'splash_pass'", Button.class);
        this.splashPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mark_text = Utils.findRequiredViewAsType(source, R.id.mark_text, "field 'mark_text'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splash_ad_img = null;
        target.splash_pass = null;
        target.mark_text = null;

        // The listener is removed from the kept view reference, since the target field is already
        // cleared.
        splashPassView.setOnClickListener(null);
        splashPassView = null;

    }
}
