/*
 * Binds mLayout3 and mLayoutSen for the picture-book review fragment on top of the base fragment's
 * bindings, and clears them again on unbind.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.fz.childmodule.mclass.R;

public class FZReviewStudentPicBookTaskFragment_ViewBinding extends FZReviewStudentTaskFragment_ViewBinding {

    public FZReviewStudentPicBookTaskFragment picBookFragment;

    @UiThread
    public FZReviewStudentPicBookTaskFragment_ViewBinding(FZReviewStudentPicBookTaskFragment picBookFragment, View view) {
        // The base bindings are made first, then the two extra layouts are looked up by id.
        super(picBookFragment, view);
        this.picBookFragment = picBookFragment;
        picBookFragment.mLayout3 = Utils.findRequiredViewAsType(view, R.id.mLayout3, "field 'mLayout3'", LinearLayout.class);
        picBookFragment.mLayoutSen = Utils.findRequiredViewAsType(view, R.id.mLayoutSen, "field 'mLayoutSen'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FZReviewStudentPicBookTaskFragment picBookFragment = this.picBookFragment;
        // A second unbind finds the reference already null and throws.
        if (picBookFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // This class's own fields are cleared before super.unbind, which clears the shared base
        // fields.
        this.picBookFragment = null;
        picBookFragment.mLayout3 = null;
        picBookFragment.mLayoutSen = null;
        super.unbind();
    }
}
