/*
 * A grid tile for the "add" slot that only sizes its cover area. The height is derived from the
 * screen width with the same formula IndexMaterialItemVH uses, so this tile lines up with the
 * material tiles around it. updateView casts the item but changes no view.
 */
package com.fz.childmodule.studypark.vh;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.data.javaimpl.IIndexMaterialItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.utils.FZUtils;

public class IndexMaterialAddVH extends FZBaseViewHolder {

    public RelativeLayout coverLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.module_studypark_vh_index_add;
    }

    @Override
    public void findView(View root) {
        coverLayout = (RelativeLayout) root.findViewById(R.id.mLayoutCover);
        ConstraintLayout.LayoutParams coverLayoutParams = (ConstraintLayout.LayoutParams) coverLayout.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // Dividing the per-column width by 0.7133333 makes the cover taller than it is wide. For
        // example, a 214 px column gives (int)(214 / 0.7133333) = 300 px.
        coverLayoutParams.height = (int) (CommonHelper.dividedSpace(mContext, 21, screenWidth, 3) / 0.7133333f);
        coverLayout.setLayoutParams(coverLayoutParams);
    }

    @Override
    public void updateView(Object data, int pos) {
        // The cast still throws for data that is not an IIndexMaterialItem.
        IIndexMaterialItem item = (IIndexMaterialItem) data;
    }
}
