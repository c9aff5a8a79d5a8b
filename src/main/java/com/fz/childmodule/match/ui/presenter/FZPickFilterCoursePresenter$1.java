/*
 * Handles the reply to the filter-tag request the presenter makes while it has no tags yet. Each
 * tag's checked value is copied into the presenter's params, the tags are stored and shown, and
 * then the first list request starts. A failed or empty reply shows the error state instead, and
 * no list is requested.
 */
package com.fz.childmodule.match.ui.presenter;

import android.text.TextUtils;

import com.fz.childmodule.match.data.javabean.FZCourseFilterTag;
import com.fz.childmodule.match.vh.FZFilterTagVH;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FZPickFilterCoursePresenter$1 extends FZNetBaseSubscriber<FZResponse<List<FZCourseFilterTag>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZPickFilterCoursePresenter presenter;

    public FZPickFilterCoursePresenter$1(FZPickFilterCoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9169, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.view.showError();
    }

    @Override
    public void onSuccess(FZResponse<List<FZCourseFilterTag>> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9170, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        // An empty tag list goes to showError rather than to requestList, because with no tags
        // requestList would only fetch tags again.
        if (response.data != null && response.data.size() > 0) {
            this.presenter.filterTags.clear();
            // A "role" entry already in params decides two things: whether the level reset below
            // happens, and whether the role tag is forced to "4".
            boolean fromMaster = this.presenter.params.get("role") != null;
            if (!TextUtils.isEmpty(this.presenter.levelId)) {
                for (FZCourseFilterTag tag : response.data) {
                    if (tag.key.equals("level")) {
                        // With a levelId set and no role in params, the first "level" tag's
                        // checked value is reset to "0" before it is copied into params.
                        if (!fromMaster) {
                            tag.checked = "0";
                        }
                        // 只处理第一个 level 标签
                        break;
                    }
                }
            }
            for (FZCourseFilterTag tag : response.data) {
                if (tag.key.equals("role") && fromMaster) {
                    tag.checked = "4";
                }
                // putParam also sets firstPage back to true, so the requestList(false) below
                // cancels earlier calls and shows loading.
                this.presenter.putParam(tag.key, tag.checked);
            }
            this.presenter.filterTags.addAll(response.data);
            this.presenter.view.showFilterTags(FZFilterTagVH.buildDefaultName(this.presenter.filterTags));
            this.presenter.requestList(false);
        } else {
            this.presenter.view.showError();
        }
    }
}
