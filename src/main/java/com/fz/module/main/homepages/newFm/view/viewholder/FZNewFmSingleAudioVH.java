/*
 * Renders a single audio item. findView binds the layout, builds the image options once and sizes
 * the cover as a square. bindAudio hands the audio and options to the binding, then shows the
 * course tag. updateView is the adapter entry point and casts its data to AudioBean.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonHelper;

import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.databinding.MMainFmItemNewSingelFmAudioBinding;
import com.fz.module.main.homepages.newFm.model.FZNewFmAudio;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZNewFmSingleAudioVH<D extends FZNewFmAudio.AudioBean> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoaderOptions options;

    public MMainFmItemNewSingelFmAudioBinding binding;

    @Override
    public void findView(View containerView) {
        if (PatchProxy.proxy(new Object[]{containerView}, this, changeQuickRedirect, false, 33406, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = MMainFmItemNewSingelFmAudioBinding.bindView(containerView);
        LoaderOptions options = new LoaderOptions();
        options.errorResId = options.placeholderResId = R.drawable.module_home_img_fm;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND};
        options.cornerRadius = FZUtils.dpToPx(mContext, 6);
        // The placeholder and error images share one drawable, cropped to center and then rounded
        // with a 6dp radius. The options are reused on every bind.
        this.options = options;

        ViewGroup.LayoutParams layoutParams = binding.cover.getLayoutParams();
        // Width and height both take the same dividedSpace result (48, screen width, 3 columns),
        // so the cover is square. The multi card sets only its height.
        layoutParams.height = layoutParams.width = CommonHelper.dividedSpace(mContext, 48, FZUtils.getScreenWidth(mContext), 3);
        binding.cover.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_main_fm_item_new_singel_fm_audio;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 33408, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data that is not an AudioBean throws ClassCastException here.
        bindAudio((FZNewFmAudio.AudioBean) data, position);
    }

    /**
     * Unlike the multi card, no padding depends on position here; position is only passed through.
     */
    protected void bindAudio(FZNewFmAudio.AudioBean audio, int position) {
        if (PatchProxy.proxy(new Object[]{audio, position}, this, changeQuickRedirect, false, 33407, new Class[]{FZNewFmAudio.AudioBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setAudio(audio);
        binding.setOptions(options);
        // Applies the audio and options now, so the views are current before the tag below is set.
        binding.executePendingBindings();

        // The tag text is reset to visible on each bind before showTag handles the current audio,
        // so state from a reused view does not carry over.
        binding.tagText.setVisibility(View.VISIBLE);
        FZCourseTag.showTag(audio, binding.tagText);
    }
}
