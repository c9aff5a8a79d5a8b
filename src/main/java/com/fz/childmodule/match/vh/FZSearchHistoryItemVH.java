/*
 * Binds one saved search-history record to a row that shows only its keyword text; findView caches
 * the TextView and updateView fills it from a PickSearchHistory.
 */
package com.fz.childmodule.match.vh;

import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.childmodule.match.database.PickSearchHistory;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZSearchHistoryItemVH extends FZBaseViewHolder {
    public TextView keywordView;

    /**
     * 找到view
     */
    @Override
    public void findView(View root) {
        keywordView = root.findViewById(R.id.mTvKeywrold);
    }

    /**
     * 获取layout资源id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_search_history;
    }

    /**
     * 更新ui
     */
    @Override
    public void updateView(Object data, int pos) {
        // The data passed in must be a PickSearchHistory, or the cast throws ClassCastException.
        PickSearchHistory item = (PickSearchHistory) data;
        keywordView.setText(item.keyword);
    }
}
