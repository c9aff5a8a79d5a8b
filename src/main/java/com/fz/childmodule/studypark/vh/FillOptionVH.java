/*
 * Shows one fill-in option's text in a list of choices. An option that is already selected keeps
 * its slot but is hidden.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javabean.FillOption;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FillOptionVH<D extends FillOption> extends FZBaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView optionView;

    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 25413, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.optionView = (TextView) view.findViewById(R.id.tv_option);
    }

    public int getLayoutResId() {
        return R.layout.module_studypark_fz_item_lesson_test_option;
    }

    /**
     * data must be a FillOption, which is cast on each use below.
     */
    public void updateView(Object data, int position) {

        if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25415, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (!PatchProxy.proxy(new Object[]{(FillOption) data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 25414, new Class[]{FillOption.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.optionView.setText(((FillOption) data).text);
            // INVISIBLE rather than GONE keeps the chosen option's space, so the remaining options
            // do not shift position. Clearing selected shows the option again on the next bind.
            this.optionView.setVisibility(((FillOption) data).selected ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
