/*
 * Row holder for a month header in the class-message list. It inflates
 * module_mine_view_class_msg_head_vh, binds tvDate through ButterKnife and shows the item's
 * clientMonthDes. findView must run before updateView, because tvDate stays null until the bind.
 * Both methods defer to PatchProxy when a patch reports isSupported.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZClassMsgHeadVH extends BaseViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tvDate)
    public AppCompatTextView tvDate;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_class_msg_head_vh;
    }

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18653, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 18655, new Class[]{Object.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The raw item must be an FZMessageRemindInfo or the cast throws. clientMonthDes is filled
        // only on header items built by FZClassMsgPresenter.groupByMonth, as a year-then-month
        // label.
        FZMessageRemindInfo bean = (FZMessageRemindInfo) item;
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 18654, new Class[]{FZMessageRemindInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvDate.setText(bean.clientMonthDes);
    }
}
