/*
 * Handles the result of the difficulty-level request started by
 * PicAllBookPresenter.loadDifficulty. On success it chooses one difficulty: the one saved in
 * PicBookPrefer if the server still returns it, else the first item the server flags as selected,
 * else the first item. It flags only items with that id, copies the list into the presenter's
 * difficultyItems and asks the presenter to load books for it. Failures are ignored, so the
 * presenter's lists keep their previous contents.
 */
package com.fz.childmodule.picbook.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.picbook.data.bean.PicBookDiffculty;
import com.fz.childmodule.picbook.utils.PicBookPrefer;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.List;

public class PicAllBookPresenter$1 extends FZNetBaseSubscriber<FZResponse<List<PicBookDiffculty>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Owning presenter, whose difficultyItems and loadIllustrations this callback uses.
     */
    public final PicAllBookPresenter presenter;

    public PicAllBookPresenter$1(PicAllBookPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 接口调用成功
     */
    @Override
    public void onSuccess(FZResponse<List<PicBookDiffculty>> listFZResponse) {
        if (PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 20961, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSuccess(listFZResponse);
        String lastDifficulty = PicBookPrefer.getInstance().getLastDifficulty();
        boolean exist = false;
        // Linear scan for the saved id among the returned ids; exist stays false when the list is
        // empty.
        Iterator it = listFZResponse.data.iterator();
        while (true) {
            if (it.hasNext()) {
                if (((PicBookDiffculty) it.next()).id.equals(lastDifficulty)) {
                    exist = true;
                    break;
                }
            } else {
                break;
            }
        }
        // For example, a saved "5" with returned ids "3" and "5" keeps "5", while a saved "9"
        // falls back to the server's flag. An empty saved id or "0" also falls back.
        if (!exist || TextUtils.isEmpty(lastDifficulty) || "0".equals(lastDifficulty)) {
            lastDifficulty = null;
            for (int i = 0; i < listFZResponse.data.size(); i++) {
                PicBookDiffculty difficulty = listFZResponse.data.get(i);
                if (difficulty.isTagSelected()) {
                    lastDifficulty = difficulty.id;
                    break;
                }
            }
        }
        // Reached when no server item is flagged; the first item is forced on, so an empty list
        // throws IndexOutOfBoundsException here.
        if (TextUtils.isEmpty(lastDifficulty)) {
            PicBookDiffculty first = listFZResponse.data.get(0);
            first.setTagSelected(true);
            lastDifficulty = first.id;
        }
        // Clears the server's flags on every other item, so only items whose id equals the chosen
        // one end up flagged; duplicate ids would each be flagged.
        for (int i = 0; i < listFZResponse.data.size(); i++) {
            PicBookDiffculty diffculty = listFZResponse.data.get(i);
            if (diffculty.id.equals(lastDifficulty)) {
                diffculty.setTagSelected(true);
                lastDifficulty = diffculty.id;
            } else {
                diffculty.setTagSelected(false);
            }
        }
        // Contents are replaced in place, so callers holding the list from getDifficultyItems see
        // the new items.
        this.presenter.difficultyItems.clear();
        this.presenter.difficultyItems.addAll(listFZResponse.data);
        this.presenter.loadIllustrations(lastDifficulty);
    }

    /**
     * 接口调用失败
     */
    @Override
    public void onFail(String msg) {
    }
}
