/*
 * Row holder for header entries in the task list; it shows the FZTask's mTagText in one TextView.
 */
package com.fz.childmodule.mclass.ui.taskhistory.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.FZTask;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ClassTaskTextVH extends BaseViewHolder {

    public TextView tagView;

    @Override
    public void findView(View mItemView) {
        this.mItemView = mItemView;
        tagView = (TextView) mItemView.findViewById(R.id.mTvTag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_task_history_text;
    }

    @Override
    public void updateView(Object o, int position) {
        // The item must be an FZTask, otherwise the cast throws ClassCastException.
        FZTask task = (FZTask) o;
        tagView.setText(task.mTagText);
    }
}
