/*
 * Fills the three view fields of a LearnStageGradeVH from its row view on construction and clears
 * them on unbind, which may run only once per binding.
 */
package com.fz.childmodule.mine.learnstage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LearnStageGradeVH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LearnStageGradeVH target;

    @UiThread
    public LearnStageGradeVH_ViewBinding(LearnStageGradeVH target, View source) {
        this.target = target;

        // A missing id or wrong type fails at once, with the quoted field name in the exception
        // message.
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'mTvGrade'", TextView.class);
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mSelectBtn = Utils.findRequiredViewAsType(source, R.id.selectBtn, "field 'mSelectBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LearnStageGradeVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw the IllegalStateException above.
        this.target = null;

        target.mTvGrade = null;
        target.mViewLine = null;
        target.mSelectBtn = null;
    }
}
