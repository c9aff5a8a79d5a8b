/*
 * Binds one question's class-wide result for a teacher view: the question's index and its
 * percentage, shown with a percent sign and coloured against a pass threshold. updateView casts
 * the adapter item to ImplExerciseTch and relies on findView having already cached indexText and
 * percentText.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.impl.ImplExerciseTch;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExerciseTchItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView indexText, percentText;

    @Override
    public void findView(View rootView) { if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15843, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15845, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        indexText = rootView.findViewById(R.id.mTvIndex);
        percentText = rootView.findViewById(R.id.mTvPrecent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_exercise_tch_item;
    }

    @Override
    public void updateView(Object o, int position) { if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15846, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        ImplExerciseTch tch = (ImplExerciseTch) o;
updateView(tch, position);
}

private void updateView(ImplExerciseTch tch, int position) { if (PatchProxy.proxy(new Object[]{tch, new Integer(position)}, this, changeQuickRedirect, false, 15844, new Class[]{ImplExerciseTch.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        indexText.setText(tch.getSort());
        // getPrecent is concatenated as it is, so a value of 75 shows as 75%.
        percentText.setText(tch.getPrecent() + "%");
        // Sixty is the cut-off: 60 gets the good background and 59 gets the bad one.
        if (tch.getPrecent() >= 60){
            percentText.setBackgroundResource(R.drawable.child_class_bg_exercise_tch_good);
        } else {
            percentText.setBackgroundResource(R.drawable.child_class_bg_exercise_tch_bad);
        }
    }
}
