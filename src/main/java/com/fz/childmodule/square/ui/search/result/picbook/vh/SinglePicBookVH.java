/*
 * Row holder for one single picture book in the search list. findView looks up the title,
 * subtitle, content and cover views, and updateView casts the bound item to
 * SearchPicBookEntity.illustration and fills those views. The public updateView only casts and
 * hands off to the private overload, so the adapter must bind only illustration items; any other
 * type throws ClassCastException.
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

public class SinglePicBookVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView titleView;
    public TextView subTitleView;
    public TextView contentView;
    public ImageView coverView;
    @Override
    public int getLayoutResId() {
        // Shares this layout with SingleSeriesBookVH, so the four view ids looked up in findView
        // must exist in it for both holders.
        return R.layout.child_square_fragment_picbook_seach_result;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21374, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        titleView = view.findViewById(R.id.tv_title);
        subTitleView = view.findViewById(R.id.tv_sub_title);
        coverView = view.findViewById(R.id.iv_cover);
        contentView = view.findViewById(R.id.tv_content);
    }

    @Override
    public void updateView(Object o, int position) {
        if (PatchProxy.proxy(new Object[]{o, new Integer(position)}, this, changeQuickRedirect, false, 21376, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SearchPicBookEntity.illustration illustration = (SearchPicBookEntity.illustration) o;
        updateView(illustration,position);
    }

    private void updateView(SearchPicBookEntity.illustration illustration, int position) {
        if (PatchProxy.proxy(new Object[]{illustration, new Integer(position)}, this, changeQuickRedirect, false, 21375, new Class[]{SearchPicBookEntity.illustration.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        titleView.setText(illustration.title);
        // The subtitle is the fixed "难度: " prefix followed by difficultyTitle, which CommonHelper
        // sets on subTitleView.
        CommonHelper.setTextBuilderString(CommonHelper.newBuilderOf("难度: "),illustration.difficultyTitle,subTitleView);
        contentView.setText(illustration.description);
        // Loads the cover from the pic URL into coverView, using this holder's context.
        ChildImageLoader.getInstance().loadImage(mContext, coverView, illustration.pic);
    }
}
