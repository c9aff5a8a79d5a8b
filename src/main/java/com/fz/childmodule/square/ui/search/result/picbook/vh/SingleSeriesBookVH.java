/*
 * Row holder for one picture-book series in the search list, with the same four views and layout
 * as SinglePicBookVH. updateView casts the bound item to
 * SearchPicBookEntity.illustrationSeriesSingle and passes it to the private overload, which fills
 * the title, an age subtitle, the description and the cover. Binding any other type throws
 * ClassCastException.
 */
package com.fz.childmodule.square.ui.search.result.picbook.vh;

import com.fz.childmodule.square.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.square.ui.search.result.picbook.bean.SearchPicBookEntity;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class SingleSeriesBookVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView subTitleView;
    public TextView contentView;
    public ImageView coverView;

    @Override
    public int getLayoutResId() {
        // Points at the same layout resource as SinglePicBookVH, so edits to that layout affect
        // both row types.
        return R.layout.child_square_fragment_picbook_seach_result;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21377, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        coverView = view.findViewById(R.id.iv_cover);
        contentView = view.findViewById(R.id.tv_content);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 21379, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SearchPicBookEntity.illustrationSeriesSingle singleSeries = (SearchPicBookEntity.illustrationSeriesSingle) o;
        updateView(singleSeries,position);
    }

    /**
     * Expects findView to have run first, because all four views written here are null until then.
     */
    private void updateView(SearchPicBookEntity.illustrationSeriesSingle singleSeries, int position) {
        if (PatchProxy.proxy(new Object[]{singleSeries, new Integer(position)}, this, changeQuickRedirect, false, 21378, new Class[]{SearchPicBookEntity.illustrationSeriesSingle.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(singleSeries.title);
        // The subtitle is the fixed "适用年龄: " prefix followed by fit_age_desc; illustration_num and
        // is_vip are not shown in this row.
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("适用年龄: "),singleSeries.fit_age_desc,subTitleView);
        contentView.setText(singleSeries.description);
        ChildImageLoader.getInstance().loadImage(mContext, coverView, singleSeries.pic);

    }
}
