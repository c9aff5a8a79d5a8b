package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.PicBookPublishedFragment;
import com.fz.childmodule.mine.dublist.PicBookPublishedFragment$2$1;
import com.fz.childmodule.mine.dublist.PicBookPublishedFragment$2$1$1;
import com.fz.childmodule.mine.personhome.person_picture.FZPictureBook;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PicBookShowItemVH$2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookShowItemVH holder;
    public final FZPictureBook book;

    public PicBookShowItemVH$2(PicBookShowItemVH holder, FZPictureBook book) {
        this.holder = holder;
        this.book = book;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17829, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        PicBookPublishedFragment$2$1 fragmentListener = (PicBookPublishedFragment$2$1) holder.listener;
        if (!PatchProxy.proxy(new Object[]{book}, fragmentListener, PicBookPublishedFragment$2$1.changeQuickRedirect, false, 17449, new Class[]{FZPictureBook.class}, Void.TYPE).isSupported) {
            SimpleDialog dialog = new SimpleDialog(PicBookPublishedFragment.getDialogContext(fragmentListener.this$1.this$0));
            dialog.setMessage("删除的作品在回收箱只保留30天， 确定删除吗？");
            dialog.listener = new PicBookPublishedFragment$2$1$1(fragmentListener, dialog, book);
            dialog.show();
        }
        holder.popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
