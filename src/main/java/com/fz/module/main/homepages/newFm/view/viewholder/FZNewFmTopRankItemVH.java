/*
 * Shows one audio row inside a ranking card: a rank badge and the title. findView looks up the
 * three views. updateView shows a medal icon on a tinted background for the first three rows of a
 * card flagged isFirst. All other rows show a plain number on a plain background.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.main.R;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZNewFmTopRankItemVH extends BaseViewHolder<FZNewFmAudio.AudioBean> {
    public ConstraintLayout rankLayout;
    public TextView rankText, titleText;
    /**
     * Both arrays are indexed by row position 0 to 2, and entry i here goes with rankIcons[i], so
     * each must keep at least three entries.
     */
    public int[] rankBackgrounds = new int[]{
            R.drawable.bg_corner2dp_f8f5,
            R.drawable.bg_corner2dp_f9fa,
            R.drawable.bg_corner2dp_fcf4};
    public int[] rankIcons = {
            R.drawable.module_home_ic_fm_rank1,
            R.drawable.module_home_ic_fm_rank2,
            R.drawable.module_home_ic_fm_rank3};

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33415, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        rankLayout = view.findViewById(R.id.layout_fm_rank);
        rankText = view.findViewById(R.id.tv_fm_rank);
        titleText = view.findViewById(R.id.tv_fm_rank_title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_fm_hot_rank;
    }

    @Override
    public void updateView(FZNewFmAudio.AudioBean data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33416, new Class[]{FZNewFmAudio.AudioBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position < 3 check also keeps the array index in range. For example, position 2 on
        // the first card shows rankIcons[2] on rankBackgrounds[2], while position 3 falls through
        // and shows "4".
        if(position < 3 && data.isFirst){
            // The text is cleared so a recycled row that showed a number does not draw it over the
            // medal.
            rankText.setText("");
            rankText.setBackgroundResource(rankIcons[position]);
            rankLayout.setBackgroundResource(rankBackgrounds[position]);
        }else {
            // Rows on the first card are numbered from 1. Rows on other cards continue from 6, so
            // position 0 shows "6". The medal icon is cleared from rankText so a recycled view
            // does not keep an old icon.
            rankText.setBackgroundResource(0);
            if (data.isFirst){
                rankText.setText(String.valueOf(position + 1));
            }else {
                rankText.setText(String.valueOf(position + 6));
            }
            // The plain background replaces any medal background left from an earlier bind.
            rankLayout.setBackgroundResource(R.drawable.bg_corner2dp_f8);
        }
        titleText.setText(data.title);
    }
}
