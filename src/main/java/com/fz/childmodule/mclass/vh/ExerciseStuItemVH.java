/*
 * Shows one student's answer to an exercise question as an index cell whose background marks it
 * right or wrong, and makes the whole row open that answer's preview result. The constructors
 * capture the ids that the click handler needs for its URL. updateView stores the bound
 * ImplExerciseStu in stu so that ExerciseStuItemVH$1 can read its sort value when the row is
 * tapped. findView must have cached indexText before updateView runs.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.impl.ImplExerciseStu;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExerciseStuItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView indexText;
    /**
     * Context ids copied into the result URL by the click handler; an empty institutionId is sent
     * as 0.
     */
    public String institutionId, taskId, previewId;
    /**
     * Last item bound by updateView and read by the click listener; it stays null until the first
     * bind.
     */
    public ImplExerciseStu stu;
    /**
     * Optional: it is null when the three-argument constructor is used, and the click handler
     * checks for null before calling it.
     */
    public Callback callback;

    public ExerciseStuItemVH(String institutionId, String taskId, String previewId){
        this.institutionId = institutionId;
        this.taskId = taskId;
        this.previewId = previewId;
    }

    public ExerciseStuItemVH(String institutionId, String taskId, String previewId, Callback callback){
        this.institutionId = institutionId;
        this.taskId = taskId;
        this.previewId = previewId;
        this.callback = callback;
    }

    @Override
    public void findView(View rootView) { if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15838, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15840, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        indexText = rootView.findViewById(R.id.mTvIndex);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_exercise_stu_item;
    }

    @Override
    public void updateView(Object o, int position) { if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15841, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        ImplExerciseStu stu = (ImplExerciseStu)o;
updateView(stu, position);
}

private void updateView(ImplExerciseStu stu, int position) { if (PatchProxy.proxy(new Object[]{stu, new Integer(position)}, this, changeQuickRedirect, false, 15839, new Class[]{ImplExerciseStu.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        // Kept so that the click handler, which runs later, knows which student was tapped.
        this.stu = stu;

        indexText.setText(stu.getSort());
        // Right answers get the good background and all others get the bad one; these are the same
        // drawables the teacher item uses for its percentage.
        if (stu.isRight()){
            indexText.setBackgroundResource(R.drawable.child_class_bg_exercise_tch_good);
        } else {
            indexText.setBackgroundResource(R.drawable.child_class_bg_exercise_tch_bad);
        }


        // A new listener is set on each bind. It holds this holder rather than the item, so it
        // reads whichever stu is current when the row is tapped.
        mItemView.setOnClickListener(new ExerciseStuItemVH$1(this));
    }

    /**
     * Lets the host react to a tap before the result page opens.
     */
    public interface Callback{
        void onItemClicked();
    }
}
