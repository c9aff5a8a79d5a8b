/*
 * Binds one row in a payment-method list from a PayWayItem. Each row shows a name, icon and
 * selection mark, plus an optional tag text, description and tag icon. Balance-based methods also
 * show a balance line. findView must run before updateView, which reads every cached view. Each
 * optional view is explicitly shown or hidden on every bind, so a recycled row never keeps a
 * previous item's state. A disabled item is faded and made non-interactive.
 */
package com.fz.childmodule.vip.vh;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.vip.R;
import com.fz.childmodule.vip.data.javabean.PayWayItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class PayWayItemVH extends BaseViewHolder<PayWayItem> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View line;
    public ImageView icon;
    public ImageView tagIcon;
    public TextView description, name, tag, balance;
    public ImageView check;

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 26909, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
        line = itemView.findViewById(R.id.view_line);
        icon = itemView.findViewById(R.id.img_pay_icon);
        name = itemView.findViewById(R.id.tv_pay_name);
        check = itemView.findViewById(R.id.img_check);
        tag = itemView.findViewById(R.id.tv_tag);
        description = itemView.findViewById(R.id.tv_description);
        balance = itemView.findViewById(R.id.tv_my_balance);
        tagIcon = (ImageView) itemView.findViewById(R.id.img_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_viparea_fz_item_pay_way_item;
    }

    @Override
    public void updateView(PayWayItem bean, int position) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 26911, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The body runs only when neither the Object signature nor the PayWayItem signature of
        // updateView is patched.
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 26910, new Class[]{PayWayItem.class, Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The first row has no divider above it, and every later row shows one.
        line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        name.setText(bean.getName());
        // Selection is shown through the check view's selected state rather than by swapping its
        // image.
        check.setSelected(bean.isSelected());
        icon.setImageResource(bean.getIcon());

        // TextUtils.isEmpty treats both null and an empty string as no tag, which hides the view;
        // the same rule applies to the description below.
        if (TextUtils.isEmpty(bean.getTag())) {
            tag.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(bean.getTag());
        }

        if (TextUtils.isEmpty(bean.getDescription())) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(bean.getDescription());
        }
        // A disabled item is drawn at 0.2 alpha and the whole row is disabled; an enabled item is
        // reset to full opacity and re-enabled.
        mItemView.setAlpha(bean.isEnable() ? 1 : 0.2f);
        mItemView.setEnabled(bean.isEnable());

        if (bean.isBalance()) {
            balance.setVisibility(View.VISIBLE);
            // Both cases show the same formatted balance, and only the colour differs: c1 when the
            // balance is enough, c5 when it is not.
            if (bean.isBalanceEnough()) {
                balance.setText(mContext.getString(R.string.module_viparea_float_yuan, bean.getBalance()));
                balance.setTextColor(ContextCompat.getColor(mContext, R.color.lib_childbase_c1));
            } else {
                balance.setText(mContext.getString(R.string.module_viparea_float_yuan, bean.getBalance()));
                balance.setTextColor(ContextCompat.getColor(mContext, R.color.lib_childbase_c5));
            }
        } else {
            // INVISIBLE rather than GONE keeps the balance slot's space, so rows with and without
            // a balance keep the same layout.
            balance.setVisibility(View.INVISIBLE);
        }

        // A tag icon of 0 means no drawable resource, so the icon view is hidden instead of being
        // given an image.
        if (bean.getTagIcon() != 0){
            tagIcon.setVisibility(View.VISIBLE);
            tagIcon.setImageResource(bean.getTagIcon());
        } else {
            tagIcon.setVisibility(View.GONE);
        }
    }
}
