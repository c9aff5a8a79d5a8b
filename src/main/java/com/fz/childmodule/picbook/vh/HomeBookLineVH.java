/*
 * Draws one row of up to three picture-book cards and opens the detail screen for the tapped card.
 * setItems stores the list and renderItems fills slots 1 to 3 from indexes 0 to 2, so onClick maps
 * each slot back to the same index. Each bound card sends a display tracking event through
 * trackItem, and each tap sends another. The view fields are filled by bindViews inside findView,
 * and they must exist before setItems runs.
 */
package com.fz.childmodule.picbook.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.ui.PicBookDetailActivity;
import com.fz.childmodule.picbook.utils.SetTagUtil;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;

import java.util.HashMap;
import java.util.List;

public class HomeBookLineVH extends FZBaseViewHolder implements View.OnClickListener {

    public RelativeLayout item1;
    public ImageView cover1;
    public TextView status1;
    public TextView subTag1;
    public TextView subTag2;
    public RelativeLayout item2;
    public ImageView cover2;
    public TextView status2;
    public TextView subTag3;
    public TextView subTag4;
    public RelativeLayout item3;
    public ImageView cover3;
    public TextView status3;
    public TextView subTag5;
    public TextView subTag6;
    /**
     * Set by setItems. onClick indexes into it by slot, which stays in range only because
     * listeners are attached to filled slots alone.
     */
    public List<PicBookHomeItem> items;

    /**
     * Forwarded to the detail screen with the book id and VIP flag.
     */
    public String source;
    public HomeBookLineVH(String source)
    {
        this.source = source;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.picbook_vh_home_book_line;
    }

    @Override
    public void findView(View itemView) {
        LinearLayout container = itemView.findViewById(R.id.mLayoutContainer);
        bindViews(itemView);
    }

    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) return;
        if (v == item1) {
            // Slot one maps to index 0, slot two to 1 and slot three to 2.
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items.get(0).id, items.get(0).isVipBook(),source).start();
            trackItem(items.get(0),"");
        } else if (v == item2) {
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items.get(1).id, items.get(1).isVipBook(),source).start();
            trackItem(items.get(1),"");
        } else if (v == item3) {
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items.get(2).id, items.get(2).isVipBook(),source).start();
            trackItem(items.get(2),"");
        }
    }

    @Override
    public void updateView(Object o, int pos) {
        setItems((List<PicBookHomeItem>) o, pos);
    }

    public void setItems(List<PicBookHomeItem> items, int pos) {
        this.items = items;
        renderItems(items);
    }

    public void renderItems(List<PicBookHomeItem> items) {
        // Slot one is never hidden and only loses its listener when the list is empty. Slots two
        // and three become INVISIBLE rather than GONE, so they keep their space and a short row
        // lines up with a full one.
        if (items.size() > 0) {
            bindItem(items.get(0), cover1, status1,subTag1,subTag2);
            item1.setOnClickListener(this);
        } else {
            item1.setOnClickListener(null);
        }

        if (items.size() > 1) {
            bindItem(items.get(1), cover2, status2,subTag3,subTag4);
            item2.setOnClickListener(this);
            item2.setVisibility(View.VISIBLE);
        } else {
            item2.setOnClickListener(null);
            item2.setVisibility(View.INVISIBLE);
        }

        if (items.size() > 2) {
            bindItem(items.get(2), cover3, status3,subTag5,subTag6);
            item3.setOnClickListener(this);
            item3.setVisibility(View.VISIBLE);
        } else {
            item3.setOnClickListener(null);
            item3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The subTag1 and subTag2 parameters shadow the fields of the same names and receive the tag
     * pair of the slot being bound.
     */
    public void bindItem(PicBookHomeItem item, ImageView cover, TextView status, TextView subTag1,TextView subTag2) {
        trackItem(item,"");
        ChildImageLoader.getInstance().loadRoundImage(mContext, cover, item.pic, FZUtils.dpToPx(mContext, 4));
        // Read takes priority over listened, and the status label is hidden when neither applies.
        if (item.isRead()) {
            status.setVisibility(View.VISIBLE);
            status.setText("");
        } else if (item.isListened()) {
            status.setVisibility(View.VISIBLE);
            status.setText("");
        } else {
            status.setVisibility(View.GONE);
        }
        // Both tags are reset to GONE first so a reused card does not keep tags from an earlier
        // item; the second tag is then left to SetTagUtil.setTag.
        subTag1.setVisibility(View.GONE);
        subTag2.setVisibility(View.GONE);
        if (item.isExplain()) {
            subTag1.setVisibility(View.VISIBLE);
            subTag1.setText("");
        }
        SetTagUtil.setTag(item,subTag2);
    }

    /**
     * Builds the event map from the item's id, title and level plus the internal value. Any
     * exception, such as a missing track provider, is swallowed, so tracking cannot break binding
     * or clicks.
     */
    public final void trackItem(PicBookHomeItem item,String internal) {
        try {
            HashMap<String, Object> map=new HashMap();
            map.put("nterbehavior", internal);
            map.put("show_location", "");
            map.put("picturebook_id", item.id);
            map.put("picturebook_title", item.title);
            map.put("picturebook_level", item.difficultyTitle);
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_picturebook", map);
        }catch (Exception e){}

    }

    /**
     * Looks up every card view inside the given itemView; renderItems and onClick compare against
     * and write to these fields.
     */
    public void bindViews(View itemView) {
        cover1 = itemView.findViewById(R.id.mImgCover1);
        status1 = itemView.findViewById(R.id.mTvStatus1);
        subTag1 = itemView.findViewById(R.id.mTvSubTag1);
        subTag2 = itemView.findViewById(R.id.mTvSubTag2);
        cover2 = itemView.findViewById(R.id.mImgCover2);
        status2 = itemView.findViewById(R.id.mTvStatus2);
        subTag3 = itemView.findViewById(R.id.mTvSubTag3);
        subTag4 = itemView.findViewById(R.id.mTvSubTag4);
        cover3 = itemView.findViewById(R.id.mImgCover3);
        status3 = itemView.findViewById(R.id.mTvStatus3);
        subTag5 = itemView.findViewById(R.id.mTvSubTag5);
        subTag6 = itemView.findViewById(R.id.mTvSubTag6);
        item1 = itemView.findViewById(R.id.mLayoutItem1);
        item2 = itemView.findViewById(R.id.mLayoutItem2);
        item3 = itemView.findViewById(R.id.mLayoutItem3);
    }
}
