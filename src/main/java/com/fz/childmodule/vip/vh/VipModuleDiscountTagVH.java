/*
 * Holder for one category tag. It loads the category picture through the avatar loader and sets
 * the title text. The text is styled as checked (rounded background, gold color, bold) or
 * unchecked (white background, normal weight) according to isChecked.
 */
package com.fz.childmodule.vip.vh;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.base.MyBaseViewHolder;
import com.fz.childmodule.vip.data.javabean.VipHomeCategory;
import com.fz.childmodule.vip.utils.image.MyImageLoader;
import com.meituan.robust.ChangeQuickRedirect;

public class VipModuleDiscountTagVH extends MyBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ImageView tagImage;
    public TextView tagText;

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_vh_vipmodule_discount_tag;
    }

    @Override
    public void bind(Object item, int position) {
        updateView((VipHomeCategory) item, position);
    }

    private void updateView(VipHomeCategory item, int position) {
        MyImageLoader.getInstance().loadAvatar(mContext, tagImage, item.pic);
        tagText.setText(item.title);
        // Both branches set the background, color and typeface, so a reused holder never keeps the
        // other state's style.
        if (item.isChecked) {
            tagText.setBackgroundResource(R.drawable.module_viparea_bg_cx_radius_360dp);
            tagText.setTextColor(mContext.getResources().getColor(R.color.module_viparea_c38));
            tagText.setTextColor(Color.parseColor("#F0B23E"));
            tagText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tagText.setBackgroundColor(Color.WHITE);
            tagText.setTextColor(mContext.getResources().getColor(R.color.lib_childbase_c3));
            tagText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Must run before bind, because updateView writes straight to tagImage and tagText.
     */
    @Override
    public void findView(View itemView) {
        tagImage = itemView.findViewById(R.id.mImageTag);
        tagText = itemView.findViewById(R.id.mTvTag);
        ImageView markView = itemView.findViewById(R.id.mImageChecked);

    }
}
