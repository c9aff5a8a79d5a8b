/*
 * Handles the treasure-box response requested by FZClockInPresenter.setupAllView. On success it
 * appends the box's medal list to the presenter's courseList, after the sign course that
 * loadSignData put at index 0, and asks the view to refresh its media; a failure goes only to the
 * base subscriber.
 */
package com.fz.module.main.clockIn;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.data.bean.FZTreasureBoxData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FZClockInTreasureBoxSubscriber extends FZNetBaseSubscriber<FZResponse<FZTreasureBoxData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZClockInPresenter presenter;

    public FZClockInTreasureBoxSubscriber(FZClockInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(FZResponse<FZTreasureBoxData> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 32287, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(response);
        FZTreasureBoxData treasureBoxData = response.data;
        // Appends rather than replaces; a reload through loadSignData clears courseList first, so
        // entries don't pile up across those reloads.
        this.presenter.courseList.add(treasureBoxData.getMedalList());
        this.presenter.view.refreshMedia();
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 32288, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        } else {
            super.onFail(msg);
        }
    }
}
