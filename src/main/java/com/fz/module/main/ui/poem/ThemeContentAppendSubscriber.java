/*
 * Receives a later page of theme contents for a HomePoemMoreViewModel. A non-empty page is marked
 * with the owner's themeType, appended to owner.contentList, and the whole accumulated list is
 * republished with loadState 1. A null or empty page sets loadState 2 and leaves the list
 * untouched. Failures are only passed on to the base subscriber.
 */
package com.fz.module.main.ui.poem;

import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.fz.module.main.ui.poem.bean.ThemeContentEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ThemeContentAppendSubscriber extends FZNetBaseSubscriber<FZResponse<List<FZICourseVideo>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HomePoemMoreViewModel owner;

    public ThemeContentAppendSubscriber(HomePoemMoreViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(FZResponse<List<FZICourseVideo>> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 34212, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(result);
        if (null != result.data && !result.data.isEmpty()) {
            for (FZICourseVideo item : result.data) {
                ((ThemeContentEntity) item).themeType = owner.themeType;
            }
            owner.contentList.addAll(result.data);
            // Publishes the same growing list instance each time, for example 10 items after the
            // first page and 20 after one append.
            owner.contents.setValue(owner.contentList);
            owner.loadState.setValue(1);
        } else {
            // empty page: nothing more to load
            owner.loadState.setValue(2);
        }
    }

    @Override
    public void onFail(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 34213, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onFail(msg);
    }
}
