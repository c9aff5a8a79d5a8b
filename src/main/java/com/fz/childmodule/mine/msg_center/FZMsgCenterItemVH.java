package com.fz.childmodule.mine.msg_center;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.im.IConversation;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One row of the message list: avatar, name, last message, time and the unread count (a "..."
 * badge over 99).
 */
public class FZMsgCenterItemVH extends BaseViewHolder<IConversation> {

    public ImageView mImgHead;
    public TextView mTvName;
    public TextView mTvContent;
    public TextView mTvTime;
    public TextView mTvCount;

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        int padding = FZUtils.dpToPx(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView head = new ImageView(context);
        head.setTag("head");
        int headSize = FZUtils.dpToPx(context, 44);
        root.addView(head, new LinearLayout.LayoutParams(headSize, headSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams textsParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        textsParams.leftMargin = padding;
        root.addView(texts, textsParams);
        TextView name = new TextView(context);
        name.setTag("name");
        name.setTextSize(15);
        name.setSingleLine(true);
        texts.addView(name);
        TextView content = new TextView(context);
        content.setTag("content");
        content.setTextSize(13);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(content);

        LinearLayout side = new LinearLayout(context);
        side.setOrientation(LinearLayout.VERTICAL);
        side.setGravity(Gravity.END);
        root.addView(side);
        TextView time = new TextView(context);
        time.setTag("time");
        time.setTextSize(11);
        side.addView(time);
        TextView count = new TextView(context);
        count.setTag("count");
        count.setTextSize(10);
        count.setTextColor(Color.WHITE);
        count.setGravity(Gravity.CENTER);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(context.getResources().getColor(R.color.c10));
        count.setBackground(badge);
        int badgeSize = FZUtils.dpToPx(context, 15);
        LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(badgeSize, badgeSize);
        countParams.gravity = Gravity.END;
        side.addView(count, countParams);
        return root;
    }

    @Override
    public void findView(View convertView) {
        mImgHead = convertView.findViewWithTag("head");
        mTvName = convertView.findViewWithTag("name");
        mTvContent = convertView.findViewWithTag("content");
        mTvTime = convertView.findViewWithTag("time");
        mTvCount = convertView.findViewWithTag("count");
    }

    @Override
    public int getLayoutResId() {
        // The row is built in getDataBindingRoot.
        return 0;
    }

    @Override
    public void updateView(IConversation data, int position) {
        if (data == null) {
            return;
        }
        if (data instanceof FZSystemMsg && TextUtils.isEmpty(data.getHeadUrl())) {
            mImgHead.setImageResource(R.mipmap.ic_launcher);
        } else {
            ChildImageLoader.getInstance().loadAvatar(mContext, mImgHead, data.getHeadUrl());
        }
        mTvName.setText(data.getName());
        mTvContent.setText(data.getContent());
        mTvTime.setText(data.getTime() > 0
                ? new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(data.getTime() * 1000))
                : "");
        int count = data.getUnReadCount();
        if (count <= 0) {
            mTvCount.setVisibility(View.GONE);
        } else {
            mTvCount.setVisibility(View.VISIBLE);
            if (count > 99) {
                mTvCount.setText("");
                mTvCount.setBackground(new FZMorePointDrawable(mContext));
            } else {
                mTvCount.setText(String.valueOf(count));
            }
        }
    }
}
