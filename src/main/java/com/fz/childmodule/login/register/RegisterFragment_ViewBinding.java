/*
 * ButterKnife binding for RegisterFragment. The constructor looks up each required view in source,
 * stores the six that have fields on the fragment, and routes clicks on eight views to
 * RegisterFragment.onClick through DebouncingOnClickListener. Each clickable view is also kept in
 * a field here so that unbind can detach its listener later. unbind clears the fragment fields and
 * every listener, and the target field doubles as the flag that shows it has already run.
 */
package com.fz.childmodule.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class RegisterFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    public RegisterFragment target;

    /**
     * These views are held only so unbind can remove their listeners, and each is set in the
     * constructor right after its lookup.
     */
    public View viewGetCode;
    public View viewNoCode;
    public View viewSign;
    public View viewUseAgreement;
    public View viewQqLogin;
    public View viewWechatLogin;
    public View viewWeiboLogin;
    public View viewCodeLogin;

    /**
     * Meant for the UI thread, as the annotation states; a missing view or one of the wrong class
     * makes the lookup throw, naming the quoted field.
     */
    @UiThread
    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are looked up and cast in one step.
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", ClearEditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
        // Clickable views are found once, then cast to the field type, and the same view object
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = Utils.castView(view, R.id.get_code, "field 'mTvGetCode'", TextView.class);
        viewGetCode = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7990,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target is the final constructor parameter, not the field, so the listener keeps
                // forwarding to the fragment until unbind removes it.
                target.onClick(v);
            }
        });
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_no_code, "field 'mTvNoCode' and method 'onClick'");
        target.mTvNoCode = Utils.castView(view, R.id.tv_no_code, "field 'mTvNoCode'", TextView.class);
        viewNoCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7991,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The sign button follows the same lookup, cast and listener pattern and leads to the
        // register call in onClick.
        view = Utils.findRequiredView(source, R.id.sign, "field 'mBtnSign' and method 'onClick'");
        target.mBtnSign = Utils.castView(view, R.id.sign, "field 'mBtnSign'", Button.class);
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7992,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The following views have no field in the fragment; the casts only check their type.
        view = Utils.findRequiredView(source, R.id.use_agreement, "field 'mTvUseAgreement' and method 'onClick'");
        // The cast result is discarded, but a view that is not a TextView still throws here.
        Utils.castView(view, R.id.use_agreement, "field 'mTvUseAgreement'", TextView.class);
        viewUseAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7993,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The QQ, WeChat, Weibo and code-login views repeat this pattern, each with its own
        // listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tv_qq_login, "field 'mTvQqLogin' and method 'onClick'");
        Utils.castView(view, R.id.tv_qq_login, "field 'mTvQqLogin'", TextView.class);
        viewQqLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7994,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat_login, "field 'mTvWechatLogin' and method 'onClick'");
        Utils.castView(view, R.id.tv_wechat_login, "field 'mTvWechatLogin'", TextView.class);
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7995,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weibo_login, "field 'mTvWeiboLogin' and method 'onClick'");
        Utils.castView(view, R.id.tv_weibo_login, "field 'mTvWeiboLogin'", TextView.class);
        viewWeiboLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7996,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_code_login, "field 'mTvCodeLogin' and method 'onClick'");
        Utils.castView(view, R.id.tv_code_login, "field 'mTvCodeLogin'", TextView.class);
        viewCodeLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7997,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch that handles this call skips all the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7989, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        RegisterFragment target = this.target;
        if (target == null) {
            // A second unbind reaches this point because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before the rest of the cleanup makes any later call fail at the check
        // above.
        this.target = null;

        // Only the six fields set in the constructor are cleared; the five views without fields
        // were never stored on the fragment.
        target.mPhoneNum = null;
        target.mCode = null;
        target.mTvGetCode = null;
        target.mPassword = null;
        target.mTvNoCode = null;
        target.mBtnSign = null;

        // Removing each listener drops the anonymous listener, which holds the fragment through
        // its captured target, so the views stop referencing the fragment.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewNoCode.setOnClickListener(null);
        viewNoCode = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewUseAgreement.setOnClickListener(null);
        viewUseAgreement = null;
        viewQqLogin.setOnClickListener(null);
        viewQqLogin = null;
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
        viewWeiboLogin.setOnClickListener(null);
        viewWeiboLogin = null;
        viewCodeLogin.setOnClickListener(null);
        viewCodeLogin = null;
    }
}
