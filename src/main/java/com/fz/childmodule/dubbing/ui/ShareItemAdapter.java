/*
 * Binds a list of ShareItem entries to the share grid and builds every row with a ShareItemVH.
 */
package com.fz.childmodule.dubbing.ui;

import com.fz.childmodule.dubbing.pubsuc.view.ShareItem;
import com.fz.childmodule.dubbing.pubsuc.view.ShareItemVH;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class ShareItemAdapter extends CommonRecyclerAdapter<ShareItem> {
    public ShareItemAdapter(InsClickWorkPublishSucFragment fragment, List<ShareItem> items) {
        super(items);
    }

    @Override
    public BaseViewHolder<ShareItem> createViewHolder(int viewType) {
        return new ShareItemVH();
    }
}
