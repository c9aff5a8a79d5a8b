/*
 * Binds NewWordsFragment's view fields to views found in an inflated layout and clears them again
 * on unbind. The constructor sets each field from its layout id, and unbind nulls the same fields
 * and drops the target, so the two run in that order and unbind may run only once.
 */
package com.fz.childmodule.dubbing.nwords;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NewWordsFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment whose fields are set; it becomes null once unbind has run, which is how a
     * second unbind is detected.
     */
    public NewWordsFragment target;

    @UiThread
    public NewWordsFragment_ViewBinding(NewWordsFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvGrasp = Utils.findRequiredViewAsType(source, R.id.tv_grasp, "field 'tvGrasp'", TextView.class);
        target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView.class);
        target.tvUnlearn = Utils.findRequiredViewAsType(source, R.id.tv_unlearn, "field 'tvUnlearn'", TextView.class);

        target.tvNewWordsInfo = Utils.findRequiredViewAsType(source, R.id.tv_new_words_info, "field 'tvNewWordsInfo'", TextView.class);
        target.tvReviewInfo = Utils.findRequiredViewAsType(source, R.id.tv_review_info, "field 'tvReviewInfo'", TextView.class);
        target.tvReviewSetting = Utils.findRequiredViewAsType(source, R.id.tv_review_setting, "field 'tvReviewSetting'", TextView.class);
        target.ivReviewComplete = Utils.findRequiredViewAsType(source, R.id.iv_review_complete, "field 'ivReviewComplete'", ImageView.class);

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.viewBgThesaurus = Utils.findRequiredView(source, R.id.viewBgThesaurus, "field 'viewBgThesaurus'");
        target.viewBgEvaluation = Utils.findRequiredView(source, R.id.viewBgEvaluation, "field 'viewBgEvaluation'");
        target.ivThesaurusArrow = Utils.findRequiredViewAsType(source, R.id.ivThesaurusArrow, "field 'ivThesaurusArrow'", ImageView.class);
        target.ivEvaluationArrow = Utils.findRequiredViewAsType(source, R.id.ivEvaluationArrow, "field 'ivEvaluationArrow'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // When a redirect supports this call, nothing is cleared and target stays set.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5128, new Class[0], Void.TYPE).isSupported) return;
        NewWordsFragment target = this.target;
        // A second call throws here instead of silently succeeding, because the first call already
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        target.ivBack = null;
        target.tvSetting = null;

        target.tvTotal = null;
        target.tvGrasp = null;
        target.tvLearning = null;
        target.tvUnlearn = null;

        target.tvNewWordsInfo = null;
        target.tvReviewInfo = null;
        target.tvReviewSetting = null;
        target.ivReviewComplete = null;

        target.topBar = null;
        target.viewPager = null;
        target.viewBgThesaurus = null;
        target.viewBgEvaluation = null;
        target.ivThesaurusArrow = null;
        target.ivEvaluationArrow = null;
    }
}
