/*
 * Handles a tap on a dubbing row's checkbox. When the holder has a callback and the row is not yet
 * selected, it passes the row position to the choice fragment's presenter through selectItem, then
 * records the click for analytics. Each instance keeps the holder, item and position from the bind
 * that created it.
 */
package com.fz.childmodule.mine.dublist.vh;

import android.view.View;

import com.fz.childmodule.mine.dublist.DubbingListChoiceFragment;
import com.fz.childmodule.mine.dublist.DubbingListChoiceFragment$1;
import com.fz.childmodule.mine.dublist.dubchoice.DubbingListChoiceContract;
import com.fz.childmodule.mine.service.DubbingArt;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemDubChoiceVH$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DubbingArt val$art;
    public final int val$position;
    public final ItemDubChoiceVH this$0;

    public ItemDubChoiceVH$1(ItemDubChoiceVH this$0, DubbingArt dubbingArt, int i) {
        this.this$0 = this$0;
        this.val$art = dubbingArt;
        this.val$position = i;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a loaded Robust patch supports this method, the patch runs instead and only the
        // click tracking follows; both exits call trackViewOnClick, so every tap is recorded.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17816, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        ItemDubChoiceVH.Callback local = this.this$0.listener;
        // A tap on a row that is already selected does nothing, so this path only selects and
        // never deselects; a null listener also skips it.
        if (local != null && !this.val$art.isSelected) {
            int position = this.val$position;
            // The fragment's callback hands the selection to its presenter
            DubbingListChoiceFragment$1 callback = (DubbingListChoiceFragment$1) local;
            if (!PatchProxy.proxy(new Object[]{position}, callback, DubbingListChoiceFragment$1.changeQuickRedirect, false, 17359, new Class[]{int.class}, Void.TYPE).isSupported) {
                ((DubbingListChoiceContract.Presenter) DubbingListChoiceFragment.getPresenter(callback.this$0)).selectItem(position);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
