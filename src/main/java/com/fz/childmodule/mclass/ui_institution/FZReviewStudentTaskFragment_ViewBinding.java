/*
 * Connects the base review fragment's view fields to the views in its layout and releases them
 * again. The constructor looks up each view by id with findRequiredViewAsType, which throws when a
 * view is missing or of the wrong type, and writes it straight into the fragment's field. unbind
 * sets those fields back to null so the fragment no longer holds the views, and the picture-book
 * binding extends this class and calls it last.
 */
package com.fz.childmodule.mclass.ui_institution;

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

import com.fz.childmodule.mclass.R;

public class FZReviewStudentTaskFragment_ViewBinding implements Unbinder {
    /**
     * This reference is the unbind guard: it is non-null from construction until the first unbind.
     */
    public FZReviewStudentTaskFragment fragment;

    @UiThread
    public FZReviewStudentTaskFragment_ViewBinding(FZReviewStudentTaskFragment fragment, View source) {
        this.fragment = fragment;
        // The lookups assume the layout has every id listed here; if one is missing, binding stops
        // with an exception at that view.
        fragment.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        fragment.tvTimeMin = Utils.findRequiredViewAsType(source, R.id.tv_time_min, "field 'tvTimeMin'", TextView.class);
        fragment.tvTimeSec = Utils.findRequiredViewAsType(source, R.id.tv_time_sec, "field 'tvTimeSec'", TextView.class);
        fragment.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
        fragment.mUnHolderRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_unmaster, "field 'mUnHolderRecyclerView'", RecyclerView.class);
        fragment.layoutOpenVip = Utils.findRequiredViewAsType(source, R.id.layout_openVip, "field 'layoutOpenVip'", RelativeLayout.class);
        fragment.mTaskRecycler = Utils.findRequiredViewAsType(source, R.id.mTaskRecycler, "field 'mTaskRecycler'", RecyclerView.class);
        // img_openVip is looked up and checked for presence and type, but the result is not stored
        // in any field.
        Utils.findRequiredViewAsType(source, R.id.img_openVip, "field 'imgOpenVip'", ImageView.class);
        fragment.mLinearUnmasterWords = Utils.findRequiredViewAsType(source, R.id.layout_unmaster_words, "field 'mLinearUnmasterWords'", LinearLayout.class);
        fragment.mSentenceRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_sentence, "field 'mSentenceRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FZReviewStudentTaskFragment fragment = this.fragment;
        // Calling unbind a second time throws here, because the reference was cleared by the first
        // call.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The guard reference is cleared before the fields so that any later call is rejected.
        this.fragment = null;
        fragment.tvScore = null;
        fragment.tvTimeMin = null;
        fragment.tvTimeSec = null;
        fragment.tvWordCount = null;
        fragment.mUnHolderRecyclerView = null;
        fragment.layoutOpenVip = null;
        fragment.mTaskRecycler = null;
        fragment.mLinearUnmasterWords = null;
        fragment.mSentenceRecycler = null;
    }
}
