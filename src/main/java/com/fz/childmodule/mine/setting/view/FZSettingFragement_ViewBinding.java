/*
 * Wires the views of a settings fragment's layout to that fragment. The constructor looks up every
 * required view by resource id, stores the typed ones in the fragment's fields, and gives 27 of
 * them a debounced click listener that forwards each click to the fragment's single onClick
 * method. The views that carry a listener are also kept in this binder's own fields, so that
 * unbind can later detach them. The expected order is to construct once after the layout is
 * inflated and then call unbind; unbind may run only once per binding and leaves the fragment's
 * bound fields null again. Each click handler, and unbind, first offers the call to a Robust
 * PatchProxy hook and runs its own body only when no patch claims it.
 */
package com.fz.childmodule.mine.setting.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Implements ButterKnife's Unbinder, so the fragment holds this object as a handle whose unbind
 * call reverses what the constructor set up.
 */
public class FZSettingFragement_ViewBinding implements Unbinder {
    /**
     * Robust hook consulted by unbind; while it stays null, the PatchProxy check reports no patch
     * and unbind runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound. unbind sets it to null, and that null is also how a second unbind
     * call is detected.
     */
    public FZSettingFragement target;

    /**
     * These fields keep each view that received a click listener, whether or not the fragment also
     * stores it, so unbind can detach the listener. Several of these views, such as the QQ, WeChat
     * and Weibo rows, are reachable only through this binder.
     */
    public View rlMessagePushView;
    public View rlGivePraiseView;
    public View rlVersionUpdateView;
    public View rlDisclaimerView;
    public View rlPrivacyView;
    public View rlClearCacheView;
    public View rlExitView;
    public View ivTimeLengthView;
    public View rlChangePwdView;
    public View rlSafeSettingView;
    public View rlAddressManageView;
    public View rlSettingsShopView;
    public View layoutTestView;
    public View tvTimeLengthView;
    public View rlBindPhoneView;
    public View layoutUpLogView;
    public View layoutAboutUsView;
    public View layoutTeenagerView;
    public View rlOrientationView;
    public View layoutTimeLengthView;
    public View rlBindQqView;
    public View rlBindWechatView;
    public View rlBindWeiboView;
    public View ivRecommendTagView;
    public View ivRecommendAdTagView;
    public View rlPermissionSettingView;
    public View rlPrivacyChildView;

