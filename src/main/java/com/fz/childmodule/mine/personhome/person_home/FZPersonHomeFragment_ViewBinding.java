/*
 * Binds the views of an inflated person-home layout to fields of a FZPersonHomeFragment and routes
 * clicks from twelve of those views to the fragment's single onClick method. The constructor looks
 * up each view by id in the given source view, casts it to the expected widget type, stores it on
 * the fragment, and for clickable views attaches a debouncing listener and keeps a reference to
 * the view here. unbind later reverses this by nulling the fragment's fields and detaching every
 * listener. Each listener body and unbind first ask PatchProxy whether a replacement
 * implementation handles the call, and return early if it does.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.mycenter.FZVipView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pl.droidsonroids.gif.GifImageView;

/**
 * Each instance serves one fragment from construction until unbind; after unbind it holds no views
 * and cannot be reused.
 */
public class FZPersonHomeFragment_ViewBinding implements Unbinder {

    /**
     * PatchProxy reads this static field on the unbind path; while PatchProxy reports isSupported
     * as false, the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and cleared at the start of unbind; a null value is how unbind
     * detects that it has already run.
     */
    public FZPersonHomeFragment target;

    /**
     * Must run on the main thread after the layout is inflated. Every lookup is required: if an id
     * is absent, or a view is not the requested class, Utils throws and the remaining bindings are
     * skipped, leaving the fragment partly bound.
     */
    @UiThread
    public FZPersonHomeFragment_ViewBinding(final FZPersonHomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType both locates the view and checks its class; the quoted string
        // only names the field in the exception message if either step fails.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
        // Clickable views are fetched untyped first so the same View can be kept for listener
        // removal and also cast into the fragment field.
        View view = Utils.findRequiredView(source, R.id.img_bg, "field 'mImgBg' and method 'onClick'");
        target.mImgBg = Utils.castView(view, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        // Kept so unbind can call setOnClickListener(null) on this exact view; without it the
        // listener, which captures the fragment, would stay attached.
        imgBgView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run, which keeps a quick double tap from calling onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If PatchProxy reports that a replacement handles this call, the original
                // forwarding is skipped entirely and the fragment's onClick is not called from
                // here.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19434, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All twelve listeners forward to the same target.onClick, so the fragment must
                // tell the sources apart by the id of v.
                target.onClick(v);
            }
        });
        target.mImgFrame = Utils.findRequiredViewAsType(source, R.id.mImgFrame, "field 'mImgFrame'", ImageView.class);
        // The local view variable is reused for each clickable lookup; each value is copied into
        // its own field before the next reassignment, so the order of these pairs matters.
        view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead' and method 'onClick'");
        target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        imgHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19438, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mImgCrown = Utils.findRequiredViewAsType(source, R.id.iv_space_crown, "field 'mImgCrown'", ImageView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mTvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'mTvFans'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Same pattern as img_bg: fetched untyped, cast into the fragment field, kept for
        // unbinding, then given a forwarding listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19439, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_more, "field 'mImgMore' and method 'onClick'");
        target.mImgMore = Utils.castView(view, R.id.img_more, "field 'mImgMore'", ImageView.class);
        imgMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19440, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'mImgGender'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'mViewBottomLine'");
        // Plain lookups like this one store the view only on the fragment; no listener is
        // attached, so unbind only nulls the field.
        target.mTvActionFollow = Utils.findRequiredViewAsType(source, R.id.tv_action_follow, "field 'mTvActionFollow'", TextView.class);
        target.mPbFollow = Utils.findRequiredViewAsType(source, R.id.pb_follow, "field 'mPbFollow'", ProgressBar.class);
        target.mImgHeadTeacher = Utils.findRequiredViewAsType(source, R.id.img_head_teacher, "field 'mImgHeadTeacher'", TextView.class);
        Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'mTvTeacher'", TextView.class);
        target.mTvShool = Utils.findRequiredViewAsType(source, R.id.tvShool, "field 'mTvShool'", TextView.class);
        target.mLayoutMedal = Utils.findRequiredViewAsType(source, R.id.mLayoutMedal, "field 'mLayoutMedal'", ViewGroup.class);
        target.mImgBirthday = Utils.findRequiredViewAsType(source, R.id.imgBirthday, "field 'mImgBirthday'", ImageView.class);
        Utils.findRequiredViewAsType(source, R.id.layoutHead, "field 'layoutHead'", RelativeLayout.class);
        // The follow count container is clickable as a whole, so a tap anywhere in it reaches
        // onClick with this layout as v.
        view = Utils.findRequiredView(source, R.id.layout_follow, "field 'layoutFollow' and method 'onClick'");
        target.layoutFollow = Utils.castView(view, R.id.layout_follow, "field 'layoutFollow'", LinearLayout.class);
        layoutFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19441, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Same as the follow container, for the fans container; both end up in the one onClick,
        // distinguished by id.
        view = Utils.findRequiredView(source, R.id.layout_fans, "field 'layoutFans' and method 'onClick'");
        target.layoutFans = Utils.castView(view, R.id.layout_fans, "field 'layoutFans'", LinearLayout.class);
        layoutFansView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19442, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        // Only the listener and the kept view reference are used here; the cast result is not
        // assigned to any fragment field, but it still throws if the view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.layout_action_follow, "field 'layoutActionFollow' and method 'onClick'");
        Utils.castView(view, R.id.layout_action_follow, "field 'layoutActionFollow'", RelativeLayout.class);
        layoutActionFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19443, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Like layout_action_follow, this view gets a listener and a kept reference but no
        // fragment field.
        view = Utils.findRequiredView(source, R.id.layout_action_msg, "field 'layoutActionMsg' and method 'onClick'");
        Utils.castView(view, R.id.layout_action_msg, "field 'layoutActionMsg'", RelativeLayout.class);
        layoutActionMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19444, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.layoutPersonhomeBottom = Utils.findRequiredViewAsType(source, R.id.layout_personhome_bottom, "field 'layoutPersonhomeBottom'", LinearLayout.class);
        // The cast requires a GifImageView; a plain ImageView under this id would make the cast
        // throw.
        view = Utils.findRequiredView(source, R.id.petView, "field 'petView' and method 'onClick'");
        target.petView = Utils.castView(view, R.id.petView, "field 'petView'", GifImageView.class);
        petClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19445, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Kept as backImageView and wired to onClick, but not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.back_image, "field 'mBackImage' and method 'onClick'");
        Utils.castView(view, R.id.back_image, "field 'mBackImage'", ImageView.class);
        backImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19435, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mLayoutBlack = Utils.findRequiredViewAsType(source, R.id.layout_black, "field 'mLayoutBlack'", ConstraintLayout.class);
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", LinearLayout.class);
        // The view is needed both as a field, so the fragment can change its text, and as a click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_black_list_operation, "field 'mTvBlackListOperation' and method 'onClick'");
        target.mTvBlackListOperation = Utils.castView(view, R.id.tv_black_list_operation, "field 'mTvBlackListOperation'", TextView.class);
        blackListOperationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19436, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", LinearLayout.class);
        // Cast to FZVipView, so the layout must declare that exact class or a subclass under
        // img_vip.
        view = Utils.findRequiredView(source, R.id.img_vip, "field 'mImgVip' and method 'onClick'");
        target.mImgVip = Utils.castView(view, R.id.img_vip, "field 'mImgVip'", FZVipView.class);
        imgVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 19437, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // When a replacement handles unbind, nothing below runs and the fragment keeps its view
        // references.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19433, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The field is read into a local before being cleared so the rest of the method can still
        // reach the fragment.
        FZPersonHomeFragment target = this.target;
        // A second unbind call fails here because the first call set target to null before
        // clearing anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling so that, even if a later step throws, a repeated call
        // is still rejected instead of working on half-cleared state.
        this.target = null;

        // Nulling every bound field lets the fragment outlive its views without holding the old
        // view tree in memory.
        target.mViewPager = null;
        target.mTabs = null;
        target.mImgBg = null;
        target.mImgFrame = null;
        target.mImgHead = null;
        target.mImgCrown = null;
        target.mTvFollow = null;
        target.mTvFans = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mAppbar = null;
        target.mToolbar = null;
        target.mLayoutTitle = null;
        target.mTvTitle = null;
        target.mImgBack = null;
        target.mImgAdd = null;
        target.mImgMore = null;
        target.mTvActionFollow = null;
        target.mPbFollow = null;
        target.mImgHeadTeacher = null;
        target.mTvShool = null;
        target.mLayoutMedal = null;
        target.mImgBirthday = null;
        target.layoutFollow = null;
        target.layoutFans = null;
        target.layoutPersonhomeBottom = null;
        target.petView = null;
        target.mLayoutBlack = null;
        target.mTitleLayout = null;
        target.mTvBlackListOperation = null;
        target.mLayoutContent = null;
        target.mImgVip = null;

        // The listeners hold the fragment through their captured target, so detaching them breaks
        // the reference from views back to the fragment; these kept views are non-null only
        // between construction and unbind.
        imgBgView.setOnClickListener(null);
        imgBgView = null;
        imgHeadView.setOnClickListener(null);
        imgHeadView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgMoreView.setOnClickListener(null);
        imgMoreView = null;
        layoutFollowView.setOnClickListener(null);
        layoutFollowView = null;
        layoutFansView.setOnClickListener(null);
        layoutFansView = null;
        layoutActionFollowView.setOnClickListener(null);
        layoutActionFollowView = null;
        layoutActionMsgView.setOnClickListener(null);
        layoutActionMsgView = null;
        petClickView.setOnClickListener(null);
        petClickView = null;
        backImageView.setOnClickListener(null);
        backImageView = null;
        blackListOperationView.setOnClickListener(null);
        blackListOperationView = null;
        imgVipView.setOnClickListener(null);
        imgVipView = null;
    }

    /**
     * Twelve views, one per listener attached in the constructor, each written there and read and
     * nulled only in unbind.
     */
    public View imgBgView;
    public View imgHeadView;
    public View imgBackView;
    public View imgMoreView;
    public View layoutFollowView;
    public View layoutFansView;
    public View layoutActionFollowView;
    public View layoutActionMsgView;
    public View petClickView;
    public View backImageView;
    public View blackListOperationView;
    public View imgVipView;
}
