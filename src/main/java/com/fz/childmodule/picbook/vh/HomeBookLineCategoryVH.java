/*
 * Binds one home-page category card: a title, an icon, a show-more area and up to two rows of
 * picture books, each row drawn by a nested HomeBookLineVH. updateView stores the bean in
 * currentBean and clears both row containers. It then either collapses the item to zero height
 * when getShowList is empty, or restores WRAP_CONTENT and builds the rows through bindItems. A tap
 * on the show-more area reads currentBean, so updateView must run before the first tap. openTheme
 * and bindItems are overridable, and LandHomeBookLineCategoryVH replaces both.
 */
package com.fz.childmodule.picbook.vh;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeCategory;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.ui.PicThemeActivity;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;

import java.util.List;

public class HomeBookLineCategoryVH extends FZBaseViewHolder implements View.OnClickListener {
    public LinearLayout showMoreLayout;
    public ImageView icon;
    public TextView titleView;
    public FrameLayout line1Layout;
    public FrameLayout line2Layout;

    /**
     * Passed unchanged to every nested row holder and to the theme screen.
     */
    public String source;
    /**
     * Bean from the latest updateView, which may be null; openTheme reads its fields when
     * show-more is tapped.
     */
    public PicBookHomeCategory.IllustrationListsBean currentBean;
    public HomeBookLineCategoryVH(String source)
    {
        this.source = source;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_home_book_category;
    }

    @Override
    public void findView(View itemView) {
        LinearLayout container = itemView.findViewById(R.id.mLayoutContainer);
        showMoreLayout = itemView.findViewById(R.id.mLayoutShowMore);
        icon = itemView.findViewById(R.id.mImgIcon);
        titleView = itemView.findViewById(R.id.mTvCateTitle);
        line1Layout = itemView.findViewById(R.id.mLayoutLine1);
        line2Layout = itemView.findViewById(R.id.mLayoutLine2);
        showMoreLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Returns without doing anything when Utils.isFastClick reports true.
        if (Utils.isFastClick()) return;
        if (v == showMoreLayout) {
            openTheme(currentBean);
        }
    }

    public void openTheme(PicBookHomeCategory.IllustrationListsBean bean) {
        // The last argument is 1 when mShowReadList is set, otherwise 2.
        PicThemeActivity.createJump(mContext, bean.theme_title, bean.difficulty_id, bean.id,source,bean.mShowReadList ? 1 : 2).start();
    }

    @Override
    public void updateView(Object o, int pos) {
        PicBookHomeCategory.IllustrationListsBean bean = (PicBookHomeCategory.IllustrationListsBean) o;
        currentBean = bean;
        // The rows are cleared before the null and empty check, so a reused holder never keeps
        // rows from an earlier bean even when it returns early.
        line1Layout.removeAllViews();
        line2Layout.removeAllViews();
        // On a null bean or empty data, the title, icon and visibility keep whatever an earlier
        // bind set.
        if (bean == null || Utils.isEmpty(bean.data)){
            return;
        }

        titleView.setText(bean.theme_title);

        List<PicBookHomeItem> list = bean.getShowList();
        if (Utils.isEmpty(list)) {
            // The item is hidden and its height is set to 0, so an empty category takes no space
            // in the list.
            mItemView.setVisibility(View.GONE);
            ViewGroup.LayoutParams lp = mItemView.getLayoutParams();
            lp.height = 0;
            mItemView.setLayoutParams(lp);
        } else {
            ViewGroup.LayoutParams lp = mItemView.getLayoutParams();
            // Undoes a zero-height collapse that an earlier bind of this holder may have applied.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mItemView.setVisibility(View.VISIBLE);

            line1Layout.removeAllViews();
            line2Layout.removeAllViews();
            ChildImageLoader.getInstance().loadImage(mContext, icon, bean.icon);
            bindItems(list);
        }
    }

    /**
     * Row one gets items 0 to 2 and row two gets items 3 to 5. For example, 5 items give rows of 3
     * and 2; 8 items give 3 and 3, and the last two are not shown.
     */
    public void bindItems(List<PicBookHomeItem> list) {
        line1Layout.setVisibility(View.VISIBLE);
        HomeBookLineVH lineVH = new HomeBookLineVH(source);
        // The row is inflated without attaching it to the container, so the addView call below
        // adds it exactly once.
        lineVH.bindView(LayoutInflater.from(mContext).inflate(R.layout.picbook_vh_home_book_line, line1Layout, false));
        lineVH.setItems(list.subList(0, Math.min(3, list.size())), 0);
        line1Layout.addView(lineVH.getItemView());

        if (list.size() > 3) {
            line2Layout.setVisibility(View.VISIBLE);
            lineVH = new HomeBookLineVH(source);
            lineVH.bindView(LayoutInflater.from(mContext).inflate(R.layout.picbook_vh_home_book_line, line2Layout, false));
            lineVH.setItems(list.subList(3, Math.min(6, list.size())), 0);
            line2Layout.addView(lineVH.getItemView());
        } else {
            // Row two stays empty, and its visibility is left as it was.
            line2Layout.removeAllViews();
        }
    }

}
