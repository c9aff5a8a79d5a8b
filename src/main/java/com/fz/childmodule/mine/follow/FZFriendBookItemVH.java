package com.fz.childmodule.mine.follow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One book friend in the horizontal row of the find-friends page: avatar over nickname.
 */
public class FZFriendBookItemVH extends BaseViewHolder<FZFriendInfo> {
    public ImageView mImgHead;
    public TextView mTvName;

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = FZUtils.dpToPx(context, 8);
        root.setPadding(padding, padding, padding, padding);
        ImageView head = new ImageView(context);
        head.setTag("head");
        int size = FZUtils.dpToPx(context, 50);
        root.addView(head, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(context);
        name.setTag("name");
        name.setTextSize(12);
        name.setSingleLine(true);
        name.setMaxWidth(FZUtils.dpToPx(context, 70));
        root.addView(name);
        return root;
    }

    @Override
    public void findView(View convertView) {
        mImgHead = convertView.findViewWithTag("head");
        mTvName = convertView.findViewWithTag("name");
    }

    @Override
    public int getLayoutResId() {
        // The cell is built in getDataBindingRoot.
        return 0;
    }

    @Override
    public void updateView(FZFriendInfo data, int position) {
        if (data == null) {
            return;
        }
        ChildImageLoader.getInstance().loadAvatar(mContext, mImgHead, data.avatar);
        mTvName.setText(data.nickname);
    }
}
