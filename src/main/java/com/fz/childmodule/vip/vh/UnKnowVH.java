/*
 * Placeholder row for item types with no specific view holder: it binds no views and ignores the
 * data.
 */
package com.fz.childmodule.vip.vh;

import android.view.View;
import android.view.ViewGroup;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;

/**
 * description：未知样式
 */
public class UnKnowVH extends MyBaseViewHolder {

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_unknow;
    }

    @Override
    public void findView(View view) {
    }

    @Override
    public void bindData(Object data, int position) {
        // 未知类型的条目压缩为 1px 高
        ViewGroup.LayoutParams params = mItemView.getLayoutParams();
        // Runs on every bind, so a recycled view reused for this type also ends up 1px high.
        params.height = 1;
        mItemView.setLayoutParams(params);
    }
}
