/*
 * Binds the course audio detail fragment's views from an inflated layout and wires their clicks.
 * The constructor looks up each required view by id and stores it into the fragment's fields. For
 * thirteen clickable views it also keeps the raw view in a field of this binder and attaches a
 * debouncing listener that forwards to the fragment's onViewClicked. unbind reverses this: it
 * nulls the fragment's view fields, detaches every listener and drops the kept views. unbind may
 * run only once per binding, because a second call throws.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZFmCourseAudioDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment that receives the bindings. It is set in the constructor and cleared in unbind,
     * where a null value marks the binding as already released.
     */
    public FZFmCourseAudioDetailFragment target;
    /**
     * Each of these thirteen fields keeps a clickable view as it was found. unbind uses them to
     * remove the listener after it has already nulled the fragment's typed field.
     */
    public View viewImgBack;
    public View viewImgTitlePlay;
    public View viewImgSubscribe;
    public View viewImgBackNormal;
    public View viewImgPlay;
    public View viewImgPlayBack;
    public View viewImgPlayForward;
    public View viewIvCollect;
    public View viewIvShare;
    public View viewTvBuy;
    public View viewTvList;
    public View viewTvSubscribe;
    public View viewTvChangeLanguage;

    @UiThread
    public FZFmCourseAudioDetailFragment_ViewBinding(FZFmCourseAudioDetailFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType does the lookup and the cast in one call. The quoted text is used
        // only in the exception message when the view is missing or of the wrong type.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        ConstraintLayout fmLayout = Utils.findRequiredViewAsType(source, R.id.fm_layout, "field 'mFmLayout'", ConstraintLayout.class);
        target.mImgFmCover = Utils.findRequiredViewAsType(source, R.id.img_fm_cover, "field 'mImgFmCover'", ImageView.class);
        target.mLayoutBuy = Utils.findRequiredViewAsType(source, R.id.layout_buy, "field 'mLayoutBuy'", LinearLayout.class);
        // Clickable views are first found untyped so that one View object can both be cast into
        // the fragment field and be kept for listener removal. The description also names
        // onViewClicked, so a failure points at the click binding too.
        View viewImgBack = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and reports the id and field name on
        // a mismatch.
        target.mImgBack = Utils.castView(viewImgBack, R.id.img_back, "field 'mImgBack'", ImageView.class);
        this.viewImgBack = viewImgBack;
        // Butterknife's DebouncingOnClickListener calls doClick only when no debounced click is
        // pending and re-enables clicks by posting to the view. Two quick taps, even on different
        // bound views, therefore produce one call.
        viewImgBack.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener class carries its own patch hook, so one view's handler can
            // be replaced without touching the others.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                // When a patch handles the click, the fragment's onViewClicked is skipped for this
                // tap.
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4613, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All thirteen listeners call the same onViewClicked with the clicked view, so
                // that method must tell the controls apart from the view it receives. The listener
                // captures target, which keeps the fragment reachable from this view until unbind
                // detaches the listener.
                target.onViewClicked(view);
            }
        });
        // Same find, cast, keep and listen steps as above; only the id, the field and the
        // listener's patch id differ.
        View viewImgTitlePlay = Utils.findRequiredView(source, R.id.img_title_play, "field 'mImgTitlePlay' and method 'onViewClicked'");
        target.mImgTitlePlay = Utils.castView(viewImgTitlePlay, R.id.img_title_play, "field 'mImgTitlePlay'", ImageView.class);
        this.viewImgTitlePlay = viewImgTitlePlay;
        viewImgTitlePlay.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4618, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // The description strings are written to match the fragment's field names. Renaming a
        // field without updating its string leaves failure messages naming the old field.
        View viewImgSubscribe = Utils.findRequiredView(source, R.id.img_subscribe, "field 'mImgSubscribe' and method 'onViewClicked'");
        target.mImgSubscribe = Utils.castView(viewImgSubscribe, R.id.img_subscribe, "field 'mImgSubscribe'", ImageView.class);
        this.viewImgSubscribe = viewImgSubscribe;
        viewImgSubscribe.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4619, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // Non-clickable views are only looked up and cast. They get no field in this binder and
        // have nothing to detach in unbind.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbar'", CollapsingToolbarLayout.class);
        target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
        // img_back_normal gets its own listener, separate from the one on img_back. Both reach
        // onViewClicked, so the fragment decides how each one acts.
        View viewImgBackNormal = Utils.findRequiredView(source, R.id.img_back_normal, "field 'mImgBackNormal' and method 'onViewClicked'");
        target.mImgBackNormal = Utils.castView(viewImgBackNormal, R.id.img_back_normal, "field 'mImgBackNormal'", ImageView.class);
        this.viewImgBackNormal = viewImgBackNormal;
        viewImgBackNormal.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4620, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // img_play, img_play_back and img_play_forward are bound one after another, and each gets
        // its own kept view and listener.
        View viewImgPlay = Utils.findRequiredView(source, R.id.img_play, "field 'mImgPlay' and method 'onViewClicked'");
        target.mImgPlay = Utils.castView(viewImgPlay, R.id.img_play, "field 'mImgPlay'", ImageView.class);
        this.viewImgPlay = viewImgPlay;
        viewImgPlay.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4621, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        View viewImgPlayBack = Utils.findRequiredView(source, R.id.img_play_back, "field 'mImgPlayBack' and method 'onViewClicked'");
        target.mImgPlayBack = Utils.castView(viewImgPlayBack, R.id.img_play_back, "field 'mImgPlayBack'", ImageView.class);
        this.viewImgPlayBack = viewImgPlayBack;
        viewImgPlayBack.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4622, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        View viewImgPlayForward = Utils.findRequiredView(source, R.id.img_play_forward, "field 'mImgPlayForward' and method 'onViewClicked'");
        target.mImgPlayForward = Utils.castView(viewImgPlayForward, R.id.img_play_forward, "field 'mImgPlayForward'", ImageView.class);
        this.viewImgPlayForward = viewImgPlayForward;
        viewImgPlayForward.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4623, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // iv_collect and iv_share follow the same clickable pattern; their listeners differ only
        // in patch id.
        View viewIvCollect = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
        target.mIvCollect = Utils.castView(viewIvCollect, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
        this.viewIvCollect = viewIvCollect;
        viewIvCollect.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4624, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        View viewIvShare = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(viewIvShare, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        this.viewIvShare = viewIvShare;
        viewIvShare.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4625, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // No listener is attached to the seek bar in this binder.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
        // findRequiredView without a type leaves the field as a plain View, so no class check
        // happens for layout_operation.
        target.mLayoutOperation = Utils.findRequiredView(source, R.id.layout_operation, "field 'mLayoutOperation'");
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Clickable TextViews follow the same pattern as the image views, with castView checking
        // for TextView instead.
        View viewTvBuy = Utils.findRequiredView(source, R.id.tv_buy, "field 'mTvBuy' and method 'onViewClicked'");
        target.mTvBuy = Utils.castView(viewTvBuy, R.id.tv_buy, "field 'mTvBuy'", TextView.class);
        this.viewTvBuy = viewTvBuy;
        viewTvBuy.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4614, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        View viewTvList = Utils.findRequiredView(source, R.id.tv_list, "field 'mTvList' and method 'onViewClicked'");
        target.mTvList = Utils.castView(viewTvList, R.id.tv_list, "field 'mTvList'", TextView.class);
        this.viewTvList = viewTvList;
        viewTvList.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4615, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // Untyped lookups such as view_click_mark and view_line require only that the id exists in
        // the layout.
        target.mViewClickMark = Utils.findRequiredView(source, R.id.view_click_mark, "field 'mViewClickMark'");
        target.mTvNowTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'mTvNowTime'", TextView.class);
        target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        // tv_subscribe gets its own listener, separate from the one on img_subscribe; both forward
        // to onViewClicked.
        View viewTvSubscribe = Utils.findRequiredView(source, R.id.tv_subscribe, "field 'mTvSubscribe' and method 'onViewClicked'");
        target.mTvSubscribe = Utils.castView(viewTvSubscribe, R.id.tv_subscribe, "field 'mTvSubscribe'", TextView.class);
        this.viewTvSubscribe = viewTvSubscribe;
        viewTvSubscribe.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4616, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // The typed lookups fail at bind time if the layout places a different widget class under
        // these ids.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        target.mTvOpenVipTip = Utils.findRequiredViewAsType(source, R.id.tv_open_vip_tip, "field 'mTvOpenVipTip'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mLayoutTab = Utils.findRequiredView(source, R.id.layout_tab, "field 'mLayoutTab'");
        // tv_change_language is the last clickable view bound, and it is also the last one whose
        // listener unbind detaches.
        View viewTvChangeLanguage = Utils.findRequiredView(source, R.id.tv_change_language, "field 'mTvChangeLanguage' and method 'onViewClicked'");
        target.mTvChangeLanguage = Utils.castView(viewTvChangeLanguage, R.id.tv_change_language, "field 'mTvChangeLanguage'", TextView.class);
        this.viewTvChangeLanguage = viewTvChangeLanguage;
        viewTvChangeLanguage.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4617, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
        // The last two lookups are typed as LinearLayout and TextView, so both must exist with
        // those classes for binding to finish.
        target.mLayoutAudioContent = Utils.findRequiredViewAsType(source, R.id.layout_audio_content, "field 'mLayoutAudioContent'", LinearLayout.class);
        target.mTvAISrtTip = Utils.findRequiredViewAsType(source, R.id.tv_ai_srt_tip, "field 'mTvAISrtTip'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // If a patch takes over unbind, none of the clearing below runs here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // target is read into a local, so the rest of the method can clear the fragment's fields
        // after this.target has been nulled.
        FZFmCourseAudioDetailFragment target = this.target;
        if (target != null) {
            // Nulling target first means a second unbind finds null and throws instead of clearing
            // everything again.
            this.target = null;
            // The fragment's view fields are nulled in the order they were bound. Code that reads
            // them after unbind sees null rather than detached views.
            target.mImgCover = null;
            target.mImgFmCover = null;
            target.mLayoutBuy = null;
            target.mImgBack = null;
            target.mImgTitlePlay = null;
            target.mImgSubscribe = null;
            target.mToolbar = null;
            target.mCollapsingToolbar = null;
            target.mAppbar = null;
            target.mImgBackNormal = null;
            target.mImgPlay = null;
            target.mImgPlayBack = null;
            target.mImgPlayForward = null;
            target.mIvCollect = null;
            target.mIvShare = null;
            target.mSeekBar = null;
            target.mLayoutOperation = null;
            target.mTvTip = null;
            target.mTvBuy = null;
            target.mTvList = null;
            target.mViewClickMark = null;
            target.mTvNowTime = null;
            target.mTvEndTime = null;
            target.mViewLine = null;
            target.mTvSubscribe = null;
            target.mProgressBar = null;
            target.mLayoutContent = null;
            target.mTvOpenVipTip = null;
            target.mTabLayout = null;
            target.mLayoutTab = null;
            target.mTvChangeLanguage = null;
            target.mLayoutAudioContent = null;
            target.mTvAISrtTip = null;
            // Each kept view has its listener removed before the reference is dropped, which also
            // releases the fragment captured by the anonymous listener. These calls rely on all
            // thirteen kept views being non-null, which holds because the constructor either set
            // all of them or threw before this binder existed.
            this.viewImgBack.setOnClickListener(null);
            this.viewImgBack = null;
            this.viewImgTitlePlay.setOnClickListener(null);
            this.viewImgTitlePlay = null;
            this.viewImgSubscribe.setOnClickListener(null);
            this.viewImgSubscribe = null;
            this.viewImgBackNormal.setOnClickListener(null);
            this.viewImgBackNormal = null;
            this.viewImgPlay.setOnClickListener(null);
            this.viewImgPlay = null;
            this.viewImgPlayBack.setOnClickListener(null);
            this.viewImgPlayBack = null;
            this.viewImgPlayForward.setOnClickListener(null);
            this.viewImgPlayForward = null;
            this.viewIvCollect.setOnClickListener(null);
            this.viewIvCollect = null;
            this.viewIvShare.setOnClickListener(null);
            this.viewIvShare = null;
            this.viewTvBuy.setOnClickListener(null);
            this.viewTvBuy = null;
            this.viewTvList.setOnClickListener(null);
            this.viewTvList = null;
            this.viewTvSubscribe.setOnClickListener(null);
            this.viewTvSubscribe = null;
            this.viewTvChangeLanguage.setOnClickListener(null);
            this.viewTvChangeLanguage = null;
            // Returns after a full clear; the exception below is reached only when target was
            // already null on entry.
            return;
        }
        // Thrown on any unbind after the first, since the first call set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
