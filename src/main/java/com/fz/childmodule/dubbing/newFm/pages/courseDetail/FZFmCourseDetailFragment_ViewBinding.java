/*
 * Binds the course detail fragment's layout to its fields and its click handler. The constructor
 * finds each required view by id, casts it where the field is typed, and stores it on the target.
 * It wires twelve views to debounced listeners that all call target.onViewClicked. Those twelve
 * views are also kept in this object's own fields so unbind can remove their listeners. unbind may
 * run once per binding: it nulls every bound field on the target, then detaches the listeners.
 */
package com.fz.childmodule.dubbing.newFm.pages.courseDetail;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Read only by unbind's patch check; each click listener below declares its own redirect
     * field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    public FZFmCourseDetailFragment target;

    /**
     * These fields hold the twelve clickable views so unbind can clear their listeners after the
     * target's fields are nulled; tv_buy and tv_open_vip have no field on the target, so these are
     * the only handles kept for them.
     */
    public View imgBackView;
    public View tvBuyView;
    public View imgShareView;
    public View imgPlayView;
    public View imgBackNormalView;
    public View imgShareNormalView;
    public View imgPlayNormalView;
    public View layoutTeacherView;
    public View layoutCollectView;
    public View layoutSubscribeView;
    public View tvSortFmView;
    public View tvOpenVipView;

    /**
     * Must run on the UI thread. If any lookup or cast throws, binding stops there and the target
     * keeps only the fields set before that point.
     */
    @UiThread
    public FZFmCourseDetailFragment_ViewBinding(final FZFmCourseDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the layout has no view with this id, and the quoted text
        // names the field in that error; castView then throws if the view is not of the given
        // class.
        view = Utils.findRequiredView(source, R.id.img_bg, "field 'mImgBg'");
        target.mImgBg = Utils.castView(view, R.id.img_bg, "field 'mImgBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_head, "field 'mImgHead'");
        target.mImgHead = Utils.castView(view, R.id.img_head, "field 'mImgHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
        target.mTvId = Utils.castView(view, R.id.tv_id, "field 'mTvId'", TextView.class);
        // Clickable views follow one pattern: find the view, store it on the target if it has a
        // field, keep it here for unbind, then attach a debounced listener.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
        imgBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted
        // re-enable runs on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each listener has its own static redirect, so a patch can replace one view's click
            // handling without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // When a patch for this listener is installed, the call stops here and the
                // fragment never sees the click.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4743, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every clickable view calls this same method with itself as v, so onViewClicked
                // must tell the views apart from v.
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_title, "field 'mLayoutTitle'");
        Utils.castView(view, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'");
        target.mCollapsingToolbar = Utils.castView(view, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        // FZFmCourseDetailActivity.onResume later copies mAppbar into the content page's
        // appBarLayout.
        view = Utils.findRequiredView(source, R.id.appbar, "field 'mAppbar'");
        target.mAppbar = Utils.castView(view, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        view = Utils.findRequiredView(source, R.id.tabs, "field 'mTabs'");
        target.mTabs = Utils.castView(view, R.id.tabs, "field 'mTabs'", TabLayout.class);
        // The tabs and the pager are only stored here; this binder does not link them.
        view = Utils.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = Utils.castView(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_price, "field 'mTvVipPrice'");
        target.mTvVipPrice = Utils.castView(view, R.id.tv_vip_price, "field 'mTvVipPrice'", TextView.class);
        // tv_buy is found and type-checked but not stored on the target; its listener and
        // tvBuyView are the only references to it.
        view = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        Utils.castView(view, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        tvBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4747, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_price, "field 'mLayoutPrice'");
        target.mLayoutPrice = Utils.castView(view, R.id.layout_price, "field 'mLayoutPrice'", RelativeLayout.class);
        // Plain View fields such as mViewPriceLine take the found view directly, with no cast and
        // so no type check.
        view = Utils.findRequiredView(source, R.id.view_price_line, "field 'mViewPriceLine'");
        target.mViewPriceLine = view;
        // The share, play and back icons come in two sets, the plain ones and the _normal ones,
        // and all six send their clicks to the same onViewClicked.
        view = Utils.findRequiredView(source, R.id.img_share, "field 'mImgShare' and method 'onViewClicked'");
        target.mImgShare = Utils.castView(view, R.id.img_share, "field 'mImgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4748, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
        target.mImgPlay = Utils.castView(view, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        imgPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4749, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        // img_back_normal is the second back icon; like img_back it reaches onViewClicked, so both
        // must be handled there.
        view = Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onViewClicked'");
        target.mImgBackNormal = Utils.castView(view, R.id.img_back_normal, "field 'mImgBackNormal'", ImageView.class);
        imgBackNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4750, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.img_share_normal, "field 'mImgShareNormal' and method 'onViewClicked'");
        target.mImgShareNormal = Utils.castView(view, R.id.img_share_normal, "field 'mImgShareNormal'", ImageView.class);
        imgShareNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4751, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.img_play_normal, "field 'mImgPlayNormal' and method 'onViewClicked'");
        target.mImgPlayNormal = Utils.castView(view, R.id.img_play_normal, "field 'mImgPlayNormal'", ImageView.class);
        imgPlayNormalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4752, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        // mLayoutTeacher is stored uncast, so any view class under layout_teacher is accepted, and
        // it is also a click source.
        view = Utils.findRequiredView(source, R.id.layout_teacher, "field 'mLayoutTeacher' and method 'onViewClicked'");
        target.mLayoutTeacher = view;
        layoutTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4753, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'mTvSoldOut'");
        Utils.castView(view, R.id.tv_sold_out, "field 'mTvSoldOut'", TextView.class);
        // mViewTeacherLine is only stored; it gets no listener.
        view = Utils.findRequiredView(source, R.id.view_teacher_line, "field 'mViewTeacherLine'");
        target.mViewTeacherLine = view;
        view = Utils.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
        target.mTvTag = Utils.castView(view, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        // The collect and subscribe layouts are the click sources; their text views tv_collect and
        // tv_subscribe are bound further down, with no listeners.
        view = Utils.findRequiredView(source, R.id.layout_collect, "field 'mLayoutCollect' and method 'onViewClicked'");
        target.mLayoutCollect = view;
        layoutCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4754, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        view = Utils.findRequiredView(source, R.id.layout_subscribe, "field 'mLayoutSubscribe' and method 'onViewClicked'");
        target.mLayoutSubscribe = view;
        layoutSubscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4744, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        // These text views are display-only in this binder: they are stored on the target with no
        // click handling.
        view = Utils.findRequiredView(source, R.id.tv_collect, "field 'mTvCollect'");
        target.mTvCollect = Utils.castView(view, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe'");
        target.mTvSubscribe = Utils.castView(view, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_audio_count, "field 'mTvAudioCount'");
        target.mTvAudioCount = Utils.castView(view, R.id.tv_audio_count, "field 'mTvAudioCount'", TextView.class);
        // mProgressBar and mLayoutContent are only stored; this binder changes no visibility.
        view = Utils.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
        target.mProgressBar = Utils.castView(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mLayoutContent = view;
        // tv_sort_fm is both a stored TextView and a click source.
        view = Utils.findRequiredView(source, R.id.tv_sort_fm, "field 'mTvSortFm' and method 'onViewClicked'");
        target.mTvSortFm = Utils.castView(view, R.id.tv_sort_fm, "field 'mTvSortFm'", TextView.class);
        tvSortFmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4745, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
        // tv_open_vip has no field on the target, so tvOpenVipView is the only stored reference to
        // it; unbind needs it to detach the listener.
        view = Utils.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        tvOpenVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4746, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(v);
            }

        });
    }

    /**
     * Steps run in a fixed order: take the target, fail if it is already cleared, clear it, null
     * the fragment's view fields, then detach each stored listener and drop the view.
     */
    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final FZFmCourseDetailFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException, so callers must
        // unbind exactly once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the other steps, so if a later step throws, this binder still
        // counts as unbound.
        this.target = null;

        // All 31 view fields set by the constructor are nulled here, so the fragment can outlive
        // its view without holding on to it; the mAppbar copy that the activity gave the content
        // page is not touched.
        target.mImgBg = null;
        target.mImgHead = null;
        target.mTvName = null;
        target.mTvId = null;
        target.mImgBack = null;
        target.mTvTitle = null;
        target.mToolbar = null;
        target.mCollapsingToolbar = null;
        target.mAppbar = null;
        target.mTabs = null;
        target.mViewPager = null;
        target.mTvPrice = null;
        target.mTvVipPrice = null;
        target.mLayoutPrice = null;
        target.mViewPriceLine = null;
        target.mImgShare = null;
        target.mImgPlay = null;
        target.mImgBackNormal = null;
        target.mImgShareNormal = null;
        target.mImgPlayNormal = null;
        target.mLayoutTeacher = null;
        target.mViewTeacherLine = null;
        target.mTvTag = null;
        target.mLayoutCollect = null;
        target.mLayoutSubscribe = null;
        target.mTvCollect = null;
        target.mTvSubscribe = null;
        target.mTvAudioCount = null;
        target.mProgressBar = null;
        target.mLayoutContent = null;
        target.mTvSortFm = null;

        // Each listener holds the fragment, so removing it from its view ends the view-to-fragment
        // link before the stored reference is dropped; this needs a constructor that finished,
        // since any of these fields left null would throw here.
        imgBackView.setOnClickListener(null);

        imgBackView = null;
        tvBuyView.setOnClickListener(null);

        tvBuyView = null;
        imgShareView.setOnClickListener(null);

        imgShareView = null;
        imgPlayView.setOnClickListener(null);

        imgPlayView = null;
        imgBackNormalView.setOnClickListener(null);

        imgBackNormalView = null;
        imgShareNormalView.setOnClickListener(null);

        imgShareNormalView = null;
        imgPlayNormalView.setOnClickListener(null);

        imgPlayNormalView = null;
        layoutTeacherView.setOnClickListener(null);

        layoutTeacherView = null;
        layoutCollectView.setOnClickListener(null);

        layoutCollectView = null;
        layoutSubscribeView.setOnClickListener(null);

        layoutSubscribeView = null;
        tvSortFmView.setOnClickListener(null);

        tvSortFmView = null;
        // tv_open_vip is detached last; after this, every reference the binder held is null.
        tvOpenVipView.setOnClickListener(null);

        tvOpenVipView = null;
    }
}
