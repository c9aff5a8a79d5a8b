/*
 * Binds the landscape dubbing report fragment to its views through ButterKnife. The constructor
 * looks up the fragment's views inside source and writes each one into the matching fragment
 * field. unbind nulls the same fields and releases the target. Any view added to the fragment must
 * be assigned in the constructor and cleared in unbind.
 */
package com.fz.childmodule.studynavigation.landdubreport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.studynavigation.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LandDubbingReportFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LandDubbingReportFragment target;

    @UiThread
    public LandDubbingReportFragment_ViewBinding(LandDubbingReportFragment target, View source) {
        this.target = target;


        // findRequiredViewAsType throws if an id is absent from source or the view is not of the
        // given class. The quoted field name only appears in that error message, so a layout
        // change fails at bind time rather than later.
        target.imgReport = Utils.findRequiredViewAsType(source, R.id.imgReport, "field 'imgReport'", ImageView.class);
        target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
        target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
        target.sentenceCount = Utils.findRequiredViewAsType(source, R.id.sentenceCount, "field 'sentenceCount'", TextView.class);
        target.wordCount = Utils.findRequiredViewAsType(source, R.id.wordCount, "field 'wordCount'", TextView.class);
        target.layoutKnowledge = Utils.findRequiredViewAsType(source, R.id.layout_knowledge, "field 'layoutKnowledge'", LinearLayout.class);
        target.toShows = Utils.findRequiredViewAsType(source, R.id.toShows, "field 'toShows'", TextView.class);
        target.knowledgeView = Utils.findRequiredViewAsType(source, R.id.knowledgeView, "field 'knowledgeView'", RecyclerView.class);
        target.layoutSentence = Utils.findRequiredViewAsType(source, R.id.layoutSentence, "field 'layoutSentence'", LinearLayout.class);
        target.layoutWords = Utils.findRequiredViewAsType(source, R.id.layoutWords, "field 'layoutWords'", LinearLayout.class);
        target.mImageBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImageBack'", ImageView.class);
        target.mLayoutMyVip = Utils.findRequiredViewAsType(source, R.id.layout_my_vip, "field 'mLayoutMyVip'", LinearLayout.class);
        target.mLayoutExample = Utils.findRequiredViewAsType(source, R.id.layoutExample, "field 'mLayoutExample'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Same hot-patch hook as elsewhere: a supported patch replaces the whole unbind, including
        // the null checks below.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LandDubbingReportFragment target = this.target;
        // target is cleared right after this check, so calling unbind twice throws instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        // Nulling every bound field lets the views be released once the fragment's view is
        // destroyed. It must list exactly the fields set in the constructor.
        target.imgReport = null;
        target.btnStart = null;
        target.layoutTop = null;
        target.sentenceCount = null;
        target.wordCount = null;
        target.layoutKnowledge = null;
        target.toShows = null;
        target.knowledgeView = null;
        target.layoutSentence = null;
        target.layoutWords = null;
        target.mImageBack = null;
        target.mLayoutMyVip = null;
        target.mLayoutExample = null;
    }
}
