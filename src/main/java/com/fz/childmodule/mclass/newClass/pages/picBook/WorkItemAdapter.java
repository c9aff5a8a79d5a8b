/*
 * Binds the presenter's item list to grid cells, giving every cell the same fixed size and
 * forwarding check changes to the presenter.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.vh.CheckPicbookWorkItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class WorkItemAdapter extends CommonRecyclerAdapter<PicBookHomeItem> {
    private final CheckPicbookListFragment fragment;
    private final int itemWidth, itemHeight;

    public WorkItemAdapter(CheckPicbookListFragment fragment, List items, int itemWidth, int itemHeight) {
        super(items);
        this.fragment = fragment;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        // viewType is ignored, so all rows use one holder type; its callback passes the checked
        // count to setVisibilityMode on the presenter.
        return new CheckPicbookWorkItemVH(itemWidth, itemHeight, new CheckPicbookWorkItemVH.Callback() {
            @Override
            public void onItemChecked(int num) {
                CheckPicbookListFragment.presenterOf(fragment).setVisibilityMode(num);
            }
        });
    }
}
