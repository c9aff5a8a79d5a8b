/*
 * Connects the views of one dubbing row layout to the fields of a DubbingItemVH holder, and sends
 * taps on nine of them to the holder's single onClick method. The constructor looks up each view
 * by resource ID under the source view, casts it to the field's declared type and assigns it. For
 * the clickable views it also keeps its own reference and attaches a debounced listener. unbind
 * reverses this: it releases the holder, nulls every bound field and detaches the nine listeners,
 * and a second call throws.
 */
package com.fz.childmodule.dubbing.dub.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubbingItemVH_ViewBinding implements Unbinder {
    /**
     * Robust patch hook shared by every instance; when a patch installed here reports a call as
     * supported, the patched code replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holder being bound; set in the constructor and cleared by unbind, which treats null here as
     * a sign that unbind already ran.
     */
    public DubbingItemVH target;
    /**
     * Each of the nine fields from here down keeps a clickable view that also has a listener, so
     * unbind can still detach that listener after it has nulled the matching field on the holder.
     */
    public View openAnalysisView;
    public View analysisEnterTipView;
    public View closeAnalysisView;
    public View teacherHeaderView;
    public View imsupporView;
    public View stampView;
    public View playView;
    public View recordView;
    public View slowDubView;

    /**
     * Must run on the main thread, and source is the row's inflated root. If any ID is not found
     * under source, ButterKnife throws IllegalStateException naming the field, so the layout must
     * contain every view listed here.
     */
    @UiThread
    public DubbingItemVH_ViewBinding(final DubbingItemVH target, View source) {
        this.target = target;

        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layoutRoot, "field 'mLayoutRoot'", RelativeLayout.class);
        target.mAnalysisEnter = Utils.findRequiredViewAsType(source, R.id.analysis_enter, "field 'mAnalysisEnter'", LinearLayout.class);
        // Reused scratch variable: each clickable view is found once as a plain View, then cast
        // for the holder field and kept unchanged for later listener removal.
        View view;
        // The description text only feeds the error message; it names both the field and onClick
        // because this view serves both.
        view = Utils.findRequiredView(source, R.id.btn_open_analysis, "field 'mAnalysisShow' and method 'onClick'");
        // castView throws if the found view is not a Button, for example when the layout changes
        // this element's type without the field type being changed to match.
        target.mAnalysisShow = Utils.castView(view, R.id.btn_open_analysis, "field 'mAnalysisShow'", Button.class);
        openAnalysisView = view;
        // The debouncing listener drops repeated taps until its posted re-enable task runs, so a
        // quick double tap reaches onClick once. Each listener captures the constructor's target
        // parameter, not this.target, so it keeps calling that holder until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                // If a patch takes over this click, the holder's onClick is skipped.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3828, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // All nine listeners call the same onClick, so the holder must tell the views
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.analysis_enter_tip, "field 'mAnalysisEnterTip' and method 'onClick'");
        target.mAnalysisEnterTip = Utils.castView(view, R.id.analysis_enter_tip, "field 'mAnalysisEnterTip'", Button.class);
        analysisEnterTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3829, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Views bound without a listener are only found and cast; nothing in this binding keeps a
        // second reference to them.
        target.mAnalysisEnterTipLinear = Utils.findRequiredViewAsType(source, R.id.analysis_enter_tip_linear, "field 'mAnalysisEnterTipLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_close_analysis, "field 'mBtnAnalysisClose' and method 'onClick'");
        target.mBtnAnalysisClose = Utils.castView(view, R.id.btn_close_analysis, "field 'mBtnAnalysisClose'", Button.class);
        closeAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3830, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mAnalysisLinear = Utils.findRequiredViewAsType(source, R.id.analysisLinear, "field 'mAnalysisLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_teacher_header, "field 'mBtnTeacherHeader' and method 'onClick'");
        target.mBtnTeacherHeader = Utils.castView(view, R.id.btn_teacher_header, "field 'mBtnTeacherHeader'", ImageView.class);
        teacherHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3831, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mTextTeacherName = Utils.findRequiredViewAsType(source, R.id.text_teacher_name, "field 'mTextTeacherName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImsuppor, "field 'mImsuppor' and method 'onClick'");
        target.mImsuppor = Utils.castView(view, R.id.mImsuppor, "field 'mImsuppor'", ImageView.class);
        imsupporView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3832, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mStamp, "field 'mStamp' and method 'onClick'");
        target.mStamp = Utils.castView(view, R.id.mStamp, "field 'mStamp'", ImageView.class);
        stampView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3833, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mTextTeacherDesc = Utils.findRequiredViewAsType(source, R.id.text_teacher_desc, "field 'mTextTeacherDesc'", TextView.class);
        target.mTextAnalysis = Utils.findRequiredViewAsType(source, R.id.analysis_text, "field 'mTextAnalysis'", TextView.class);
        target.mScrollViewAnalysis = Utils.findRequiredViewAsType(source, R.id.analysis_text_scrollView, "field 'mScrollViewAnalysis'", NestedScrollView.class);
        // This cast fails unless the layout puts a DubbingAnalysisAudioPlayer, or a subclass of
        // it, at this ID.
        target.mAnalysisAudioPlayer = Utils.findRequiredViewAsType(source, R.id.analysis_audio_player, "field 'mAnalysisAudioPlayer'", DubbingAnalysisAudioPlayer.class);
        target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgress'", ProgressBar.class);
        target.mTvLen = Utils.findRequiredViewAsType(source, R.id.tv_len, "field 'mTvLen'", TextView.class);
        // Play and record are cast to Button, so changing either element type in the layout also
        // needs the field type changed.
        view = Utils.findRequiredView(source, R.id.btn_play, "field 'mBtnPlay' and method 'onClick'");
        target.mBtnPlay = Utils.castView(view, R.id.btn_play, "field 'mBtnPlay'", Button.class);
        playView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3834, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_record, "field 'mBtnRecord' and method 'onClick'");
        target.mBtnRecord = Utils.castView(view, R.id.btn_record, "field 'mBtnRecord'", Button.class);
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3835, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        target.mTvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'mTvTransform'", TextView.class);
        // Declared as ViewGroup, so any container type at this ID passes the cast.
        target.mLayoutTip = Utils.findRequiredViewAsType(source, R.id.mLayoutTip, "field 'mLayoutTip'", ViewGroup.class);
        target.mTvTipActive = Utils.findRequiredViewAsType(source, R.id.tv_tip_active, "field 'mTvTipActive'", TextView.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        target.mBtnSee = Utils.findRequiredViewAsType(source, R.id.btnSee, "field 'mBtnSee'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_slow_dub, "field 'mTvSlowDub' and method 'onClick'");
        target.mTvSlowDub = Utils.castView(view, R.id.tv_slow_dub, "field 'mTvSlowDub'", TextView.class);
        slowDubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3836, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(v);
            }
        });
        // Bound as a plain View, so no cast is done and any view type at this ID is accepted.
        target.mViewFocus = Utils.findRequiredView(source, R.id.view_focus, "field 'mViewFocus'");
    }

    /**
     * Releases the binding when the row's views are discarded; it is meant to run once per
     * binding.
     */
    @CallSuper
    @Override
    public void unbind() {
        // A patched replacement, when present, skips all the clearing below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3827, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Copied to a local so the field can be nulled first while the holder's fields are still
        // cleared through the local.
        DubbingItemVH target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field the constructor assigned is nulled, including views with no listener, so the
        // holder drops all its references to the row's views.
        target.mLayoutRoot = null;
        target.mAnalysisEnter = null;
        target.mAnalysisShow = null;
        target.mAnalysisEnterTip = null;
        target.mAnalysisEnterTipLinear = null;
        target.mBtnAnalysisClose = null;
        target.mAnalysisLinear = null;
        target.mBtnTeacherHeader = null;
        target.mTextTeacherName = null;
        target.mImsuppor = null;
        target.mStamp = null;
        target.mTextTeacherDesc = null;
        target.mTextAnalysis = null;
        target.mScrollViewAnalysis = null;
        target.mAnalysisAudioPlayer = null;
        target.mTvSrt = null;
        target.mPbProgress = null;
        target.mTvLen = null;
        target.mBtnPlay = null;
        target.mBtnRecord = null;
        target.mTvIndex = null;
        target.mTvScore = null;
        target.mTvTransform = null;
        target.mLayoutTip = null;
        target.mTvTipActive = null;
        target.mTvTip = null;
        target.mBtnSee = null;
        target.mTvSlowDub = null;
        target.mViewFocus = null;

        // Listeners are removed through the retained views because the holder's fields were nulled
        // above; the retained references are then dropped as well.
        openAnalysisView.setOnClickListener(null);
        openAnalysisView = null;
        analysisEnterTipView.setOnClickListener(null);
        analysisEnterTipView = null;
        closeAnalysisView.setOnClickListener(null);
        closeAnalysisView = null;
        teacherHeaderView.setOnClickListener(null);
        teacherHeaderView = null;
        imsupporView.setOnClickListener(null);
        imsupporView = null;
        stampView.setOnClickListener(null);
        stampView = null;
        playView.setOnClickListener(null);
        playView = null;
        recordView.setOnClickListener(null);
        recordView = null;
        slowDubView.setOnClickListener(null);
        slowDubView = null;
    }
}
