/*
 * Binds one picture-book series card (cover, VIP tag, title, age text and description) from a
 * PicBookSetItem. Each bind also sends a series display tracking event.
 */
package com.fz.childmodule.picbook.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookSetItem;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;

public class HomeBookSetItemVH extends FZBaseViewHolder {

    public ImageView cover;
    public TextView vipTag;
    public TextView titleView;
    public TextView fitAge;
    public TextView description;

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_home_book_setitem;
    }

    @Override
    public void findView(View itemView) {
        ConstraintLayout layout = itemView.findViewById(R.id.mLayoutContainer);

        cover = itemView.findViewById(R.id.mImgCover);
        vipTag = itemView.findViewById(R.id.mTvSubTag1);
        titleView = itemView.findViewById(R.id.mTvTitle);
        fitAge = itemView.findViewById(R.id.mTvFit);
        description = itemView.findViewById(R.id.mTvDoc);
    }

    @Override
    public void updateView(Object o, int pos) {
        PicBookSetItem item = (PicBookSetItem) o;

        ChildImageLoader.getInstance().loadRoundImage(mContext, cover, item.pic, FZUtils.dpToPx(mContext, 4));
        // Visibility is set in both cases, so a reused card drops a VIP tag left from an earlier
        // item.
        vipTag.setVisibility(item.isVipBook()?View.VISIBLE:View.GONE);
        // The illustration count is appended to the title only when illustration_num is non-null;
        // otherwise the title is shown alone.
        if (item.illustration_num != null) {
            String tips = "";
            titleView.setText(item.title + tips + item.illustration_num + "");
        } else {
            titleView.setText(item.title);
        }
        fitAge.setText(String.format("", item.fit_age_desc));
        description.setText(item.description);

        // Tracking runs on every bind, and any exception is swallowed so a tracking failure cannot
        // stop the card from showing.
        try {
            HashMap<String, Object> map=new HashMap();
            map.put("nterbehavior", "");
            map.put("show_location", "");
            map.put("series_picturebook_id", item.illustration_serie_id);
            map.put("series_picturebook_title", item.title);
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_series_picturebook", map);
        }catch (Exception e){}
    }
}
