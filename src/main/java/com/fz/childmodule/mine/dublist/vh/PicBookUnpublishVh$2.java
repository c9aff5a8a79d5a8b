package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.PicBookUnPublishFragment;
import com.fz.childmodule.mine.dublist.PicBookUnPublishFragment$1$1;
import com.fz.childmodule.mine.dublist.contract.PicBookUnPublishContract;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Submit click: outside edit mode it publishes the item; in edit mode it toggles the item's
 * selection instead.
 */
public class PicBookUnpublishVh$2 implements android.view.View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PicBookUnpublishVh this$0;
    public final PicBookUnpublish val$item;

    public PicBookUnpublishVh$2(PicBookUnpublishVh picBookUnpublishVh, PicBookUnpublish picBookUnpublish) {
        this.this$0 = picBookUnpublishVh;
        this.val$item = picBookUnpublish;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17846, new Class[]{View.class}, Void.TYPE).isSupported) {
            PicBookUnPublishFragment$1$1 listener = (PicBookUnPublishFragment$1$1) this.this$0.listener;
            PicBookUnpublish item = this.val$item;
            if (!PatchProxy.proxy(new Object[]{item}, listener, PicBookUnPublishFragment$1$1.changeQuickRedirect, false, 17500,
                    new Class[]{PicBookUnpublish.class}, Void.TYPE).isSupported) {
                PicBookUnPublishFragment fragment = listener.this$1.this$0;
                if (!fragment.isEditMode) {
                    ((PicBookUnPublishContract.Presenter) fragment.mPresenter).publishPicBook(item);
                } else {
                    // edit mode: toggle selection and recount selected items
                    item.isSelected ^= true;
                    // The count is rebuilt from the whole list instead of adding or subtracting
                    // one, so it cannot drift from the selection flags.
                    fragment.selectedCount = 0;
                    for (int i = 0; i < fragment.dataList.size(); i++) {
                        if (fragment.dataList.get(i).isSelected) {
                            fragment.selectedCount++;
                        }
                    }
                    // Redraws the rows so the select buttons show the new state before the
                    // fragment is told the selection changed.
                    PicBookUnPublishFragment.refreshAdapter(fragment);
                    if (!PatchProxy.proxy(new Object[]{fragment}, null, PicBookUnPublishFragment.changeQuickRedirect, true,
                            17493, new Class[]{PicBookUnPublishFragment.class}, Void.TYPE).isSupported) {
                        fragment.onSelectChanged();
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
