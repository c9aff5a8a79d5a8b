/*
 * Binds the punch-work fragment's views by resource id when constructed and clears them again in
 * unbind. The constructor stores most of the found views on public fields of the fragment, and
 * unbind nulls those same fields. Construction must come first, and unbind may succeed only once
 * per instance.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZStudentPunchWorkFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FZStudentPunchWorkFragment target;

    @UiThread
    public FZStudentPunchWorkFragment_ViewBinding(FZStudentPunchWorkFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when an id is missing from the source
        // view or has another view type. A layout without any of these ids therefore stops the
        // binding at that id.
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
        target.tvTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
        target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        target.mUnHolderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_unmaster, "field 'mUnHolderRecyclerView'", RecyclerView.class);
        target.layoutOpenVip = Utils.findRequiredViewAsType(source, R.id.layout_openVip, "field 'layoutOpenVip'", RelativeLayout.class);
        // These views are required to exist but are not kept on the fragment
        Utils.findRequiredViewAsType(source, R.id.mTaskRecycler, "field 'mTaskRecycler'", RecyclerView.class);
        Utils.findRequiredViewAsType(source, R.id.img_openVip, "field 'imgOpenVip'", ImageView.class);
        target.mLinearUnmasterWords = Utils.findRequiredViewAsType(source, R.id.layout_unmaster_words, "field 'mLinearUnmasterWords'", LinearLayout.class);
        target.mSentenceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_sentence, "field 'mSentenceRecycler'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14702, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A second unbind finds target already null and throws IllegalStateException.
        FZStudentPunchWorkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The binding's own reference is cleared before the fragment fields, so any later unbind
        // call fails at the null check.
        this.target = null;
        // Only the fields assigned in the constructor are nulled here; views that were only
        // checked for existence have no field to clear.
        target.tvScore = null;
        target.tvTimeMin = null;
        target.tvTimeSec = null;
        target.tvWordCount = null;
        target.mUnHolderRecyclerView = null;
        target.layoutOpenVip = null;
        target.mLinearUnmasterWords = null;
        target.mSentenceRecycler = null;
    }
}
