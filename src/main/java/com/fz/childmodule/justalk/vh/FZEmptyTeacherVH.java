/*
 * Shows an empty-state message. updateView casts its Object item to FZEmptyTeacher and displays
 * that item's emptyText.
 */
package com.fz.childmodule.justalk.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.FZEmptyTeacher;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZEmptyTeacherVH extends BaseViewHolder<Object> {

    @Override
    public int getLayoutResId() {
        return R.layout.module_justalk_fz_view_teacher_empty;
    }

    TextView emptyView;

    @Override
    public void findView(View itemView) {
        emptyView = itemView.findViewById(R.id.tv_empty);
    }

    @Override
    public void updateView(Object source, int position) {
        // The adapter must give this holder only FZEmptyTeacher items. Any other type throws
        // ClassCastException on this cast.
        FZEmptyTeacher teacher = (FZEmptyTeacher) source;

        emptyView.setText(teacher.emptyText);
    }
}
