/*
 * Shows one audio item through a generated data-binding class instead of annotated fields.
 * findView binds the inflated view, prepares one LoaderOptions for the cover and makes the cover
 * square. updateView then casts each item to FZNewFmAudio.AudioBean, and bindAudioBean hands the
 * bean and those options to the binding and applies the course tag. findView must run before
 * updateView, because the bind uses the binding and loaderOptions that findView sets.
 */
package com.fz.childmodule.dubbing.newFm.view.viewholder;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.view.ViewGroup;

import app.util.CommonHelper;

import com.fz.childmodule.dubbing.databinding.MDubFmItemNewSingelFmAudioBinding;
import com.fz.childmodule.dubbing.newFm.model.bean.FZNewFmAudio;
import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZNewFmSingleAudioVH<D extends FZNewFmAudio.AudioBean> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MDubFmItemNewSingelFmAudioBinding binding;
    public LoaderOptions loaderOptions;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5060, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        binding = MDubFmItemNewSingelFmAudioBinding.bindView(view);

        // The options are built once per holder and reused for every bound item. One drawable
        // serves as both placeholder and error image, and CENTER_CROP is listed before ROUND with
        // a 6dp corner radius.
        LoaderOptions loaderOptions = new LoaderOptions();
        loaderOptions.placeholderRes = R.drawable.module_home_img_fm;
        loaderOptions.errorRes = R.drawable.module_home_img_fm;
        loaderOptions.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
        loaderOptions.cornerRadius = FZUtils.dpToPx(mContext, 6);
        this.loaderOptions = loaderOptions;
        ViewGroup.LayoutParams params = binding.coverImage.getLayoutParams();
        // Width and height get the same value from CommonHelper.dividedSpace, which is given the
        // screen width, so the cover stays square.
        params.width = params.height = CommonHelper.dividedSpace(mContext, 48, FZUtils.getScreenWidth(mContext), 3);
        binding.coverImage.setLayoutParams(params);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_fm_item_new_singel_fm_audio;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 5062, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        bindAudioBean((FZNewFmAudio.AudioBean) item, position);
    }

    private void bindAudioBean(FZNewFmAudio.AudioBean audioBean, int position) {
        if (PatchProxy.proxy(new Object[]{audioBean, new Integer(position)}, this, changeQuickRedirect, false, 5061, new Class[]{FZNewFmAudio.AudioBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        binding.setAudioBean(audioBean);
        binding.setLoaderOptions(loaderOptions);
        // executePendingBindings applies the bean and options to the views immediately rather than
        // on a later frame, before the author view is adjusted below.
        binding.executePendingBindings();
        // The author view is made visible again on every bind, before FZCourseTag.applyCourseTag
        // receives it.
        binding.authorView.setVisibility(View.VISIBLE);
        FZCourseTag.applyCourseTag(audioBean, binding.authorView);
    }
}
