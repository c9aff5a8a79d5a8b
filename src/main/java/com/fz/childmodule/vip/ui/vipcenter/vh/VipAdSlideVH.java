package com.fz.childmodule.vip.ui.vipcenter.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.childmodule.vip.data.javabean.VipAdBean;
import com.fz.childmodule.vip.data.javabean.VipModuleDataItem;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.List;

/**
 * Row of the VIP centre's "vip" module: its ads side by side in a horizontal slide. A click goes
 * to the listener, which by default opens the ad's url.
 */
public class VipAdSlideVH extends BaseViewHolder<Object> {

    public interface VipAdClickListener {
        default void onAdClick(VipAdBean ad) {
            String url = !TextUtils.isEmpty(ad.scheme_url) ? ad.scheme_url : ad.url;
            if (!TextUtils.isEmpty(url)) {
                GlobalRouter.getInstance().startWebViewActivity(url);
            }
        }
    }

    public VipAdClickListener listener;
    public LinearLayout mLayoutAds;

    public VipAdSlideVH(VipAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View getDataBindingRoot(Context context, ViewGroup parent) {
        HorizontalScrollView root = new HorizontalScrollView(context);
        root.setHorizontalScrollBarEnabled(false);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout ads = new LinearLayout(context);
        ads.setTag("ads");
        ads.setOrientation(LinearLayout.HORIZONTAL);
        int padding = FZUtils.dpToPx(context, 15);
        ads.setPadding(padding, padding / 2, padding, padding / 2);
        root.addView(ads);
        return root;
    }

    @Override
    public void findView(View convertView) {
        mLayoutAds = convertView.findViewWithTag("ads");
    }

    @Override
    public int getLayoutResId() {
        // The row is built in getDataBindingRoot.
        return 0;
    }

    @Override
    public void updateView(Object data, int position) {
        mLayoutAds.removeAllViews();
        if (!(data instanceof VipModuleDataItem)) {
            return;
        }
        List<VipAdBean> ads = ((VipModuleDataItem) data).vip_ad;
        if (ads == null) {
            return;
        }
        int width = FZUtils.dpToPx(mContext, 160);
        int height = FZUtils.dpToPx(mContext, 80);
        int margin = FZUtils.dpToPx(mContext, 8);
        for (final VipAdBean ad : ads) {
            ImageView image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            params.rightMargin = margin;
            mLayoutAds.addView(image, params);
            ChildImageLoader.getInstance().loadImage(mContext, image, ad.pic);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAdClick(ad);
                    }
                }
            });
        }
    }
}
