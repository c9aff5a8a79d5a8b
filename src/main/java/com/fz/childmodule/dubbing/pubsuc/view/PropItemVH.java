/*
 * View holder for one prop cell showing an icon, name, count and an optional member bonus.
 * updateView casts the bound item to Prop, picks the icon from prop.id and fills the text views.
 * It also installs a click listener on the icon that shows a description toast for the same four
 * ids. Each click is reported through SensorsDataAutoTrackHelper.
 */
package com.fz.childmodule.dubbing.pubsuc.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.stage.service.data.Prop;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.compat.FZToast;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PropItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView iconView;
    public TextView nameView;
    public TextView vipNumView;
    public TextView numView;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 6041, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        iconView = itemView.findViewById(R.id.mImageProp);
        nameView = itemView.findViewById(R.id.mTvPropName);
        numView = itemView.findViewById(R.id.mTvPropNum);
        vipNumView = itemView.findViewById(R.id.mTvVipNum);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_view_prop_item;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 6043, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        updateView((Prop) data, position);
    }

    public void updateView(final Prop prop, int position) {
        if (PatchProxy.proxy(new Object[]{prop, new Integer(position)}, this, changeQuickRedirect, false, 6042, new Class[]{Prop.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        nameView.setText(prop.name);

        // Concatenating with "" turns the numeric count into text for setText.
        numView.setText("" + prop.num);

        // Writes the chosen drawable back into prop.resId, changing the bound Prop object. Ids
        // other than 0 to 3 keep whatever resId the prop already had.
        if (prop.id == 0) {
            prop.resId = R.drawable.dub_img_shuijing;
        } else if (prop.id == 1) {
            prop.resId = R.drawable.dub_img_life;
        } else if (prop.id == 2) {
            prop.resId = R.drawable.dub_img_moon;
        } else if (prop.id == 3) {
            prop.resId = R.drawable.dub_img_xuancai;
        }
        // setBackgroundResource is used, not setImageResource, so the drawable fills the view's
        // background.
        iconView.setBackgroundResource(prop.resId);
        // The bonus view is made visible here when extra_num is not 0 and hidden otherwise, so a
        // recycled holder does not keep showing a previous prop's bonus.
        if (prop.extra_num != 0) {
            vipNumView.setVisibility(View.VISIBLE);
            SpannableString spannableString = new SpannableString("会员+" + prop.extra_num);
            // The colour span covers indices 0 to 2, which is only the two-character prefix. For
            // extra_num 5, the text is the prefix followed by "+5", and "+5" keeps the view's
            // default colour.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AE5E00")), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            vipNumView.setText(spannableString);
        } else {
            vipNumView.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, so it captures the prop currently bound rather than
        // one from an earlier position.
        iconView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is still tracked on the early-return path, so every tap is recorded
                // once.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6044, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Each id from 0 to 3 gets its own description toast; other ids show nothing but
                // are still tracked.
                if (prop.id == 0) {
                    FZToast.showShortToast(mContext, "魔法水晶，可用于购买宠物空间的建筑物和装饰物");
                } else if (prop.id == 1) {
                    FZToast.showShortToast(mContext, "生命草，是给小趣合成服饰必不可少的材料，可以在飞船内部换装界面使用");
                } else if (prop.id == 2) {
                    FZToast.showShortToast(mContext, "月光珠，是给小趣合成服饰必不可少的材料，可以在飞船内部换装界面使用");
                } else if (prop.id == 3) {
                    FZToast.showShortToast(mContext, "炫彩胶，是给小趣合成服饰必不可少的材料，可以在飞船内部换装界面使用");
                }
                // Runs after the toast, at the end of onClick, matching the tracking call in the
                // redirect branch.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

}
