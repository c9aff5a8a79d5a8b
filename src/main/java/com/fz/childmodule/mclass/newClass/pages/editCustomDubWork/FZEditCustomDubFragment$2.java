/*
 * RecyclerView adapter for the work items, built by the fragment on the presenter's list. Each
 * holder's callbacks start playback through the shared player and toggle the item's
 * isPlayingOriginal flag. onDelete is forwarded to the presenter's selectItem. The fragment
 * reference gives the callbacks access to the adapter and the presenter.
 */
package com.fz.childmodule.mclass.newClass.pages.editCustomDubWork;

import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.model.FZCustomDubWorkItem;
import com.fz.childmodule.mclass.newClass.pages.editCustomDubWork.vh.FZPublishCustomDubItemVH;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZEditCustomDubFragment$2 extends CommonRecyclerAdapter<FZCustomDubWorkItem> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZEditCustomDubFragment fragment;

    public FZEditCustomDubFragment$2(FZEditCustomDubFragment fragment, List<FZCustomDubWorkItem> datas) {
        super(datas);
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same constant type, so createViewHolder always builds the same kind
        // of holder.
        return -1;
    }

    @Override
    public BaseViewHolder createViewHolder(int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 9926, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZPublishCustomDubItemVH(new FZPublishCustomDubItemVH.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPlaying(final FZCustomDubWorkItem item) {
                // Plays the local recording path and falls back to audio_path when it is null. The
                // flag is passed before it is flipped, so the first tap passes false and leaves
                // the flag true.
                FZStaticAudioPlayer.getInstance().play(item.audio_path_local != null ? item.audio_path_local : item.audio_path, item.isPlayingOriginal, new FZEditCustomDubFragment$2$1$1(FZEditCustomDubFragment$2.this, item));
                item.isPlayingOriginal = !item.isPlayingOriginal;
                // Redraws every row after the flag change.
                FZEditCustomDubFragment$2.this.fragment.adapter.notifyDataSetChanged();
            }

            @Override
            public void onChangeShowStatus(FZCustomDubWorkItem item) {
            }

            @Override
            public void onDelete(FZCustomDubWorkItem item) {
                ((FZEditCustomDubContract.Presenter) FZEditCustomDubFragment$2.this.fragment.mPresenter).selectItem(item);
            }
        });
    }
}
