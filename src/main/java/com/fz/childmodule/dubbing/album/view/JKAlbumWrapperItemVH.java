/*
 * Shows one album in a course list. findView caches the cover, title, description and price views,
 * and updateView casts each item to an album and fills them. The constructor injects the tracking
 * provider through ARouter before any bind. Each bind sends an exposure event for the album and
 * sets a click listener that logs a click and opens the album's detail screen.
 */
package com.fz.childmodule.dubbing.album.view;

import com.fz.childmodule.dubbing.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.dubbing.album.model.JKAlbum;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;

/**
 * @desc Album item in the course list
 */
public class JKAlbumWrapperItemVH extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView cover;
    public TextView title;

    /**
     * Filled by the ARouter inject call in the constructor; it may be null, so each track call
     * checks it first.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider trackProvider;

    public JKAlbumWrapperItemVH() {
        ARouter.getInstance().inject(this);
    }

    public TextView describe;
    public TextView priceText;
    public TextView price;
    public TextView originPrice;

    @Override
    public void findView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2058, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both patch checks must decline before the six views are looked up in the wrapper layout.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2060, new Class[]{View.class}, Void.TYPE).isSupported) {
            cover = view.findViewById(R.id.cover);
            title = view.findViewById(R.id.title);
            describe = view.findViewById(R.id.describe);
            priceText = view.findViewById(R.id.price_text);
            price = view.findViewById(R.id.price);
            originPrice = view.findViewById(R.id.orgin_price);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m_dub_vh_jk_album_wrapper_item;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 2061, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        JKAlbum jkAlbum = (JKAlbum) item;
        update(jkAlbum, position);
    }

    private void update(final JKAlbum jkAlbum, int position) {
        if (PatchProxy.proxy(new Object[]{jkAlbum, new Integer(position)}, this, changeQuickRedirect, false, 2059, new Class[]{JKAlbum.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        LoaderOptions options = new LoaderOptions();
        options.cornerRadius = FZUtils.dpToPx(mContext, 6);
        // The album's pic is the cover URL, with the same 6 dp rounded, center-cropped look as the
        // detail rows.
        options.url = jkAlbum.pic;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP, LoaderOptions.Transformation.ROUND};
        ImageLoader.getInstance().loadImage(cover, options);

        title.setText(jkAlbum.album_title);
        describe.setText(jkAlbum.description);

        priceText.setVisibility(View.VISIBLE);
        // The price shown is a fixed 0.00, while the album's own price appears only as the
        // original price text.
        price.setText("0.00");
        originPrice.setText(String.format("原价:%s", jkAlbum.album_price));

        // Replaced on each bind, so a recycled row opens the album it now shows.
        mItemView.setOnClickListener(new JKAlbumWrapperItemVH$1(this, jkAlbum));

        // An exposure event is sent on every bind that reaches here with a non-null provider, so a
        // row scrolled back into view reports the same album again.
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("event_type", "曝光");
        properties.put("page", "SVIP畅学计划");
        properties.put("elements_type", "课程列表");
        properties.put("elements_content", jkAlbum.album_title);
        properties.put("elements_relational_content", jkAlbum.id);
        if (trackProvider != null) {
            trackProvider.track("app_page_browse", properties);
        }
    }
}
