/*
 * Shows one global advertisement image in the landscape home list, with a close button. findView
 * fixes the image size from the screen width; updateView casts the item to HomeCommonAdWrapper,
 * flags the first ad as selected and loads only that first ad with rounded corners. Tapping the
 * image opens the first ad's url in a web view. Tapping close hands the bound position to the
 * OnCloseClickListener given at construction, which is left to remove the row.
 */
package com.fz.module.main.landhomepages.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.CommonHelper;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.fz.module.main.R;
import com.fz.module.main.data.bean.HomeCommonAdWrapper;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局广告
 */
public class LandHomeCommonAdVH extends BaseViewHolder<Object> {

    public ImageView imageContent, closeImage;
    public HomeCommonAdWrapper wrapper;
    public OnCloseClickListener listener;

    public LandHomeCommonAdVH(OnCloseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void findView(View convertView) {
        imageContent = convertView.findViewById(R.id.image_content);
        closeImage = convertView.findViewById(R.id.image_close);

        int sliderWidth = FZUtils.getScreenWidth(mContext) / 3;
        int sliderHeight = sliderWidth / 2;
        final int width = FZUtils.pxToDp(mContext, sliderHeight);
        List<String> datas = new ArrayList<>();

        //固定高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageContent.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        int realWidth = CommonHelper.remainingSpace(mContext, 15, 2, screenWidth);
        layoutParams.width = realWidth;
        // Height follows a 351:70 shape; a 1000 px width gives 1000 * 70 / 351 = 199 after integer
        // truncation.
        layoutParams.height = realWidth * 70 / 351;
        imageContent.setLayoutParams(layoutParams);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_home_land_item_common_ad;
    }

    @Override
    public void updateView(Object it, final int position) {
        wrapper = (HomeCommonAdWrapper) it;

        // Only the first ad is marked selected; nothing in this class reads the flag.
        if (wrapper.common_ad != null && wrapper.common_ad.size() > 0) {
            for(int i = 0; i < wrapper.common_ad.size(); i++) {
                if (i == 0) {
                    wrapper.common_ad.get(i).mIsSelected = true;
                } else {
                    wrapper.common_ad.get(i).mIsSelected = false;
                }
            }
        }

        // With no ads the image is left as is.
        if (FZUtils.isNotEmptyList(wrapper.common_ad)) {
            // Corners are rounded by 6dp converted to pixels.
            ChildImageLoader.getInstance().loadRoundImage(mContext, imageContent,
                    wrapper.common_ad.get(0).pic,
                    FZUtils.dpToPx(mContext, 6));
        }


        imageContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is checked again at click time because the click reads the current
                // wrapper field, which a later bind may have replaced.
                if (FZUtils.isNotEmptyList(wrapper.common_ad)) {
                    GlobalRouter.getInstance().startWebViewActivity(wrapper.common_ad.get(0).url);
                }
            }
        });

        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was last bound.
                listener.onClick(position);
            }
        });

    }

    /**
     * Receives the list position of the ad row whose close button was tapped.
     */
    public interface OnCloseClickListener {
        void onClick(int position);
    }
}
