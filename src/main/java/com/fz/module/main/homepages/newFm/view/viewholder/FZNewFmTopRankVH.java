/*
 * Shows one ranking card in the horizontal strip: a card sized from the screen width that holds a
 * vertical list of FZNewFmTopRankItemVH rows. findView sizes the card, builds the inner adapter
 * with a row click handler and attaches it. updateView gives that adapter at most the first ten
 * audio entries. Tapping a row opens the course detail for that audio, behind the same fast-click
 * guard as the single radio row. No click event is tracked here, and an empty title is passed.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.ProviderManager;
import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.fz.module.main.homepages.newFm.model.FZTopRankFmItemWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZNewFmTopRankVH extends BaseViewHolder<FZTopRankFmItemWrapper> {
    public RecyclerView rankItemRecycler;
    public CommonRecyclerAdapter<FZNewFmAudio.AudioBean> adapter;
    public CardView cardView;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33424, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        cardView = view.findViewById(R.id.card_view);
        rankItemRecycler = view.findViewById(R.id.rv_fm_rank_item);
        // The cast assumes the card's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
        // The multiply runs before the divide so integer math keeps precision; dividing first
        // would give 325 / 375 = 0. A 1080px screen gives 1080 * 325 / 375 = 936px.
        params.width = FZUtils.getScreenWidth(mContext) * 325 / 375;
        cardView.setLayoutParams(params);
        (adapter = new CommonRecyclerAdapter<FZNewFmAudio.AudioBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @NonNull
            @Override
            public BaseViewHolder<FZNewFmAudio.AudioBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 33428, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZNewFmTopRankItemVH();
            }
        }).setOnItemClickListener((clickedView, position) -> {
            // Inside this lambda, this and changeQuickRedirect refer to the outer view holder, not
            // the anonymous adapter.
            if (PatchProxy.proxy(new Object[]{clickedView, new Integer(position)}, this, changeQuickRedirect, false, 33427, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported ) {
                return;
            }
            if(Utils.isFastClick()){
                return;
            }
            // A null item is skipped, so nothing opens.
            FZNewFmAudio.AudioBean bean = adapter.getItem(position);
            if (bean != null) {
                //听力打开点击
                mContext.startActivity(ProviderManager.getInstance().mDubProvider.openFMCourseDetail(mContext, bean.id, "列表",""));
            }
        });
        // The single-argument LinearLayoutManager lays rows out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rankItemRecycler.setLayoutManager(layoutManager);
        rankItemRecycler.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_rank_recycler_item;
    }

    @Override
    public void updateView(FZTopRankFmItemWrapper data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33425, new Class[]{FZTopRankFmItemWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Caps the card at ten rows. With 15 entries, rows 0 to 9 are shown; with 6, the whole
        // list is used. subList returns a view backed by audioList, not a copy.
        if (data.audioList.size() >= 10){
            adapter.setDatas(data.audioList.subList(0, 10));
        }else {
            adapter.setDatas(data.audioList);
        }
    }
}
