/*
 * Connects the login fragment's fields and click handling to the views of an inflated layout, and
 * later disconnects them. The constructor finds each required view by id in source, checks its
 * type, stores it in the fragment, and gives each clickable view a debouncing listener that
 * forwards to the fragment's single onClick. Each clickable view is also kept in a field here so
 * unbind can detach its listener. Call unbind exactly once when the fragment's views go away; a
 * second call throws.
 */
package com.fz.childmodule.login.code_login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.login.R;
import com.fz.lib.ui.view.ClearEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CodeLoginFragment_ViewBinding implements Unbinder {

    /**
     * Hook read by PatchProxy.proxy; when that call reports isSupported, the method body here is
     * skipped and the patched behaviour is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    public CodeLoginFragment target;

    /**
     * Holds the login button so unbind can remove its click listener; the other View fields below
     * do the same for their views.
     */
    public View loginButton;

    public View agreeImage;

    public View agreementView;

    public View qqLoginView;

    public View wechatLoginView;

    public View weiboLoginView;

    public View pwdLoginView;

    /**
     * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw
     * IllegalStateException naming the field when an id is absent from source, so a layout missing
     * any of these ids fails here instead of leaving a null field.
     */
    @UiThread
    public CodeLoginFragment_ViewBinding(final CodeLoginFragment target, View source) {
            this.target = target;

            View view;
                target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", ClearEditText.class);
            // The description names both the field and the method, so a failure message says which
            // binding needed the view.
            view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onClick'");
                target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
        loginButton = view;
                // The debouncing listener drops further clicks until its reset runs on the main
                // thread, so a fast double tap reaches onClick once; every listener here calls
                // target.onClick, which must tell views apart by id.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    // If a patch handles this click, the fragment's onClick is not called from
                    // here.
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7835, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
        view = Utils.findRequiredView(source, R.id.imgAgree, "field 'imgAgree' and method 'onClick'");
                target.imgAgree = Utils.castView(view, R.id.imgAgree, "field 'imgAgree'", CheckBox.class);
        agreeImage = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7836, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
        view = Utils.findRequiredView(source, R.id.use_agreement, "field 'useAgreement' and method 'onClick'");
                target.useAgreement = Utils.castView(view, R.id.use_agreement, "field 'useAgreement'", TextView.class);
        agreementView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7837, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
                target.tvLastLoginTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_login_type_title, "field 'tvLastLoginTypeTitle'", TextView.class);
                target.tvLastLoginType = Utils.findRequiredViewAsType(source, R.id.tv_last_login_type, "field 'tvLastLoginType'", TextView.class);
            // The QQ, WeChat and Weibo entries are only cast to check their type; this binder
            // gives the fragment no field for them, only the click forwarding.
            view = Utils.findRequiredView(source, R.id.tv_qq_login, "field 'tvQqLogin' and method 'onClick'");
                Utils.castView(view, R.id.tv_qq_login, "field 'tvQqLogin'", TextView.class);
        qqLoginView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7838, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
        view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'tvWechatLogin' and method 'onClick'");
                Utils.castView(view, R.id.tv_wechat_login, "field 'tvWechatLogin'", TextView.class);
        wechatLoginView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7839, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
        view = Utils.findRequiredView(source, R.id.tv_weibo_login, "field 'tvWeiboLogin' and method 'onClick'");
                Utils.castView(view, R.id.tv_weibo_login, "field 'tvWeiboLogin'", TextView.class);
        weiboLoginView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7840, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
                // Result discarded: this only asserts the layout contains this id and that it is a
                // RelativeLayout.
                Utils.findRequiredViewAsType(source, R.id.layout_login_type, "field 'layoutLoginType'", RelativeLayout.class);
        // No cast here, so a view of any type with this id is accepted.
        view = Utils.findRequiredView(source, R.id.tv_pwd_login, "method 'onClick'");
        pwdLoginView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void doClick(View v) {
                    if(!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7841, new Class[]{View.class}, void.class).isSupported){
                    target.onClick(v);
        }
        }
                });
        }

    /**
     * Subclasses overriding unbind must call super; a patch that reports support replaces the
     * whole method.
     */
    @CallSuper
    public void unbind() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7834, new Class[0], void.class).isSupported) {
        return;
        }
            CodeLoginFragment target = this.target;
        // target is nulled just below, so a second unbind lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

                // Clearing these fields leaves the fragment holding no views from this layout.
                target.phoneNum = null;
                target.mBtnLogin = null;
                target.imgAgree = null;
                target.useAgreement = null;
                target.tvLastLoginTypeTitle = null;
                target.tvLastLoginType = null;

        // Listeners are removed before the references are dropped; each anonymous listener
        // captures target, so leaving them attached would keep the fragment reachable from the
        // views.
        loginButton.setOnClickListener(null);
        loginButton = null;
        agreeImage.setOnClickListener(null);
        agreeImage = null;
        agreementView.setOnClickListener(null);
        agreementView = null;
        qqLoginView.setOnClickListener(null);
        qqLoginView = null;
        wechatLoginView.setOnClickListener(null);
        wechatLoginView = null;
        weiboLoginView.setOnClickListener(null);
        weiboLoginView = null;
        pwdLoginView.setOnClickListener(null);
        pwdLoginView = null;
        }
        }
