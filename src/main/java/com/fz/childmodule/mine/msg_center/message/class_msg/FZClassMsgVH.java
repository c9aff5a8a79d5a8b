/*
 * Binds one FZMessageRemindInfo to a list row that shows the sender nickname, the message text,
 * the formatted creation time and a red unread dot. The adapter library inflates the row from
 * getLayoutResId, calls findView to attach the views through ButterKnife, and then calls
 * updateView for each item it shows. updateView depends on findView having run first, because the
 * view fields stay null until then.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZClassMsgVH extends BaseViewHolder<FZMessageRemindInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tvNickName)
    public AppCompatTextView tvNickName;
    @BindView(R2.id.tvMessageDes)
    public AppCompatTextView tvMessageDes;
    @BindView(R2.id.tvMessageTime)
    public AppCompatTextView tvMessageTime;
    @BindView(R2.id.vRedPoint)
    public View vRedPoint;

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_class_msg_vh;
    }

    @Override
    public void findView(View itemView) {
        // If a patch is loaded for this method, PatchProxy reports isSupported and the patched
        // code replaces the body, so the method returns here.
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 18669, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateView(FZMessageRemindInfo messageRemindInfo, int position) {
        // There are two patch checks, one for the Object signature and one for the typed
        // signature, and either one can cut the body short.
        if (PatchProxy.proxy(new Object[]{messageRemindInfo, new Integer(position)}, this, changeQuickRedirect, false, 18671, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (PatchProxy.proxy(new Object[]{messageRemindInfo, new Integer(position)}, this, changeQuickRedirect, false, 18670, new Class[]{FZMessageRemindInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvNickName.setText(messageRemindInfo.nickname);
        tvMessageDes.setText(messageRemindInfo.content);
        // create_time is multiplied by 1000 before it is formatted, so a stored value of
        // 1700000000 reaches the formatter as 1700000000000.
        tvMessageTime.setText(FZUtils.formatDateWithPattern(messageRemindInfo.create_time * 1000, "yyyy-MM-dd HH:mm:ss"));
        // Only status 1 hides the dot. 0 shows it, and so does any other value.
        vRedPoint.setVisibility(messageRemindInfo.status == 1 ? View.GONE : View.VISIBLE);
    }
}
