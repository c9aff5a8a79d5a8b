/*
 * Reuses PicBookHotRankFragment to list the shows for one illustration. newInstance wires a
 * PicBookSupportPresenter with a null second argument and the illustration id, and rows are drawn
 * by BookDetailRankItemVH, given false and this fragment. A click on a row that is not marked
 * empty opens the show's detail page, tells the presenter through addViews and sends a
 * "picturebook_showlist_click" tracking event.
 */
package com.fz.childmodule.picbook.ui;

import android.view.View;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.data.bean.RankItem;
import com.fz.childmodule.picbook.ui.presenter.PicBookSupportPresenter;
import com.fz.childmodule.picbook.vh.BookDetailRankItemVH;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

public class PicBookSupRankFragment extends PicBookHotRankFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static PicBookSupRankFragment newInstance(String illustrationId) {
        PatchProxyResult patch = PatchProxy.proxy(new Object[]{illustrationId}, null, changeQuickRedirect, true, 20930, new Class[]{String.class}, PicBookSupRankFragment.class);
        if (patch.isSupported) {
            return (PicBookSupRankFragment) patch.result;
        }
        PicBookSupRankFragment fragment = new PicBookSupRankFragment();
        // The presenter must attach itself to the fragment in its constructor, because the
        // reference is not kept.
        new PicBookSupportPresenter(fragment, null, illustrationId);
        return fragment;
    }

    @Override
    public BaseViewHolder<RankItem> createViewHolder() {
        PatchProxyResult patch = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20932, new Class[0], BaseViewHolder.class);
        if (patch.isSupported) {
            return (BaseViewHolder<RankItem>) patch.result;
        }
        return new BookDetailRankItemVH(false, this);
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(position)}, this, changeQuickRedirect, false, 20931, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Rows flagged isEmpty are filler and ignore clicks.
            if (mPresenter.getDataList().get(position).isEmpty) {
                return;
            }
            // The show id selects the page; the null argument and the fixed title string go
            // through unchanged.
            PicBookWeexEntryActivity.createJumpByShowId(mActivity, mPresenter.getDataList().get(position).id, null, "绘本详情").jump();
            // Runs only after the jump has been started, with the same position.
            this.mPresenter.addViews(position);
            // The cast assumes every element of the data list is a RankItem.
            RankItem rankItem = (RankItem) this.mPresenter.getDataList().get(position);
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("picturebook_id", rankItem.illustration_id);
            properties.put("picturebook_title", rankItem.illustration.title);
            properties.put("show_id", rankItem.id);
            properties.put("author_id", rankItem.uid);
            properties.put("click_location", "播放");
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_showlist_click", properties);
        } catch (Exception e) {
        }
    }
}