    /**
     * Must run on the UI thread, with source being the inflated root that contains every id below.
     * A missing id or a wrong view type makes a ButterKnife Utils call throw
     * IllegalStateException, naming the field from its description string, and leaves the fragment
     * only partly bound.
     */
    @UiThread
    public FZSettingFragement_ViewBinding(final FZSettingFragement target, View source) {
        // Stored before any lookup so unbind can later find the same fragment. The listeners
        // themselves capture the final parameter rather than this field.
        this.target = target;

        // Reused for each clickable view: it holds the found view between the lookup, the typed
        // cast, the save into a binder field and the listener registration.
        View view;
        // Plain typed lookup with no listener; the SlipButton goes straight into the fragment
        // field.
        target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", SlipButton.class);
        // Two-step pattern for a view that is both a fragment field and a click source.
        // findRequiredView gets the untyped view, castView checks it against RelativeLayout, and
        // the untyped reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.rl_message_push, "field 'rlMessagePush' and method 'onClick'");
        target.rlMessagePush = Utils.castView(view, R.id.rl_message_push, "field 'rlMessagePush'", RelativeLayout.class);
        rlMessagePushView = view;
        // DebouncingOnClickListener runs doClick only while its shared enabled flag is set, then
        // clears the flag and posts the re-enable to the view. A second tap on this or any other
        // debounced view before that post runs is therefore dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a Robust patch is present and reports the call as supported, the patch has
                // handled the click and the forwarding below is skipped; otherwise the click falls
                // through to the fragment.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20343,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                // Every listener in this constructor forwards to the same onClick, so the fragment
                // has to tell the 27 sources apart from the view it is given, for example by its
                // id.
                target.onClick(v);
            }
        });
        // Here the cast result is not kept: castView only verifies that the view is a
        // RelativeLayout, and the fragment gets no field for this row.
        view = Utils.findRequiredView(source, R.id.rl_give_praise, "field 'rlGivePraise' and method 'onClick'");
        Utils.castView(view, R.id.rl_give_praise, "field 'rlGivePraise'", RelativeLayout.class);
        rlGivePraiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20354,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Text views like this one are bound for display only and get no listener.
        target.versionName = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_version_update, "field 'rlVersionUpdate' and method 'onClick'");
        Utils.castView(view, R.id.rl_version_update, "field 'rlVersionUpdate'", RelativeLayout.class);
        rlVersionUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20363,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_disclaimer, "field 'rlDisclaimer' and method 'onClick'");
        Utils.castView(view, R.id.rl_disclaimer, "field 'rlDisclaimer'", RelativeLayout.class);
        rlDisclaimerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20364,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onClick'");
        Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
        rlPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20365,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Bound without a listener; the clear-cache row below is a separate view, and that view
        // takes the click.
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onClick'");
        Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
        rlClearCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20366,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The exit row is both stored in the fragment and tracked here, so unbind clears it in two
        // places: the fragment's rlExit and this binder's rlExitView.
        view = Utils.findRequiredView(source, R.id.rl_exit, "field 'rlExit' and method 'onClick'");
        target.rlExit = Utils.castView(view, R.id.rl_exit, "field 'rlExit'", RelativeLayout.class);
        rlExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20367,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // These three lookups store nothing. They only make binding fail at once when the ids are
        // absent or the views have another type.
        Utils.findRequiredViewAsType(source, R.id.layout_grade_switch, "field 'layoutGradeSwitch'", RelativeLayout.class);
        Utils.findRequiredViewAsType(source, R.id.tv_grade_switch_tip, "field 'tvGradeSwitchTip'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        // Checked as an ImageView and tracked for unbind, but not stored in the fragment. The
        // description string appears only in the exception message if the lookup or the cast
        // fails.
        view = Utils.findRequiredView(source, R.id.iv_time_length, "field 'IvTimeLength' and method 'onClick'");
        Utils.castView(view, R.id.iv_time_length, "field 'IvTimeLength'", ImageView.class);
        ivTimeLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20368,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Another SlipButton bound as a plain field; this binder attaches no listener to it.
        target.sbGrade = Utils.findRequiredViewAsType(source, R.id.sb_grade, "field 'sbGrade'", SlipButton.class);
        view = Utils.findRequiredView(source, R.id.rl_change_pwd, "field 'rlChangePwd' and method 'onClick'");
        target.rlChangePwd = Utils.castView(view, R.id.rl_change_pwd, "field 'rlChangePwd'", RelativeLayout.class);
        rlChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20369,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_safe_setting, "field 'rlSafeSetting' and method 'onClick'");
        target.rlSafeSetting = Utils.castView(view, R.id.rl_safe_setting, "field 'rlSafeSetting'", RelativeLayout.class);
        rlSafeSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20344,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_manage, "field 'rlAddressManage' and method 'onClick'");
        target.rlAddressManage = Utils.castView(view, R.id.rl_address_manage, "field 'rlAddressManage'", RelativeLayout.class);
        rlAddressManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20345,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Both recommendation switches are bound as plain fields; their matching tag icons further
        // down get click listeners instead.
        target.recommendOnOff = Utils.findRequiredViewAsType(source, R.id.recommendOnOff, "field 'recommendOnOff'", SlipButton.class);
        target.recommendOnOffAd = Utils.findRequiredViewAsType(source, R.id.recommendOnOffAd, "field 'recommendOnOffAd'", SlipButton.class);
        view = Utils.findRequiredView(source, R.id.rl_settings_shop, "field 'rlSettingsShop' and method 'onClick'");
        Utils.castView(view, R.id.rl_settings_shop, "field 'rlSettingsShop'", RelativeLayout.class);
        rlSettingsShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20346,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Cast to ViewGroup rather than RelativeLayout, so any layout container with this id
        // passes the check.
        view = Utils.findRequiredView(source, R.id.mLayoutTest, "field 'mLayoutTest' and method 'onClick'");
        target.mLayoutTest = Utils.castView(view, R.id.mLayoutTest, "field 'mLayoutTest'", ViewGroup.class);
        layoutTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20347,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The sensor test container and its text are bound like the other display-only views; only
        // mLayoutTest itself receives clicks.
        target.mLayoutTestSensor = Utils.findRequiredViewAsType(source, R.id.mLayoutTestSensor, "field 'mLayoutTestSensor'", ViewGroup.class);
        target.mLayoutTestSensorText = Utils.findRequiredViewAsType(source, R.id.mLayoutTestSensorText, "field 'mLayoutTestSensorText'", TextView.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tvBindPhone, "field 'tvBindPhone'", TextView.class);
        target.tvBindWechat = Utils.findRequiredViewAsType(source, R.id.tvBindWechat, "field 'tvBindWechat'", TextView.class);
        target.tvBindQQ = Utils.findRequiredViewAsType(source, R.id.tvBindQQ, "field 'tvBindQQ'", TextView.class);
        target.tvBindWeibo = Utils.findRequiredViewAsType(source, R.id.tvBindWeibo, "field 'tvBindWeibo'", TextView.class);
        target.soundOnOff = Utils.findRequiredViewAsType(source, R.id.soundOnOff, "field 'soundOnOff'", SlipButton.class);
        // tvTimeLength is both a fragment field and a click source, while the time-length row and
        // icon are bound separately. Three different views can therefore each deliver a
        // time-length click to onClick.
        view = Utils.findRequiredView(source, R.id.tvTimeLength, "field 'tvTimeLength' and method 'onClick'");
        target.tvTimeLength = Utils.castView(view, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
        tvTimeLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20348,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_phone, "field 'rlBindPhone' and method 'onClick'");
        Utils.castView(view, R.id.rl_bind_phone, "field 'rlBindPhone'", RelativeLayout.class);
        rlBindPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20349,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutUpLog, "field 'mLayoutUpLog' and method 'onClick'");
        Utils.castView(view, R.id.mLayoutUpLog, "field 'mLayoutUpLog'", ViewGroup.class);
        layoutUpLogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20350,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLayoutAboutUs, "field 'mLayoutAboutUs' and method 'onClick'");
        Utils.castView(view, R.id.mLayoutAboutUs, "field 'mLayoutAboutUs'", RelativeLayout.class);
        layoutAboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20351,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The description names field 'mLayoutTeenagerSetting', but only the RelativeLayout type
        // check and the binder field are kept. The fragment stores the teenager status text bound
        // next instead.
        view = Utils.findRequiredView(source, R.id.layout_teenager, "field 'mLayoutTeenagerSetting' and method 'onClick'");
        Utils.castView(view, R.id.layout_teenager, "field 'mLayoutTeenagerSetting'", RelativeLayout.class);
        layoutTeenagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20352,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mTvTeenagerStatus = Utils.findRequiredViewAsType(source, R.id.tv_teenage_status, "field 'mTvTeenagerStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_orientation, "field 'mLayoutOrientation' and method 'onClick'");
        target.mLayoutOrientation = Utils.castView(view, R.id.rl_orientation, "field 'mLayoutOrientation'", RelativeLayout.class);
        rlOrientationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20353,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // From here on the views get no fragment field at all. The description mentions only the
        // method, there is no type check, and any View subclass with this id is accepted.
        view = Utils.findRequiredView(source, R.id.layout_time_length, "method 'onClick'");
        layoutTimeLengthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20355,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The QQ, WeChat and Weibo binding rows follow the same listener-only pattern; their
        // status texts were bound earlier as tvBindQQ, tvBindWechat and tvBindWeibo.
        view = Utils.findRequiredView(source, R.id.rl_bind_qq, "method 'onClick'");
        rlBindQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20356,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_wechat, "method 'onClick'");
        rlBindWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20357,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bind_weibo, "method 'onClick'");
        rlBindWeiboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20358,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The two tag icons are click targets distinct from the recommendOnOff and
        // recommendOnOffAd switches bound above.
        view = Utils.findRequiredView(source, R.id.iv_recommend_tag, "method 'onClick'");
        ivRecommendTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20359,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recommend_ad_tag, "method 'onClick'");
        ivRecommendAdTagView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20360,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_permission_setting, "method 'onClick'");
        rlPermissionSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20361,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Last registration. After it returns, all 27 tracked view fields are non-null, which
        // unbind relies on when it calls setOnClickListener on each one without a null check.
        view = Utils.findRequiredView(source, R.id.rl_privacy_child, "method 'onClick'");
        rlPrivacyChildView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20362,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The Robust check comes before the state check, so a patch that claims the call leaves
        // target and every view field untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20342, new Class[0], void.class).isSupported) {
            return;
        }
        FZSettingFragement target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fragment fields are reset, so a later call sees the binding as
        // finished, even though this local copy is still used below.
        this.target = null;

        // Nulls exactly the 22 fragment fields the constructor assigned, dropping the fragment's
        // references to the view tree. Rows that were only type-checked have no field to clear.
        target.wifi = null;
        target.rlMessagePush = null;
        target.versionName = null;
        target.cacheSize = null;
        target.rlExit = null;
        target.sbGrade = null;
        target.rlChangePwd = null;
        target.rlSafeSetting = null;
        target.rlAddressManage = null;
        target.recommendOnOff = null;
        target.recommendOnOffAd = null;
        target.mLayoutTest = null;
        target.mLayoutTestSensor = null;
        target.mLayoutTestSensorText = null;
        target.tvBindPhone = null;
        target.tvBindWechat = null;
        target.tvBindQQ = null;
        target.tvBindWeibo = null;
        target.soundOnOff = null;
        target.tvTimeLength = null;
        target.mTvTeenagerStatus = null;
        target.mLayoutOrientation = null;

        // Removing each listener matters because every anonymous listener captured the fragment.
        // Otherwise a view outliving the fragment would keep it reachable and keep sending clicks
        // to it.
        rlMessagePushView.setOnClickListener(null);
        rlMessagePushView = null;
        rlGivePraiseView.setOnClickListener(null);
        rlGivePraiseView = null;
        rlVersionUpdateView.setOnClickListener(null);
        rlVersionUpdateView = null;
        rlDisclaimerView.setOnClickListener(null);
        rlDisclaimerView = null;
        rlPrivacyView.setOnClickListener(null);
        rlPrivacyView = null;
        rlClearCacheView.setOnClickListener(null);
        rlClearCacheView = null;
        rlExitView.setOnClickListener(null);
        rlExitView = null;
        ivTimeLengthView.setOnClickListener(null);
        ivTimeLengthView = null;
        rlChangePwdView.setOnClickListener(null);
        rlChangePwdView = null;
        rlSafeSettingView.setOnClickListener(null);
        rlSafeSettingView = null;
        rlAddressManageView.setOnClickListener(null);
        rlAddressManageView = null;
        rlSettingsShopView.setOnClickListener(null);
        rlSettingsShopView = null;
        layoutTestView.setOnClickListener(null);
        layoutTestView = null;
        tvTimeLengthView.setOnClickListener(null);
        tvTimeLengthView = null;
        rlBindPhoneView.setOnClickListener(null);
        rlBindPhoneView = null;
        layoutUpLogView.setOnClickListener(null);
        layoutUpLogView = null;
        layoutAboutUsView.setOnClickListener(null);
        layoutAboutUsView = null;
        layoutTeenagerView.setOnClickListener(null);
        layoutTeenagerView = null;
        rlOrientationView.setOnClickListener(null);
        rlOrientationView = null;
        // Listener-only views are cleared the same way. They were never stored in the fragment, so
        // this is the only place their listener is removed.
        layoutTimeLengthView.setOnClickListener(null);
        layoutTimeLengthView = null;
        rlBindQqView.setOnClickListener(null);
        rlBindQqView = null;
        rlBindWechatView.setOnClickListener(null);
        rlBindWechatView = null;
        rlBindWeiboView.setOnClickListener(null);
        rlBindWeiboView = null;
        ivRecommendTagView.setOnClickListener(null);
        ivRecommendTagView = null;
        ivRecommendAdTagView.setOnClickListener(null);
        ivRecommendAdTagView = null;
        rlPermissionSettingView.setOnClickListener(null);
        rlPermissionSettingView = null;
        // After this last pair, the binder holds no reference to any view or to the fragment;
        // calling unbind again ends at the target check above.
        rlPrivacyChildView.setOnClickListener(null);
        rlPrivacyChildView = null;
    }
}
