/*
 * Landscape variant of the category card. It keeps the parent's updateView flow but uses landscape
 * layouts, fills rows of five books through LandHomeBookLineVH, and opens LandPicThemeActivity
 * from show-more.
 */
package com.fz.childmodule.picbook.vh;

import android.view.LayoutInflater;
import android.view.View;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.ui.LandPicThemeActivity;

import java.util.List;

public class LandHomeBookLineCategoryVH extends HomeBookLineCategoryVH {

    public LandHomeBookLineCategoryVH(String source)
    {
        super(source);
    }

    /**
     * Row one gets items 0 to 4 and row two gets items 5 to 9. For example, 7 items give rows of 5
     * and 2; items beyond the tenth are not shown.
     */
    @Override
    public void bindItems(List<PicBookHomeItem> list) {
        line1Layout.setVisibility(View.VISIBLE);
        LandHomeBookLineVH lineVH = new LandHomeBookLineVH(source);
        lineVH.bindView(LayoutInflater.from(mContext).inflate(R.layout.land_picbook_vh_home_book_line, line1Layout, false));
        lineVH.setItems(list.subList(0, Math.min(5, list.size())), 0);
        line1Layout.addView(lineVH.getItemView());

        if (list.size() > 5) {
            line2Layout.setVisibility(View.VISIBLE);
            lineVH = new LandHomeBookLineVH(source);
            lineVH.bindView(LayoutInflater.from(mContext).inflate(R.layout.land_picbook_vh_home_book_line, line2Layout, false));
            lineVH.setItems(list.subList(5, Math.min(10, list.size())), 0);
            line2Layout.addView(lineVH.getItemView());
        } else {
            line2Layout.removeAllViews();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.land_picbook_vh_home_book_category;
    }

    /**
     * Passes the same arguments as the parent, including 1 or 2 from mShowReadList, but opens the
     * landscape theme screen.
     */
    @Override
    public void openTheme(PicBookHomeCategory.IllustrationListsBean bean) {
        LandPicThemeActivity.createJump(mContext, bean.theme_title, bean.difficulty_id, bean.id,source,bean.mShowReadList ? 1 : 2).start();
    }
}
