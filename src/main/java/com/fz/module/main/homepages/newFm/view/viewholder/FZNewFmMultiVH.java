/*
 * Renders one audio card in a three-column row. findView binds the data-binding layout, builds the
 * image-loading options once and sets the cover height. bindAudio pushes the audio and options
 * into the binding, then sets padding by column and shows the course tag. FZNewFmMultiVH3 creates
 * these holders directly and calls bindAudio with the column index. updateView is the adapter
 * entry point.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonHelper;

import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.databinding.FzItemNewMultiFmAudioBinding;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZNewFmMultiVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Built once in findView and reused on every bind. The placeholder and error images are the
     * same drawable, cropped to center and then rounded with a 6dp corner radius.
     */
    public LoaderOptions options;
    public FzItemNewMultiFmAudioBinding binding;

    @Override
    public void findView(View containerView) {
        if (PatchProxy.proxy(new Object[]{containerView}, this, changeQuickRedirect, false, 33394, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = FzItemNewMultiFmAudioBinding.bind(containerView);
        LoaderOptions options = new LoaderOptions();
        options.errorResId = options.placeholderResId = R.drawable.module_home_img_fm;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND};
        options.cornerRadius = FZUtils.dpToPx(mContext, 6);
        this.options = options;

        ViewGroup.LayoutParams layoutParams = binding.coverView.getLayoutParams();
        // Only the height is set, from CommonHelper.dividedSpace given 48, the screen width and 3
        // columns. The width stays as the layout declares it.
        layoutParams.height = CommonHelper.dividedSpace(mContext, 48, FZUtils.getScreenWidth(mContext), 3);
        binding.coverView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_new_multi_fm_audio;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 33397, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The data must be an AudioBean; any other type throws ClassCastException here.
        bindAudio((FZNewFmAudio.AudioBean) data, position);
    }

    public void bindAudio(FZNewFmAudio.AudioBean audio, int position) {
        if (PatchProxy.proxy(new Object[]{audio, position}, this, changeQuickRedirect, false, 33395, new Class[]{FZNewFmAudio.AudioBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setAudio(audio);
        binding.setOptions(options);
        // Applies the audio and options to the views now rather than on a later frame, so they are
        // current before the padding and tag below are set.
        binding.executePendingBindings();

        if (!PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 33396, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // spacing depends on the column within the row of three
            int remainder = position % 3;
            // Column 0 gets 8dp on the right, column 1 gets 4dp on each side, column 2 gets 8dp on
            // the left, and each gets 16dp at the bottom. For example, position 4 gives remainder
            // 1, the middle padding.
            if (remainder == 0) {
                mItemView.setPadding(0, 0, FZUtils.dpToPx(mContext, 8), FZUtils.dpToPx(mContext, 16));
            } else if (remainder == 1) {
                mItemView.setPadding(FZUtils.dpToPx(mContext, 4), 0, FZUtils.dpToPx(mContext, 4), FZUtils.dpToPx(mContext, 16));
            } else {
                mItemView.setPadding(FZUtils.dpToPx(mContext, 8), 0, 0, FZUtils.dpToPx(mContext, 16));
            }
        }

        // The tag view is reset to visible on each bind, so state left by a previously bound audio
        // in a reused view does not carry over before showTag handles this audio.
        binding.tagView.setVisibility(View.VISIBLE);
        FZCourseTag.showTag(audio, binding.tagView);
    }
}
