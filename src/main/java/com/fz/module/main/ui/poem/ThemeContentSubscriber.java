/*
 * Receives a first page of theme contents for a HomePoemMoreViewModel, replacing whatever the
 * owner had loaded. A null data list becomes an empty page, each item is marked with the owner's
 * themeType, and loadState is set to 1 even when the page is empty. Unlike the view model's
 * chained load, it leaves natures untouched. Failures are only passed on to the base subscriber.
 */
package com.fz.module.main.ui.poem;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.ui.poem.bean.ThemeContentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ThemeContentSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZICourseVideo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomePoemMoreViewModel owner;

    public ThemeContentSubscriber(HomePoemMoreViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(FZResponse<List<FZICourseVideo>> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34210, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(result);
        // Clearing first discards pages appended earlier, so contentList restarts from this page.
        owner.contentList.clear();
        List<FZICourseVideo> data = result.data != null ? result.data : new ArrayList<FZICourseVideo>();
        // Stamps the owner's current themeType so isAlbum and getTitle answer per theme; data items
        // must be non-null ThemeContentEntity instances.
        for (FZICourseVideo item : data) {
            ((ThemeContentEntity) item).themeType = owner.themeType;
        }
        // contents receives the page list itself, while contentList gets its elements copied in,
        // so later appends to contentList do not alter this page list.
        owner.contents.setValue(data);
        owner.contentList.addAll(data);
        owner.loadState.setValue(1);
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34211, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(msg);
    }
}
