/*
 * Shows one banner picture inside the pager built by FZInstituteBannerVH. It loads the picture
 * with rounded corners. On a tap it notifies the listener first and then opens the banner's url in
 * a web view. The pager calls bindBanner directly once the views are found, instead of going
 * through updateView.
 */
package com.fz.childmodule.mclass.vh;

import android.view.View;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZInsMainWorkInfo;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.widget.roudview.RoundImageView;
import com.fz.lib.utils.FZUtils;

/**
 * 顶部的Banner页
 */
public class FZInstituteBannerItemVH extends FZBaseViewHolder implements View.OnClickListener {
    public RoundImageView bannerImage;
    public OnBannerClickListener listener;
    public FZInsMainWorkInfo.Banner banner;

    public interface OnBannerClickListener {
        void onBannerClick();
    }

    public FZInstituteBannerItemVH(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_vh_institute_header_item;
    }

    @Override
    public void findView(View view) {
        bannerImage = view.findViewById(R.id.mRoundImageView);
    }

    @Override
    public void updateView(Object data, int position) {
        bindBanner((FZInsMainWorkInfo.Banner) data, position);
    }

    /**
     * Stores the banner so onClick can read its url later.
     */
    public void bindBanner(FZInsMainWorkInfo.Banner banner, int position) {
        this.banner = banner;
        bannerImage.setOnClickListener(this);
        // The corner radius is 20dp, converted to pixels for the screen density.
        ChildImageLoader.getInstance().loadRoundImage(mContext, bannerImage, banner.pic, FZUtils.dpToPx(mContext, 20));
    }

    @Override
    public void onClick(View v) {
        if (v == bannerImage) {
            // The listener hears about the tap before the web page is opened.
            listener.onBannerClick();
            GlobalRouter.getInstance().startWebViewActivity(banner.url);
        }
    }
}
