/*
 * Binds the views of the course-detail video holder from an inflated layout and wires its click
 * targets. The constructor looks up each required view in source and stores it on the holder's
 * field where the holder has one. For each clickable view it also keeps that view in a field of
 * its own and installs a debouncing listener that forwards to the holder's single onClick. unbind
 * undoes this: it drops the holder reference, nulls each holder field the constructor set, then
 * detaches and forgets each stored click view. Each binding serves one holder and can be unbound
 * once; a second unbind throws.
 */
package com.fz.childmodule.dubbing.course.view;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailVideoVH_ViewBinding implements Unbinder {
    /**
     * Hook read by every PatchProxy check in this class. When it carries a patch that supports the
     * call, the patched code runs instead and the method returns early; otherwise the method's own
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound. The listeners capture it as the final constructor parameter, and unbind
     * sets this field to null, which is how a repeated unbind is detected.
     */
    public CourseDetailVideoVH target;
    /**
     * Each ...ClickView field keeps the exact view that received a listener, so unbind can detach
     * it. This holds even where the holder keeps no field for that view, as with imgBack,
     * imgBackCarrton, mBtnBuy, the two purchase views and continue-play.
     */
    public View btnStartDubClickView;
    public View carrtonAlbumVideoCoverClickView;
    public View btOpenVipClickView;
    public View nextAlbumVideoViewClickView;
    public View imgBackClickView;
    public View imgBackCarrtonClickView;
    public View mBtnBuyClickView;
    public View mBtnRecClickView;
    public View btnRePlayClickView;
    public View mTvPurchaseAlbumClickView;
    public View mTvPurchaseCourseClickView;
    public View mTvContinuePlayClickView;

    @UiThread
    public CourseDetailVideoVH_ViewBinding(final CourseDetailVideoVH target, View source) {
        // Set before any lookup, so the anonymous listeners and unbind both work from the same
        // holder.
        this.target = target;

        target.layoutDub = Utils.findRequiredViewAsType(source, R.id.layoutDub, "field 'layoutDub'", LinearLayout.class);
        View view;
        // The untyped lookup is used so the same View can be both cast into the holder field and
        // kept for later listener removal. The description names both the field and the method,
        // for the error message if the view is absent.
        view = Utils.findRequiredView(source, R.id.btnStartDub, "field 'btnStartDub' and method 'onClick'");
        target.btnStartDub = Utils.castView(view, R.id.btnStartDub, "field 'btnStartDub'", LinearLayout.class);
        btnStartDubClickView = view;
        // Every listener here forwards to target.onClick, so the holder must tell the buttons
        // apart by the id of v. The debouncing base class filters a rapid repeat click before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch handles this click, it has already run and the forward to the holder
                // is skipped; otherwise the click reaches onClick as usual.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2562, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The result is not stored. This line only makes binding fail when btnToPayOrVip is absent
        // from the layout or is not a LinearLayout.
        Utils.findRequiredViewAsType(source, R.id.btnToPayOrVip, "field 'btnToPayOrVip'", LinearLayout.class);
        target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
        target.imgVideoCoverCarrton = Utils.findRequiredViewAsType(source, R.id.img_video_cover_carrton, "field 'imgVideoCoverCarrton'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.carrton_album_video_cover, "field 'carrtonAlbumVideoCover' and method 'onClick'");
        target.carrtonAlbumVideoCover = Utils.castView(view, R.id.carrton_album_video_cover, "field 'carrtonAlbumVideoCover'", ImageView.class);
        carrtonAlbumVideoCoverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2566, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_open_vip, "field 'btOpenVip' and method 'onClick'");
        target.btOpenVip = Utils.castView(view, R.id.bt_open_vip, "field 'btOpenVip'", TextView.class);
        btOpenVipClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2567, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.tvVideoToVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_to_vip_title, "field 'tvVideoToVipTitle'", TextView.class);
        target.tvVideoToVipContent = Utils.findRequiredViewAsType(source, R.id.tv_video_to_vip_content, "field 'tvVideoToVipContent'", TextView.class);
        target.nextAlbumVideoCover = Utils.findRequiredViewAsType(source, R.id.next_album_video_cover, "field 'nextAlbumVideoCover'", ImageView.class);
        target.oCourseFinishView = Utils.findRequiredViewAsType(source, R.id.oCourseFinishView, "field 'oCourseFinishView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.next_album_video_view, "field 'nextAlbumVideoView' and method 'onClick'");
        target.nextAlbumVideoView = Utils.castView(view, R.id.next_album_video_view, "field 'nextAlbumVideoView'", LinearLayout.class);
        nextAlbumVideoViewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2568, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.imgVipTip = Utils.findRequiredViewAsType(source, R.id.img_vip_tip, "field 'imgVipTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
        // castView still checks that imgBack is an ImageView, even though the holder gets no field
        // for it. The listener is attached anyway and is tracked through imgBackClickView.
        Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        imgBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2569, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack_carrton, "field 'imgBackCarrton' and method 'onClick'");
        Utils.castView(view, R.id.imgBack_carrton, "field 'imgBackCarrton'", ImageView.class);
        imgBackCarrtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2570, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.LayoutToPayOrVip = Utils.findRequiredViewAsType(source, R.id.LayoutToPayOrVip, "field 'LayoutToPayOrVip'", RelativeLayout.class);
        target.mLayoutCarrton = Utils.findRequiredViewAsType(source, R.id.mLayoutCarrton, "field 'mLayoutCarrton'", RelativeLayout.class);
        // Typed only as ViewGroup, so any container class used for this id passes the check.
        target.mLayoutSVipFree = Utils.findRequiredViewAsType(source, R.id.mLayoutSVipFree, "field 'mLayoutSVipFree'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.mBtnBuy, "field 'mBtnBuy' and method 'onClick'");
        // Only the type check and the listener matter for mBtnBuy; the holder reaches the view, if
        // at all, through the View passed to onClick.
        Utils.castView(view, R.id.mBtnBuy, "field 'mBtnBuy'", Button.class);
        mBtnBuyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2571, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mBtnRec, "field 'mBtnRec' and method 'onClick'");
        target.mBtnRec = Utils.castView(view, R.id.mBtnRec, "field 'mBtnRec'", Button.class);
        mBtnRecClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2572, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.mTvLeft, "field 'mTvLeft'", TextView.class);
        // The layout id tv_next differs from the field name mTvNext. The error text uses the field
        // name, so a missing view is reported as mTvNext.
        target.mTvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnRePlay, "field 'btnRePlay' and method 'onClick'");
        target.btnRePlay = Utils.castView(view, R.id.btnRePlay, "field 'btnRePlay'", TextView.class);
        btnRePlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2573, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvPurchaseAlbum, "field 'mTvPurchaseAlbum' and method 'onClick'");
        Utils.castView(view, R.id.mTvPurchaseAlbum, "field 'mTvPurchaseAlbum'", TextView.class);
        mTvPurchaseAlbumClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2563, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mTvPurchaseCourse, "field 'mTvPurchaseCourse' and method 'onClick'");
        Utils.castView(view, R.id.mTvPurchaseCourse, "field 'mTvPurchaseCourse'", TextView.class);
        mTvPurchaseCourseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2564, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // The id tv_tag feeds the field mTvBuyVipTag. A renamed id in the layout must be changed
        // here and in the error text together.
        target.mTvBuyVipTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvBuyVipTag'", TextView.class);
        target.mLayoutUseMobileNetwork = Utils.findRequiredViewAsType(source, R.id.layout_mobile_network_tip, "field 'mLayoutUseMobileNetwork'", ConstraintLayout.class);
        // Continue-play is only click-bound; the holder keeps no field for it. Its listener is
        // removed through mTvContinuePlayClickView.
        view = Utils.findRequiredView(source, R.id.tv_continue_play, "field 'mTvContinuePlay' and method 'onClick'");
        Utils.castView(view, R.id.tv_continue_play, "field 'mTvContinuePlay'", TextView.class);
        mTvContinuePlayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2565, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A patch that supports unbind replaces the whole body, including the clearing of fields
        // and listeners.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2561, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CourseDetailVideoVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the 21 fields the constructor assigned are nulled here. The click-only views never
        // had holder fields, so they are cleared through their ...ClickView fields below.
        target.layoutDub = null;
        target.btnStartDub = null;
        target.imgVideoCover = null;
        target.imgVideoCoverCarrton = null;
        target.carrtonAlbumVideoCover = null;
        target.btOpenVip = null;
        target.tvVideoToVipTitle = null;
        target.tvVideoToVipContent = null;
        target.nextAlbumVideoCover = null;
        target.oCourseFinishView = null;
        target.nextAlbumVideoView = null;
        target.imgVipTip = null;
        target.LayoutToPayOrVip = null;
        target.mLayoutCarrton = null;
        target.mLayoutSVipFree = null;
        target.mBtnRec = null;
        target.mTvLeft = null;
        target.mTvNext = null;
        target.btnRePlay = null;
        target.mTvBuyVipTag = null;
        target.mLayoutUseMobileNetwork = null;

        // Passing null removes the anonymous listener, which holds the holder through its captured
        // target. Nulling the field then releases the view itself. These fields are dereferenced
        // without null checks, so they must still be set; the throw above keeps a repeated call
        // from reaching here.
        btnStartDubClickView.setOnClickListener(null);
        btnStartDubClickView = null;
        carrtonAlbumVideoCoverClickView.setOnClickListener(null);
        carrtonAlbumVideoCoverClickView = null;
        btOpenVipClickView.setOnClickListener(null);
        btOpenVipClickView = null;
        nextAlbumVideoViewClickView.setOnClickListener(null);
        nextAlbumVideoViewClickView = null;
        imgBackClickView.setOnClickListener(null);
        imgBackClickView = null;
        imgBackCarrtonClickView.setOnClickListener(null);
        imgBackCarrtonClickView = null;
        mBtnBuyClickView.setOnClickListener(null);
        mBtnBuyClickView = null;
        mBtnRecClickView.setOnClickListener(null);
        mBtnRecClickView = null;
        btnRePlayClickView.setOnClickListener(null);
        btnRePlayClickView = null;
        mTvPurchaseAlbumClickView.setOnClickListener(null);
        mTvPurchaseAlbumClickView = null;
        mTvPurchaseCourseClickView.setOnClickListener(null);
        mTvPurchaseCourseClickView = null;
        mTvContinuePlayClickView.setOnClickListener(null);
        mTvContinuePlayClickView = null;
    }
}
