/*
 * Wires SrtSearchResultVH's view fields to the views of an inflated row and clears them again. The
 * constructor looks up each id in source, casts it to the field's type and assigns it on the
 * target. It also gives the check icon a click listener that forwards to target.onClick. unbind
 * nulls those fields and detaches that listener. The binding keeps the target and the check view
 * between the two calls, and unbind may run only once.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SrtSearchResultVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SrtSearchResultVH target;
    /**
     * This is kept so unbind can still remove the click listener after target.mImgCheck has been
     * nulled.
     */
    public View imgCheckView;

    @UiThread
    public SrtSearchResultVH_ViewBinding(SrtSearchResultVH target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mImgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'mImgCover'", ImageView.class);
        View view;
        // The view is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.img_check, "field 'mImgCheck' and method 'onClick'");
        target.mImgCheck = Utils.castView(view, R.id.img_check, "field 'mImgCheck'", ImageView.class);
        imgCheckView = view;
        // DebouncingOnClickListener filters closely repeated clicks before they reach
        // target.onClick, so one quick double tap does not toggle selection twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 16182,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onClick(p0);
            }
        });
        target.mTvArrangementCount = Utils.findRequiredViewAsType(source, R.id.tv_arrangement_count, "field 'mTvArrangementCount'", TextView.class);
        target.mTvSrt = Utils.findRequiredViewAsType(source, R.id.tv_srt, "field 'mTvSrt'", TextView.class);
        target.mTvTranslate = Utils.findRequiredViewAsType(source, R.id.tv_translate, "field 'mTvTranslate'", TextView.class);
        target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mTvLastSrt = Utils.findRequiredViewAsType(source, R.id.tv_last_srt, "field 'mTvLastSrt'", TextView.class);
        target.mTvLastTranslate = Utils.findRequiredViewAsType(source, R.id.tv_last_translate, "field 'mTvLastTranslate'", TextView.class);
        target.mLayoutLastSrt = Utils.findRequiredViewAsType(source, R.id.layout_last_srt, "field 'mLayoutLastSrt'", LinearLayout.class);
        target.mTvNextSrt = Utils.findRequiredViewAsType(source, R.id.tv_next_srt, "field 'mTvNextSrt'", TextView.class);
        target.mTvNextTranslate = Utils.findRequiredViewAsType(source, R.id.tv_next_translate, "field 'mTvNextTranslate'", TextView.class);
        target.mLayoutNextSrt = Utils.findRequiredViewAsType(source, R.id.layout_next_srt, "field 'mLayoutNextSrt'", LinearLayout.class);
        // These are plain lookups with no cast, because the fields are typed View.
        target.mLayoutCover = Utils.findRequiredView(source, R.id.layout_cover, "field 'mLayoutCover'");
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseTitle'", TextView.class);
    }

    /**
     * A second call throws IllegalStateException, because the first call clears target.
     */
    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 16181,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }

        SrtSearchResultVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mImgCover = null;
        target.mImgCheck = null;
        target.mTvArrangementCount = null;
        target.mTvSrt = null;
        target.mTvTranslate = null;
        target.mTvPlayCount = null;
        target.mTvDuration = null;
        target.mTvLastSrt = null;
        target.mTvLastTranslate = null;
        target.mLayoutLastSrt = null;
        target.mTvNextSrt = null;
        target.mTvNextTranslate = null;
        target.mLayoutNextSrt = null;
        target.mLayoutCover = null;
        target.mViewLine = null;
        target.mTvCourseTitle = null;

        // Detaching stops later clicks from reaching onClick on a target whose views are now null.
        imgCheckView.setOnClickListener(null);
        imgCheckView = null;
    }
}
