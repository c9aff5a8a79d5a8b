package com.fz.childmodule.vip.ui.pacakgeList;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * Row of the package list: "SVIP"/"VIP" tag and title on the left, price on the right, the
 * package's introduction below.
 */
public class VipPackageVH extends BaseViewHolder<VipPackage> {
    public TextView mTvTitle;
    public TextView mTvPrice;
    public TextView mTvDesc;

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        int padding = FZUtils.dpToPx(context, 15);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setTag("title");
        title.setTextSize(16);
        line.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView price = new TextView(context);
        price.setTag("price");
        price.setTextSize(16);
        line.addView(price);
        root.addView(line);
        TextView desc = new TextView(context);
        desc.setTag("desc");
        desc.setTextSize(12);
        root.addView(desc);
        return root;
    }

    @Override
    public void findView(View convertView) {
        mTvTitle = convertView.findViewWithTag("title");
        mTvPrice = convertView.findViewWithTag("price");
        mTvDesc = convertView.findViewWithTag("desc");
    }

    @Override
    public int getLayoutResId() {
        // The row is built in getDataBindingRoot.
        return 0;
    }

    @Override
    public void updateView(VipPackage data, int position) {
        if (data == null) {
            return;
        }
        mTvTitle.setText((data.type ? "SVIP " : "VIP ") + (data.title == null ? "" : data.title));
        mTvPrice.setText(TextUtils.isEmpty(data.price) ? "" : "¥" + data.price);
        mTvDesc.setText(data.desc == null ? "" : data.desc);
        mTvDesc.setVisibility(TextUtils.isEmpty(data.desc) ? View.GONE : View.VISIBLE);
    }
}
