/*
 * Binds one FZSingleFmWrapper radio entry into a list row through data binding. findView creates
 * the binding, the cover image options and a square cover size. updateView needs those fields, so
 * findView must run first. updateView passes the wrapper and options into the binding, sets a
 * click listener (FZNewFmSingleVH$1) that carries this wrapper, and binds the course tag. The
 * listener calls sendClickTrack, which sends the item's id and title as an analytics event.
 */
package com.fz.module.main.homepages.newFm.view.viewholder;

import android.view.View;
import android.view.ViewGroup;

import app.util.CommonHelper;

import com.fz.lib.childbase.utils.FZCourseTag;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.databinding.FzItemNewSingelMoreFmBinding;
import com.fz.module.main.homepages.newFm.model.FZSingleFmWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

/**
 * 单独的大电台放在列表中
 */
public class FZNewFmSingleVH<D extends FZSingleFmWrapper> extends BaseViewHolder<D> {
    public FzItemNewSingelMoreFmBinding binding;
    public static ChangeQuickRedirect changeQuickRedirect;
    public LoaderOptions imageOptions;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33409, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        binding = FzItemNewSingelMoreFmBinding.bind(view);
        LoaderOptions loaderOptions = new LoaderOptions();
        // The same drawable serves as both placeholder and error image, so a failed load looks the
        // same as a cover that is still loading.
        loaderOptions.mErrorResId = loaderOptions.mPlaceholderResId = R.drawable.module_home_img_fm;
        loaderOptions.mTransformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
        // A corner radius of 6dp is converted to pixels for the ROUND transformation.
        loaderOptions.mCornersRadius = FZUtils.dpToPx(mContext, 6);
        imageOptions = loaderOptions;
        ViewGroup.LayoutParams layoutParams = binding.coverView.getLayoutParams();
        int mScreenWidth = FZUtils.getScreenWidth(mContext);
        // Width and height both take the value CommonHelper.dividedSpace derives from the screen
        // width, 48 and 3, so the cover stays square on any screen.
        layoutParams.height = layoutParams.width = CommonHelper.dividedSpace(mContext, 48, mScreenWidth, 3);
        binding.coverView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fz_item_new_singel_more_fm;
    }

    @Override
    public void updateView(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 33410, new Class[]{FZSingleFmWrapper.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        binding.setWrapper(data);
        binding.setOptions(imageOptions);
        // Runs the pending binding expressions now instead of on the next frame, so a recycled row
        // does not show the previous item's data for a frame.
        binding.executePendingBindings();
        // A new listener on each bind stops a recycled row from opening the item it showed before.
        getItemView().setOnClickListener(new FZNewFmSingleVH$1(this, data));

        // Visibility is reset on every bind before FZCourseTag.bindTag handles the tag view.
        binding.extraView.setVisibility(View.VISIBLE);
        FZCourseTag.bindTag(data, binding.extraView);

    }

    void sendClickTrack(FZSingleFmWrapper itemData) {
        if (PatchProxy.proxy(new Object[]{itemData}, this, changeQuickRedirect, false, 33411, new Class[]{FZSingleFmWrapper.class}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("audio_id", itemData.id);
        map.put("audio_title", itemData.title);
        // The map and the "module_name" and "nterbehavior" pairs go to
        // CommonHelper.putPairsAndGetProvider. The track provider of the returned object then
        // sends the map as the event "home_page_course_album".
        CommonHelper.putPairsAndGetProvider(map,"module_name","听力tab","nterbehavior","点击").mTrackProvider.track("home_page_course_album",map);
    }
}
