package com.fz.childmodule.mine.mycenter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.PreferenceHelper;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

/**
 * One cell of a "my center" group grid: the entry's icon above its title. The "activity" entry
 * carries a red dot while the per-uid "is_show_redPoint" flag is set.
 */
public class FZMycenterModuleItemVH extends BaseViewHolder<FZMycenterWrapper.MyCenterModuleBean> {

    public ImageView mImgIcon;
    public TextView mTvTitle;
    public View mRedPoint;

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = FZUtils.dpToPx(context, 8);
        root.setPadding(0, padding, 0, padding);

        FrameLayout iconLayout = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setTag("icon");
        int iconSize = FZUtils.dpToPx(context, 30);
        iconLayout.addView(icon, new FrameLayout.LayoutParams(iconSize, iconSize));
        View point = new View(context);
        point.setTag("point");
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        point.setBackground(dot);
        int pointSize = FZUtils.dpToPx(context, 6);
        iconLayout.addView(point, new FrameLayout.LayoutParams(pointSize, pointSize, Gravity.END | Gravity.TOP));
        root.addView(iconLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setTag("title");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(12);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = FZUtils.dpToPx(context, 4);
        root.addView(title, titleParams);
        return root;
    }

    @Override
    public void findView(View convertView) {
        mImgIcon = convertView.findViewWithTag("icon");
        mTvTitle = convertView.findViewWithTag("title");
        mRedPoint = convertView.findViewWithTag("point");
    }

    @Override
    public int getLayoutResId() {
        // The cell is built in getDataBindingRoot.
        return 0;
    }

    @Override
    public void updateView(FZMycenterWrapper.MyCenterModuleBean data, int position) {
        if (data == null) {
            return;
        }
        mTvTitle.setText(data.title);
        ChildImageLoader.getInstance().loadImage(mContext, mImgIcon, data.icon);
        boolean showPoint = false;
        if ("activity".equals(data.type) && !MineProviderManager.getInstance().mLoginProvider.isGuesterUser()) {
            int uid = MineProviderManager.getInstance().mLoginProvider.getUser().uid;
            showPoint = PreferenceHelper.getInstance(mContext).getBoolean(uid, "is_show_redPoint", false);
        }
        mRedPoint.setVisibility(showPoint ? View.VISIBLE : View.GONE);
    }
}
