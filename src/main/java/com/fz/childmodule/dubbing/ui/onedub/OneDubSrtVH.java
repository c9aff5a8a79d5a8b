/*
 * Binds one DubbingSrt to a subtitle row inflated from item_one_dub_srt. It reads the highlighted
 * flag of the OneDubViewModel passed in at construction to pick the text colour. Every row built
 * with the same model therefore shows the same colour.
 */
package com.fz.childmodule.dubbing.ui.onedub;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.databinding.ItemOneDubSrtBinding;
import com.fz.childmodule.dubbing.dub.model.DubbingSrt;
import com.pelbelor.commonadapter.BaseViewHolder;

public class OneDubSrtVH extends BaseViewHolder {
    public ItemOneDubSrtBinding binding;
    public OneDubViewModel viewModel;

    public OneDubSrtVH(OneDubViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void findView(View view) {
        binding = ItemOneDubSrtBinding.bind(view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_one_dub_srt;
    }

    @Override
    public void updateView(Object data, int position) {
        // Any other item type throws ClassCastException here.
        DubbingSrt srt = (DubbingSrt) data;
        updateView(srt, position);
        updateViewByStatus(srt);
    }

    private void updateView(DubbingSrt srt, int position) {
        // split drops trailing empty parts, so the length is 0 only when srtBody holds nothing but
        // line breaks; e.g. "Hi\nthere" gives 2 parts, maxLines 1, and the formatted English is
        // shown. A null srtBody throws.
        int maxLines = srt.srtBody.split("\n").length >= 1 ? 1 : 2;
        if(maxLines == 1){
            binding.tvSrt.setText(srt.getFormatEnglish());
        }
        binding.tvSrt.setTextColor(ContextCompat.getColor(mContext,viewModel.highlighted?R.color.m_dub_whole_c5:R.color.m_dub_whole_c3));
        // Scaling is a draw-time transform, so the text shrinks to 83% without changing the
        // measured row size.
        binding.tvSrt.setScaleX(0.83f);
        binding.tvSrt.setScaleY(0.83f);
    }

    private void updateViewByStatus(DubbingSrt srt) {

    }
}
