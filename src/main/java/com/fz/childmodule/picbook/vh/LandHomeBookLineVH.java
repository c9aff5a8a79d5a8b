/*
 * Binds one row of up to five horizontal picture-book cards, each made of a clickable layout
 * holding a cover, a status label and two sub-tags. bindViews must run first to look up the views
 * of all five cards. renderItems then keeps the list in items2, fills one card per item in order
 * and sizes each filled cover with adjustCoverHeight. onClick maps the tapped card layout back to
 * the same index in items2 to open the book detail screen. Every method first asks PatchProxy
 * whether the call is handled elsewhere and, if so, returns without running its body.
 */
package com.fz.childmodule.picbook.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.PicBookHomeItem;
import com.fz.childmodule.picbook.ui.PicBookDetailActivity;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 横版绘本图片样式
 */
public class LandHomeBookLineVH extends HomeBookLineVH {
    /**
     * Static, so one value is shared by every instance; each method passes it to PatchProxy.proxy
     * together with its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Card views come in groups of four: cover12/status12/subTag12/subTag22 for the first card,
     * then the cover22, cover32, cover4 and cover5 groups; bindViews sets all of them.
     */
    public ImageView cover12;
    public TextView status12;
    public TextView subTag12;
    public TextView subTag22;
    public ImageView cover22;
    public TextView status22;
    public TextView subTag32;
    public TextView subTag42;
    public ImageView cover32;
    public TextView status32;
    public TextView subTag52;
    public TextView subTag62;
    public ImageView cover4;
    public TextView status4;
    public TextView subTag7;
    public TextView subTag8;
    public ImageView cover5;
    public TextView status5;
    public TextView subTag9;
    public TextView subTag10;
    /**
     * Kept here as well as passed to the superclass, so that onClick can hand it to the detail
     * screen launcher.
     */
    public String fromPage;
    /**
     * Clickable root of each card; renderItems attaches or removes this holder as the listener,
     * and onClick tells the cards apart by comparing the tapped view against these references.
     */
    public RelativeLayout itemLayout1;
    public RelativeLayout itemLayout2;
    public RelativeLayout itemLayout3;
    public RelativeLayout itemLayout4;
    public RelativeLayout itemLayout5;

    public LandHomeBookLineVH(String fromPage) {
        super(fromPage);
        this.fromPage = fromPage;
    }

    /**
     * The same list reference last passed to renderItems; onClick reads item N for card N, so
     * clicks rely on renderItems having run first.
     */
    public List<PicBookHomeItem> items2;

