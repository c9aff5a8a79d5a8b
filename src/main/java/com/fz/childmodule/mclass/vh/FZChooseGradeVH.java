/*
 * Binds one row of a grade picker: the grade name, a selected state on both the text and the check
 * image, and a divider line. The selection comes only from the item's isChose flag, so the adapter
 * changes which grade is chosen by updating those flags and rebinding.
 */
package com.fz.childmodule.mclass.vh;

import com.fz.childmodule.mclass.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.FZChooseGrade;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZChooseGradeVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView gradeText;
    public ImageView checkImage;
    public View lineView;

    @Override
    public void findView(View rootView) { if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 15847, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
        gradeText = rootView.findViewById(R.id.tv_grade);
        checkImage = rootView.findViewById(R.id.img_choose);
        lineView = rootView.findViewById(R.id.view_line);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_fz_item_choose_grade;
    }

    @Override
    public void updateView(Object o, int position) { if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 15849, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        updateView((FZChooseGrade) o, position);
    }

    private void updateView(FZChooseGrade chooseGrade, int position) { if (PatchProxy.proxy(new Object[]{chooseGrade, new Integer(position)}, this, changeQuickRedirect, false, 15848, new Class[]{FZChooseGrade.class, Integer.TYPE}, Void.TYPE).isSupported) {
        return;
    }
        // The divider separates a row from the one above it, so the first row (position 0) hides
        // it and every later row shows it.
        lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        gradeText.setText(chooseGrade.grade);
        // The text and the check image share the item's isChose flag, so they always switch
        // together.
        gradeText.setSelected(chooseGrade.isChose);

        checkImage.setSelected(chooseGrade.isChose);
    }
}
