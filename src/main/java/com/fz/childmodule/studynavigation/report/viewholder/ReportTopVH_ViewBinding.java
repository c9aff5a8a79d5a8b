/*
 * Connects a ReportTopVH to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it in the holder's public fields. It also sets debounced click listeners
 * on four views, and all of them forward to onViewClicked. unbind clears the holder reference
 * first, then nulls every view field and removes the listeners; a second call fails because the
 * reference is already gone.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.fz.lib.ui.shadow.ShadowLinearLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReportTopVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The holder being bound. unbind sets it to null, and later calls use that null to detect a
     * double unbind.
     */
    public ReportTopVH target;

    /**
     * The four clickable views are kept here, apart from the holder's fields, so unbind can remove
     * their listeners. The study-duration view has no field on the holder at all.
     */
    public View shareView;
    public View greatShowView;
    public View knowWordView;
    public View studyDurationView;

    @UiThread
    public ReportTopVH_ViewBinding(final ReportTopVH target, View source) {
        this.target = target;

        target.mTvClockCount = Utils.findRequiredViewAsType(source, R.id.tv_study_duration, "field 'mTvClockCount'", TextView.class);
        target.mTvStudyCount = Utils.findRequiredViewAsType(source, R.id.tv_study_count, "field 'mTvStudyCount'", TextView.class);
        target.mLayoutCover = Utils.findRequiredViewAsType(source, R.id.layout_cover, "field 'mLayoutCover'", ShadowLinearLayout.class);
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        target.mLayoutKnowledgeOpen = Utils.findRequiredViewAsType(source, R.id.layout_knowledge_open, "field 'mLayoutKnowledgeOpen'", LinearLayout.class);
        target.mLayoutShowOpen = Utils.findRequiredViewAsType(source, R.id.layout_show_open, "field 'mLayoutShowOpen'", LinearLayout.class);
        target.mLayoutDurationOpen = Utils.findRequiredViewAsType(source, R.id.layout_duration_open, "field 'mLayoutDurationOpen'", LinearLayout.class);
        // The share view is both a field and a click target. It is looked up once, cast into
        // mTvShare, then given the listener.
        View view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onViewClicked'");
        target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
        shareView = view;
        // Debouncing drops a repeated click arriving straight after one already handled. A double
        // tap on share therefore does not start two share screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Even the forwarding listener passes through the patch check. Its own `this` is
                // passed, but the static field read is the enclosing class's.
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 24407, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onViewClicked(clicked);
            }
        });
        target.mTvNoShare = Utils.findRequiredViewAsType(source, R.id.tv_no_share, "field 'mTvNoShare'", TextView.class);
        target.mTvGreatShowCount = Utils.findRequiredViewAsType(source, R.id.tv_great_show_count, "field 'mTvGreatShowCount'", TextView.class);
        // The great-show row gets the same treatment as share. The lookup is stored in the holder
        // field, kept locally, and wired to forward clicks.
        view = Utils.findRequiredView(source, R.id.layout_great_show, "field 'mLayoutGreatShow' and method 'onViewClicked'");
        target.mLayoutGreatShow = Utils.castView(view, R.id.layout_great_show, "field 'mLayoutGreatShow'", RelativeLayout.class);
        greatShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 24408, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onViewClicked(clicked);
            }
        });
        target.mTvKnowKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_know_knowledge, "field 'mTvKnowKnowledge'", TextView.class);
        // The knowledge row is wired the same way. Its clicks reach the layout_know_word branch of
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.layout_know_word, "field 'mLayoutKnowWord' and method 'onViewClicked'");
        target.mLayoutKnowWord = Utils.castView(view, R.id.layout_know_word, "field 'mLayoutKnowWord'", RelativeLayout.class);
        knowWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 24409, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onViewClicked(clicked);
            }
        });
        target.mTvStudyDuration = Utils.findRequiredViewAsType(source, R.id.tv_study_duration_week, "field 'mTvStudyDuration'", TextView.class);
        target.mLayoutStudyInfo = Utils.findRequiredViewAsType(source, R.id.layout_study_info, "field 'mLayoutStudyInfo'", ShadowLinearLayout.class);
        target.mTvAdvance = Utils.findRequiredViewAsType(source, R.id.tv_advance, "field 'mTvAdvance'", TextView.class);
        target.mImgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'mImgArrow'", ImageView.class);
        target.mTvshowsCount = Utils.findRequiredViewAsType(source, R.id.tv_shows_count, "field 'mTvshowsCount'", TextView.class);
        target.tvMagicStone = Utils.findRequiredViewAsType(source, R.id.tvMagicStone, "field 'tvMagicStone'", TextView.class);
        target.weekResult = Utils.findRequiredViewAsType(source, R.id.weekResult, "field 'weekResult'", TextView.class);
        target.tvDurationOpen = Utils.findRequiredViewAsType(source, R.id.tv_duration_open, "field 'tvDurationOpen'", TextView.class);
        target.imgDurationArrow = Utils.findRequiredViewAsType(source, R.id.img_duration_arrow, "field 'imgDurationArrow'", ImageView.class);
        target.tvKnowledgeOpen = Utils.findRequiredViewAsType(source, R.id.tv_knowledge_open, "field 'tvKnowledgeOpen'", TextView.class);
        target.imgKnowledgeArrow = Utils.findRequiredViewAsType(source, R.id.img_knowledge_arrow, "field 'imgKnowledgeArrow'", ImageView.class);
        target.tvShowsOpen = Utils.findRequiredViewAsType(source, R.id.tv_shows_open, "field 'tvShowsOpen'", TextView.class);
        target.imgShowArrow = Utils.findRequiredViewAsType(source, R.id.img_show_arrow, "field 'imgShowArrow'", ImageView.class);
        // Looked up only for its click listener, so the description names just the method.
        // onViewClicked handles it in the layout_study_duration branch.
        view = Utils.findRequiredView(source, R.id.layout_study_duration, "method 'onViewClicked'");
        studyDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                if (PatchProxy.proxy(new Object[]{clicked}, this, changeQuickRedirect, false, 24410, new Class[]{View.class}, Void.TYPE).isSupported)
                    return;
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Must run on a holder bound once. A second call finds target already null and throws
     * IllegalStateException before touching anything.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24406, new Class[0], Void.TYPE).isSupported)
            return;
        ReportTopVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields so the double-unbind check trips even if a
        // later step throws.
        this.target = null;

        // Nulling each view field releases the holder's hold on the layout. Any later holder call
        // that reads these views, such as updateView or onViewClicked, would then throw
        // NullPointerException.
        target.mTvClockCount = null;
        target.mTvStudyCount = null;
        target.mLayoutCover = null;
        target.mLayoutBottom = null;
        target.mLayoutKnowledgeOpen = null;
        target.mLayoutShowOpen = null;
        target.mLayoutDurationOpen = null;
        target.mTvShare = null;
        target.mTvNoShare = null;
        target.mTvGreatShowCount = null;
        target.mLayoutGreatShow = null;
        target.mTvKnowKnowledge = null;
        target.mLayoutKnowWord = null;
        target.mTvStudyDuration = null;
        target.mLayoutStudyInfo = null;
        target.mTvAdvance = null;
        target.mImgArrow = null;
        target.mTvshowsCount = null;
        target.tvMagicStone = null;
        target.weekResult = null;
        target.tvDurationOpen = null;
        target.imgDurationArrow = null;
        target.tvKnowledgeOpen = null;
        target.imgKnowledgeArrow = null;
        target.tvShowsOpen = null;
        target.imgShowArrow = null;

        // Listeners are removed from the kept views, not from the holder's fields, which were
        // nulled above. The study-duration view exists only here.
        shareView.setOnClickListener(null);
        shareView = null;
        greatShowView.setOnClickListener(null);
        greatShowView = null;
        knowWordView.setOnClickListener(null);
        knowWordView = null;
        studyDurationView.setOnClickListener(null);
        studyDurationView = null;
    }
}