    @Override
    public void renderItems(List<PicBookHomeItem> items) {
        if (PatchProxy.proxy(new Object[]{items}, this, changeQuickRedirect, false, 21067, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.items2 = items;
        // items must not be null; card N is filled only when the list has more than N-1 entries.
        if (items.size() > 0) {
            bindItem(items.get(0), cover12, status12, subTag12, subTag22);
            itemLayout1.setOnClickListener(this);
            // The cover height is recomputed after each bind, so every filled cover gets the same
            // screen-based height.
            adjustCoverHeight(cover12);
        } else {
            // With no item the listener is removed, so a tap cannot reach onClick and index past
            // the end of items2.
            itemLayout1.setOnClickListener(null);
        }
        if (items.size() > 1) {
            bindItem(items.get(1), cover22, status22, subTag32, subTag42);
            itemLayout2.setOnClickListener(this);
            itemLayout2.setVisibility(View.VISIBLE);
            adjustCoverHeight(cover22);
        } else {
            itemLayout2.setOnClickListener(null);
            // INVISIBLE rather than GONE keeps the empty card's space; with three items, cards 1–3
            // are filled and cards 4 and 5 stay blank but still laid out.
            itemLayout2.setVisibility(View.INVISIBLE);
        }
        if (items.size() > 2) {
            bindItem(items.get(2), cover32, status32, subTag52, subTag62);
            itemLayout3.setOnClickListener(this);
            itemLayout3.setVisibility(View.VISIBLE);
            adjustCoverHeight(cover32);
        } else {
            itemLayout3.setOnClickListener(null);
            itemLayout3.setVisibility(View.INVISIBLE);
        }
        if (items.size() > 3) {
            bindItem(items.get(3), cover4, status4, subTag7, subTag8);
            itemLayout4.setOnClickListener(this);
            itemLayout4.setVisibility(View.VISIBLE);
            adjustCoverHeight(cover4);
        } else {
            itemLayout4.setOnClickListener(null);
            itemLayout4.setVisibility(View.INVISIBLE);
        }
        if (items.size() > 4) {
            // Items after the fifth are ignored, so a list of seven fills the five cards and drops
            // the last two.
            bindItem(items.get(4), cover5, status5, subTag9, subTag10);
            itemLayout5.setOnClickListener(this);
            itemLayout5.setVisibility(View.VISIBLE);
            adjustCoverHeight(cover5);
        } else {
            itemLayout5.setOnClickListener(null);
            itemLayout5.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutResId() {
        // This layout must contain every id that bindViews looks up.
        return R.layout.land_picbook_vh_home_book_line;
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The click is still reported before returning, so the analytics helper sees the tap.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 21068, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Rapid repeated taps, as judged by Utils.isFastClick, open nothing but are still
        // reported.
        if (Utils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v == itemLayout1) {
            // Opens the detail screen with the book's id, its VIP flag and the page this row was
            // shown on, then sends a tracking event for this card.
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items2.get(0).id, items2.get(0).isVipBook(), fromPage).start();
            trackItemClick(items2.get(0), "点击");
        } else if (v == itemLayout2) {
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items2.get(1).id, items2.get(1).isVipBook(), fromPage).start();
            trackItemClick(items2.get(1), "点击");
        } else if (v == itemLayout3) {
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items2.get(2).id, items2.get(2).isVipBook(), fromPage).start();
            trackItemClick(items2.get(2), "点击");
        } else if (v == itemLayout4) {
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items2.get(3).id, items2.get(3).isVipBook(), fromPage).start();
        } else if (v == itemLayout5) {
            PicBookDetailActivity.buildJumpWithInstitute(mContext, items2.get(4).id, items2.get(4).isVipBook(), fromPage).start();
        }
        // Reached on every branch that passed the checks, including a view that matches none of
        // the five cards.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Sends one analytics event with the book's id, title and level plus the action string. Any
     * exception while building or sending it is caught and dropped, so a tracking failure cannot
     * interrupt the click that has already started the detail screen.
     */
    private void trackItemClick(PicBookHomeItem itemData, String action) {
        if (PatchProxy.proxy(new Object[]{itemData, action}, this, changeQuickRedirect, false, 21069, new Class[]{PicBookHomeItem.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("nterbehavior", action);
            map.put("show_location", "绘本主页");
            map.put("picturebook_id", itemData.id);
            map.put("picturebook_title", itemData.title);
            map.put("picturebook_level", itemData.difficultyTitle);
            // If the shared manager's mTrackProvider is null, the resulting exception is swallowed
            // by the catch below.
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_home_picturebook", map);
        } catch (Exception e) {
        }
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21070, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Field suffixes do not follow the view ids: id 1 goes to cover12 and id 3 to cover32,
        // while ids 4 and 5 go to cover4 and cover5; sub-tags run two per card, 1–2, 3–4, up to
        // 9–10.
        cover12 = view.findViewById(R.id.mImgCover1);
        status12 = view.findViewById(R.id.mTvStatus1);
        subTag12 = view.findViewById(R.id.mTvSubTag1);
        subTag22 = view.findViewById(R.id.mTvSubTag2);

        cover22 = view.findViewById(R.id.mImgCover2);
        status22 = view.findViewById(R.id.mTvStatus2);
        subTag32 = view.findViewById(R.id.mTvSubTag3);
        subTag42 = view.findViewById(R.id.mTvSubTag4);

        cover32 = view.findViewById(R.id.mImgCover3);
        status32 = view.findViewById(R.id.mTvStatus3);
        subTag52 = view.findViewById(R.id.mTvSubTag5);
        subTag62 = view.findViewById(R.id.mTvSubTag6);

        cover4 = view.findViewById(R.id.mImgCover4);
        status4 = view.findViewById(R.id.mTvStatus4);
        subTag7 = view.findViewById(R.id.mTvSubTag7);
        subTag8 = view.findViewById(R.id.mTvSubTag8);

        cover5 = view.findViewById(R.id.mImgCover5);
        status5 = view.findViewById(R.id.mTvStatus5);
        subTag9 = view.findViewById(R.id.mTvSubTag9);
        subTag10 = view.findViewById(R.id.mTvSubTag10);

        // These five containers are what renderItems makes clickable or hides.
        itemLayout1 = view.findViewById(R.id.mLayoutItem1);
        itemLayout2 = view.findViewById(R.id.mLayoutItem2);
        itemLayout3 = view.findViewById(R.id.mLayoutItem3);
        itemLayout4 = view.findViewById(R.id.mLayoutItem4);
        itemLayout5 = view.findViewById(R.id.mLayoutItem5);
    }

    /**
     * 横版布局图片的高度按照原尺寸进行比例计算
     */
    public void adjustCoverHeight(ImageView imgCover) {
        if (PatchProxy.proxy(new Object[]{imgCover}, this, changeQuickRedirect, false, 21071, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast needs the cover's parent to be a RelativeLayout; any other parent gives params
        // of another type and throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgCover.getLayoutParams();
        int screenWidth = FZUtils.getScreenWidth(mContext);
        // The result of CommonHelper.spaceAfterItems, called with 15, 6, the screen width and 5,
        // is divided by 0.77372265; a result of 200 px gives 258 px after truncation to int. The
        // width is left unchanged.
        params.height = (int) (CommonHelper.spaceAfterItems(mContext, 15, 6, screenWidth, 5) / 0.77372265f);
        // Setting the params again is what makes the view request a new layout with the changed
        // height.
        imgCover.setLayoutParams(params);
    }
}
